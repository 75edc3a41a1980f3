/*
 * Renders a feed of posts as multi-type rows chosen by each bean's type: a text layout, an image
 * layout with a nested grid, or a video layout with an inline player. Every bind goes through
 * convert, which sets the shared header, counters and title/content before the media step for that
 * type. Image grids use a nested ModuleImageAdapter whose clicks come back here. A cell tap opens
 * the post or video detail for the outer row, and a child tap opens an image browser over all of
 * the post's images. Callers supply the viewer id through setUserId, which decides whether delete
 * buttons show, and they can refresh counters in place or look rows up by post id.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.previewlibrary.GPreviewBuilder;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.eltator.commonlib.utils.DensityUtil;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.component.image.ImageBrowserBottomActivity;
import com.eltator.gamebox.component.image.ImageViewInfo;
import com.eltator.gamebox.component.videoplayer.SimpleControlVideo;
import com.eltator.gamebox.ui.act.VideoDetailActivity;
import com.eltator.gamebox.ui.post.PostDetailActivity;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.utils.LogUtil;
import com.eltator.gamebox.utils.NumberUtils;
import com.eltator.gamebox.utils.SkipUtil;
import com.eltator.gamebox.utils.TCUtils;
import com.eltator.gamebox.widget.CenterAlignImageSpan;
import com.eltator.gamebox.widget.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PostItemAdapter extends CustomMultiItemAdapter<CustomItemBean> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Also used as the play tag for every inline player, together with the row position, so the
     * player library can tell which row owns the current playback.
     */
    public static final String TAG = "CustomItemAdapter";

    private static final int TYPE_NONE = 0;
    /**
     * 纯图片
     */
    private static final int TYPE_IMAGE = 1;
    /**
     * 纯视频
     */
    private static final int TYPE_VIDEO = 2;
    /**
     * 顶部图片，底部视频
     */
    private static final int TYPE_IMAGE_VIDEO = 3;
    /**
     * 没有封面图片的文本
     */
    private static final int TYPE_TEXT = 4;
    /**
     * 文本 + 没有标题的图片(图在上文字在下)
     */
    private static final int TYPE_TEXT_IMAGE = 5;
    /**
     * 文本 + 视频
     */
    private static final int TYPE_TEXT_VIDEO = 6;
    /**
     * 9宫格封面样式、顶部图片，底部视频
     **/
    private static final int TYPE_ALL = 7;
    /**
     * 动态中视频单独样式
     **/
    private static final int TYPE_POST_VIDEO = 8;
    /**
     * 动态中视频和文字
     **/
    private static final int TYPE_POST_TEXT_VIDEO = 9;
    /**
     * Activity used to launch detail screens and the image browser and to build nested grid
     * adapters; resource lookups go through mContext from the base class.
     */
    private Activity context;
    /**
     * Holds only the grid adapter created by the most recent displayImages call; each row's
     * RecyclerView keeps its own instance.
     */
    private ModuleImageAdapter moduleImageAdapter;
    private boolean isFollow;
    /**
     * Viewer id checked by SkipUtil.isMySelt when binding. It is 0 until setUserId is called, and
     * only rows bound after a change pick it up.
     */
    private int userId;
    private boolean isRefresh;

    public PostItemAdapter(Activity context, List<CustomItemBean> data, boolean isFollow) {
        this(context, data);
        this.isFollow = isFollow;
    }

    /**
     * TYPE_NONE and TYPE_TEXT share the text layout, image and text-image share the image layout,
     * and video, image-video, text-video and TYPE_ALL share the video layout.
     */
    public PostItemAdapter(Activity context, List<CustomItemBean> data) {
        super(data);
        addItemType(TYPE_IMAGE, R.layout.item_module_images_1);
        addItemType(TYPE_VIDEO, R.layout.item_module_video_1);
        addItemType(TYPE_NONE, R.layout.item_module_text_1);
        addItemType(TYPE_TEXT, R.layout.item_module_text_1);

        addItemType(TYPE_TEXT_IMAGE, R.layout.item_module_images_1);
        addItemType(TYPE_IMAGE_VIDEO, R.layout.item_module_video_1);
        addItemType(TYPE_TEXT_VIDEO, R.layout.item_module_video_1);
        addItemType(TYPE_ALL, R.layout.item_module_video_1);

        this.context = context;
    }

    /**
     * The multi-item base class maps the returned value to the layout registered with addItemType.
     */
    @Override
    protected int getItemType(int position) {
        return getItem(position).getType();
    }

    @Override
    protected void convert(final BaseViewHolder helper, CustomItemBean item) {
        // The position is header-adjusted, so it indexes getData(); with 5 posts, only index 4
        // hides its divider. Both branches set visibility because holders are recycled, and a
        // reused last-row holder would otherwise keep its divider hidden.
        int layoutPosition = getLayoutPosition(helper);
        LogUtil.d("end:"+layoutPosition);
        if (layoutPosition==getData().size()-1){
            helper.setVisible(R.id.split_divider_view, false);
        }else{
            helper.setVisible(R.id.split_divider_view, true);
        }
        // Common parts and text are bound for every type before the media step. Image types fill
        // the nested grid, video types set up the player, and text-only types stop here.
        // TYPE_VIDEO falls through to the same call as TYPE_IMAGE_VIDEO.
        int type = getItemType(layoutPosition);
        convertCommonLayout(helper, item);
        displayText(helper, item);
        switch (type) {
            case TYPE_IMAGE:
                displayImages(helper, item);
                break;
            case TYPE_TEXT_IMAGE:
                displayImages(helper, item);
                break;
            case TYPE_VIDEO:

            case TYPE_IMAGE_VIDEO:
                displayVideo(helper, item);
                break;
            case TYPE_TEXT_VIDEO:
            case TYPE_ALL:
                displayVideo(helper, item);
                break;
            case TYPE_POST_VIDEO:
                break;
            case TYPE_POST_TEXT_VIDEO:
                break;
            case TYPE_NONE:
            case TYPE_TEXT:
            default:
                break;
        }
    }

    /**
     * 处理共有的布局
     *
     * @param helper
     * @param item
     */
    private void convertCommonLayout(BaseViewHolder helper, CustomItemBean item) {
        // Prefers create_time and falls back to time only when create_time is null. The delete
        // button shows only when SkipUtil reports userId as the current user, and its taps go to
        // this adapter's child-click listener.
        helper.setText(R.id.tv_time, item.getCreate_time() == null ? item.getTime() : item.getCreate_time()).addOnClickListener(R.id.imDelete);
        helper.setVisible(R.id.imDelete, SkipUtil.isMySelt(userId));

        refreshNumber(helper, item);

        // Reset to GONE first so a recycled row never shows a stale tag. The source is picked in
        // this order: a non-empty source name, then a non-zero community id, then a non-zero
        // activity id. When none applies, the tag stays hidden.
        TextView tvCommunityName = helper.getView(R.id.tv_community_name);
        tvCommunityName.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getSource_name())) {
            tvCommunityName.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_community_name, "#" + item.getSource_name());
        } else if (item.getCommunity_id() != 0) {
            tvCommunityName.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_community_name, "#" + item.getCommunity_name());
        } else if (item.getActivity_id() != 0) {
            tvCommunityName.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_community_name, "#" + item.getActivity_name());
        }

        // Like-area and tag taps are dispatched to whatever OnItemChildClickListener the host has
        // set on this adapter.
        helper.addOnClickListener(R.id.ll_like);
        helper.addOnClickListener(R.id.tv_community_name);
    }

    /**
     * Zero likes or zero comments show a label string instead of 0, while views always show a
     * formatted number, even at zero. Only is_liked == 1 selects the red icon and colour.
     */
    private void refreshNumber(BaseViewHolder helper, CustomItemBean item) {
        helper.setImageResource(R.id.iv_like, (item.getIs_liked() == 1 ? R.mipmap.ic_big_red_good : R.mipmap.ic_good_default));
        if (item.getIs_liked() == 1) {//点赞
            helper.setTextColor(R.id.tv_like_num, mContext.getResources().getColor(R.color.red_sharp));
        } else {
            helper.setTextColor(R.id.tv_like_num, mContext.getResources().getColor(R.color.time_gray_text));
        }

        helper.setText(R.id.tv_like_num, (item.getLikes() == 0) ? mContext.getResources().getString(R.string.msg_like) : NumberUtils.getNumberStr(item.getLikes()));
        helper.setText(R.id.tv_comment_num, item.getComments() == 0 ? mContext.getResources().getString(R.string.msg_comment) : NumberUtils.getNumberStr(item.getComments()));
        helper.setText(R.id.tv_views_num, NumberUtils.getNumberStr(item.getViews()));
    }

    /**
     * Gives the same result as the private overload but works on a row's root view, so a caller
     * can update counters after a like without rebinding the row. rootView must contain all four
     * counter views.
     */
    public void refreshNumber(View rootView, CustomItemBean item) {
        ImageView ivlike = rootView.findViewById(R.id.iv_like);
        TextView tvLikeNum = rootView.findViewById(R.id.tv_like_num);
        TextView tvCommentNum = rootView.findViewById(R.id.tv_comment_num);
        TextView tvViewsNum = rootView.findViewById(R.id.tv_views_num);
        ivlike.setImageResource((item.getIs_liked() == 1 ? R.mipmap.ic_big_red_good : R.mipmap.ic_good_default));
        if (item.getIs_liked() == 1) {//点赞
            tvLikeNum.setTextColor(mContext.getResources().getColor(R.color.red_sharp));
        } else {
            tvLikeNum.setTextColor(mContext.getResources().getColor(R.color.time_gray_text));
        }

        tvLikeNum.setText(item.getLikes() == 0 ? mContext.getResources().getString(R.string.msg_like) : NumberUtils.getNumberStr(item.getLikes()));
        tvCommentNum.setText(item.getComments() == 0 ? mContext.getResources().getString(R.string.msg_comment) : NumberUtils.getNumberStr(item.getComments()));
        tvViewsNum.setText(NumberUtils.getNumberStr(item.getViews()));
    }

    /**
     * 设置文本内容
     *
     * @param helper
     * @param item
     */
    private void displayText(BaseViewHolder helper, CustomItemBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivCream = helper.getView(R.id.iv_top);
        View titleSplitView = helper.getView(R.id.title_split);
        // The content and title views are each hidden when their text is empty, and the divider
        // between them shows only when both are present.
        if (TextUtils.isEmpty(item.getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
        }
        tvContent.setText(item.getContent());

        int status = item.getStatus();
        if (!TextUtils.isEmpty(item.getTitle()) && !TextUtils.isEmpty(item.getContent())) {
            titleSplitView.setVisibility(View.VISIBLE);
        } else {
            titleSplitView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            if (status == 1) {
                tvTitle.setText(item.getTitle());
            } else {
                tvTitle.setText("");
                if (!TextUtils.isEmpty(item.getTitle())) {
                    tvTitle.append(item.getTitle());
                }
            }
        }
    }

    /**
     * Draws the drawable inline by spanning a CenterAlignImageSpan over a four-character
     * placeholder word. Bounds are set to the intrinsic size because an image span sizes and draws
     * itself from the drawable's bounds.
     */
    private void addTagSpan(TextView textView, int resourceId) {
        Drawable drawable = mContext.getResources().getDrawable(resourceId);
        drawable.setBounds(0, 0, +drawable.getIntrinsicWidth(), +drawable.getIntrinsicHeight());
        SpannableString spannableString = new SpannableString("pics");
        spannableString.setSpan(new CenterAlignImageSpan(drawable), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spannableString);
    }

    /**
     * 处理图片
     *
     * @param helper
     * @param item
     */
    private void displayImages(BaseViewHolder helper, final CustomItemBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // No images hides the grid. One image uses a single column and the large cell layout. More
        // images use three columns: two images get a blank third cell, and anything past three is
        // cut to the first three, so 7 images show 3 cells.
        if (CollectionUtils.isNullOrEmpty(item.getImages())) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            int size = item.getImages().size();
            int spanCount;
            // Nested scrolling is off so the grid scrolls with the outer list instead of on its
            // own.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();
            spanCount = size == 1 ? 1 : 3;
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount, GridLayoutManager.VERTICAL, false));
            int layoutId;
            List<CustomItemBean.ImagesBean> datas = new ArrayList<>(item.getImages());
            if (size == 1) {
                layoutId = R.layout.item_image_1;
            } else {
                layoutId = R.layout.item_image;
                // The RecyclerView is recycled with the row, so the divider is added only once
                // instead of another decoration stacking up on each bind.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext, R.drawable.white_divider_5_bg));
                }
                if (size == 2) {
                    datas.add(new CustomItemBean.ImagesBean());
                } else if (size >= 3) {
                    datas = new ArrayList<>(datas.subList(0, 3));
                }
            }
            // A new adapter is created on each bind. It displays the trimmed list but keeps the
            // full source list for the image browser, plus the outer row index so onItemClick can
            // find the post.
            moduleImageAdapter = new ModuleImageAdapter(context, layoutId, datas, spanCount);
            moduleImageAdapter.setSourceList(item.getImages());
            moduleImageAdapter.setPosition(getLayoutPosition(helper));
            moduleImageAdapter.setOnItemClickListener(this);
            moduleImageAdapter.setOnItemChildClickListener(this);
            moduleImageAdapter.setSuperRecyclerView(recyclerView);
            recyclerView.setAdapter(moduleImageAdapter);
        }
    }

    /**
     * 处理视频
     *
     * @param helper
     * @param item
     */
    private void displayVideo(BaseViewHolder helper, final CustomItemBean item) {
        // Only the first video is shown; a missing list or a null first entry returns before the
        // player is touched.
        if (CollectionUtils.isNullOrEmpty(item.getVideos())) {
            return;
        }
        CustomItemBean.VideosBean videosBean = item.getVideos().get(0);
        if (videosBean == null) {
            return;
        }
        final int adapterPosition = getLayoutPosition(helper);
        final SimpleControlVideo gsyVideoPlayer = helper.getView(R.id.simple_video);
        boolean isLockLand = false;
        // Fullscreen is locked to landscape when the first resolution value is larger than the
        // second, for example 1920 against 1080.
        int[] suggestResolution = AppUtils.getVideoResolution(videosBean.getResolution());
        if (suggestResolution[0] > suggestResolution[1]) {
            isLockLand = true;
        }
        LogUtil.d("isLockLand:" + isLockLand);
        gsyVideoPlayer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getSuggestVideoHeight(suggestResolution)));
        gsyVideoPlayer.setFullScreenRes();
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Setup is lazy, so the player is not prepared until it is played. The play tag plus the
        // row position identify this row's player in a scrolled list.
        gsyVideoOption.setIsTouchWiget(false)
                .setUrl(videosBean.getUrl().trim())
                .setSetUpLazy(true)
                .setVideoTitle("")
                .setCacheWithPlay(true)
                .setRotateViewAuto(false)
                .setLockLand(isLockLand)
                .setPlayTag(TAG)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayPosition(adapterPosition)
                .build(gsyVideoPlayer);

        // 时长小于 1000 时按秒处理，换算成毫秒
        long playTime = videosBean.getTime();
        // For example, 95 becomes 95000 ms, while 120000 is used as it is.
        gsyVideoPlayer.setVideoTime(TCUtils.duration(playTime < 1000 ? playTime * 1000 : playTime));
        gsyVideoPlayer.setTransformBg(videosBean.getThumb());
        gsyVideoPlayer.setVideoTimeVisible(true);
        gsyVideoPlayer.loadCoverImage(videosBean.getThumb(), R.mipmap.placeholder_banner);

        gsyVideoPlayer.setLooping(true);

        gsyVideoPlayer.setPauseImageVisible();
        // The fullscreen button is rebound on each bind so it always targets this row's player.
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gsyVideoPlayer.startWindowFullscreen(mContext, true, true);
            }
        });
    }

    /**
     * Subtracts header rows so the result indexes getData(); with one header, layout position 1
     * gives index 0.
     */
    private int getLayoutPosition(BaseViewHolder helper) {
        return helper.getLayoutPosition() - getHeaderLayoutCount();
    }

    /**
     * Registered only on nested ModuleImageAdapter instances in displayImages, which the cast
     * below relies on.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtil.d("onItemChildClick position:" + position);
        ModuleImageAdapter moduleAdapter = (ModuleImageAdapter) adapter;
        List<CustomItemBean.ImagesBean> userList = moduleAdapter.getSourceList();
        if (CollectionUtils.isNullOrEmpty(userList)) {
            return;
        }
        // Preview entries come from the full source list, including images the grid does not show,
        // and entries with an empty url are skipped. A bounds rectangle is taken only when a grid
        // child exists at that index, which gives the browser a start position for its transition.
        RecyclerView.LayoutManager manager = moduleAdapter.getSuperRecyclerView().getLayoutManager();
        List<ImageViewInfo> imageInfo = new ArrayList<>();
        for (int i = 0; i < userList.size(); i++) {
            String src = userList.get(i).getUrl();
            if (!TextUtils.isEmpty(src)) {
                ImageViewInfo imageViewInfo = new ImageViewInfo(src.trim());
                View view1 = manager.getChildAt(i);
                if (view1 != null) {
                    View ivImage = view1.findViewById(R.id.iv_image);
                    Rect bounds = new Rect();
                    if (ivImage != null) {
                        ivImage.getGlobalVisibleRect(bounds);
                    }
                    bounds.top += 0;
                    bounds.bottom += 0;
                    imageViewInfo.setBounds(bounds);
                }
                imageViewInfo.setThumbUrl(moduleAdapter.getThumbUrl(userList.get(i)));
                imageInfo.add(imageViewInfo);
            }
        }
        if (userList.size() == 1) {

        }
        // position is the tapped cell's index in the grid and becomes the browser's starting
        // image. Dragging is off and a numeric indicator is shown.
        GPreviewBuilder.from(context)
                .to(ImageBrowserBottomActivity.class)
                .setData(imageInfo)
                .setCurrentIndex(position)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    private int getSuggestVideoHeight(String size) {
        int[] resolution = AppUtils.getVideoResolution(size);
        return getSuggestVideoHeight(resolution);
    }

    /**
     * Returns 190 dp converted to pixels for every resolution, so all inline players share one
     * height.
     */
    private int getSuggestVideoHeight(int[] resolution) {
        return DensityUtil.dip2px(mContext, 190);
    }

    /**
     * The incoming position is the grid cell, so it is replaced by the outer row index stored in
     * displayImages. Business 1 and 4 open the post detail; every other value opens the video
     * detail.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        position = ((ModuleImageAdapter) adapter).getPosition();
        LogUtil.d("onItemClick position:" + position);
        CustomItemBean contentBean = getItem(position);
        int business = contentBean.getBusiness();
        switch (business) {
            case 1:
            case 4:
                PostDetailActivity.start(context, contentBean.getId());
                break;
            default:
                VideoDetailActivity.start(context, contentBean.getId());
                break;
        }
    }

    public boolean getListNeedAutoLand() {
        return true;
    }

    public boolean contains(int postId) {
        int i = getDataIndex(postId);
        return i != -1;
    }

    /**
     * Linear scan of the data list, with headers excluded, for the first post with this id. It
     * returns -1 when none matches, which contains relies on.
     */
    public int getDataIndex(int tiedanId) {
        for (int i = 0; i < getData().size(); i++) {
            CustomItemBean daoListBean = getItem(i);
            if (daoListBean.getId() == tiedanId) {
                return i;
            }
        }
        return -1;
    }

    public void onBackPressed() {
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}

/*
 * Binds a list of CustomItemBean posts to multi-layout feed rows, taking each row's layout from
 * the item's type field unless a vote title is present. Each bind fills the shared upper part
 * first (user info, counts, community tag), then the title and content, then type-specific media:
 * a nested image grid run by a ModuleImageAdapter, a lazily set-up video player, or a vote card.
 * The adapter also listens for clicks from every nested image adapter it creates. Tapping an image
 * opens a preview browser that gets each image's on-screen bounds. Tapping an item opens a detail
 * screen chosen by the item's business field. Positions are reduced by the header count
 * throughout, so they index getData() directly.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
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
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.component.image.ImageBrowserBottomActivity;
import com.eltator.gamebox.component.image.ImageViewInfo;
import com.eltator.gamebox.component.videoplayer.SimpleControlVideo;
import com.eltator.gamebox.ui.act.VideoDetailActivity;
import com.eltator.gamebox.ui.post.PostDetailActivity;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.LogUtil;
import com.eltator.gamebox.utils.NumberUtils;
import com.eltator.gamebox.utils.TCUtils;
import com.eltator.gamebox.widget.CenterAlignImageSpan;
import com.eltator.gamebox.widget.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the item-click and child-click listener for each ModuleImageAdapter built in
 * displayImages, so clicks inside the nested grids come back here.
 */
public class CustomItemAdapter extends CustomMultiItemAdapter<CustomItemBean> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public static final String TAG = "CustomItemAdapter";

    /** 无图片/视频 */
    private static final int TYPE_NONE = 0;
    /** 图片帖 */
    private static final int TYPE_IMAGE = 1;
    /** 视频帖 */
    private static final int TYPE_VIDEO = 2;
    /** 图文视频 */
    private static final int TYPE_IMAGE_VIDEO = 3;
    /** 文字帖 */
    private static final int TYPE_TEXT = 4;
    /** 图文混排 */
    private static final int TYPE_TEXT_IMAGE = 5;
    /** 文字视频 */
    private static final int TYPE_TEXT_VIDEO = 6;
    /** 图文视频 */
    private static final int TYPE_ALL = 7;
    /** 投票 */
    private static final int TYPE_VOTE=8;
    private static final int TYPE_POST_TEXT_VIDEO = 9;
    /** 是否显示用户信息 */
    private boolean showUserHeader = true;
    /**
     * Gates the essence icon in displayText; the icon is also suppressed whenever isFollow is
     * true.
     */
    private boolean showBestTag = true;
    private Activity context;
    /**
     * Replaced on every displayImages call, so it only ever refers to the grid adapter that was
     * bound most recently.
     */
    private ModuleImageAdapter moduleImageAdapter;
    private boolean isRefresh;
    /**
     * When true, displayText skips both the hot-title icon and the essence tag.
     */
    private boolean isFollow;

    public CustomItemAdapter(Activity context, List<CustomItemBean> data) {
        super(data);
        // Layouts are registered before any view holder can be created, because
        // onCreateDefViewHolder looks the layout up by type.
        addViewType();
        this.context = context;
    }
    public CustomItemAdapter(Activity context, List<CustomItemBean> data, boolean isFollow) {
        this(context,data);
        this.isFollow=isFollow;
    }

    /**
     * Every value getItemType can return needs an entry here. TYPE_NONE and TYPE_TEXT share one
     * layout, and so do TYPE_IMAGE_VIDEO, TYPE_TEXT_VIDEO and TYPE_ALL.
     */
    private void addViewType() {
        addItemType(TYPE_IMAGE, R.layout.item_module_images);
        addItemType(TYPE_VIDEO, R.layout.item_module_video);
        addItemType(TYPE_NONE, R.layout.item_module_text);
        addItemType(TYPE_TEXT, R.layout.item_module_text);
        addItemType(TYPE_TEXT_IMAGE, R.layout.item_module_text_images);
        addItemType(TYPE_IMAGE_VIDEO, R.layout.item_module_text_video);
        addItemType(TYPE_TEXT_VIDEO, R.layout.item_module_text_video);
        addItemType(TYPE_ALL, R.layout.item_module_text_video);
        addItemType(TYPE_VOTE, R.layout.item_module_text_vote);
    }

    @Override
    protected int getItemType(int position) {
        // A non-empty vote title overrides the stored type; for example, an item with type 1 and a
        // vote title binds as TYPE_VOTE with the vote layout.
        int i = getItem(position).getType();
        if (!TextUtils.isEmpty(getItem(position).getVote_title())) {
            i=TYPE_VOTE;
        }
        return i;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomItemBean item) {
        if (helper == null) {
            return;
        }
        // The type is recomputed from the header-adjusted position rather than read from the
        // holder, and it gives the same result that picked the layout.
        int itemType = getItemType(getLayoutPosition(helper));
        // Every layout shares the user header and text views, so these two run before the
        // type-specific media step.
        convertCommonLayout(helper, item);
        displayText(helper, item);

        switch (itemType) {
            case TYPE_IMAGE://图片帖
                displayImages(helper, item);
                break;
            case TYPE_VIDEO://视频帖
                displayVideo(helper, item);
                break;
            case TYPE_NONE://无视频/图片
                break;
            case TYPE_IMAGE_VIDEO://图文视频
                displayVideo(helper, item);
                break;
            case TYPE_TEXT:
                break;
            case TYPE_TEXT_IMAGE://图文混排
                displayImages(helper, item);
                break;
            case TYPE_TEXT_VIDEO://文字 + 视频
                displayVideo(helper, item);
                break;
            case TYPE_ALL:
                displayVideo(helper, item);
                break;
            case TYPE_VOTE:
                displayVote(helper, item);
            default:
                break;
        }

    }

    /**
     * 显示投票的内容
     */
    private void displayVote(@NonNull BaseViewHolder helper, CustomItemBean item) {
        helper.setText(R.id.tv_vote_title, item.getVote_title());
        helper.setText(R.id.tv_vote_content, item.getVote_intro());
        ImageView ivVoteBg = helper.getView(R.id.iv_vote_bg);
        ImageView ivVoteImg = helper.getView(R.id.iv_vote_img);
        // The background is set again on every bind because rows are recycled.
        ivVoteBg.setBackgroundResource(R.drawable.shape_votebg_defalut);
        ImageLoaderUtil.display(mContext, ivVoteImg, item.getVote_icon(), R.mipmap.placeholder_square);
    }

    /** 显示上半部分部分内容,包括用户信息,点赞,评论,浏览数等 */
    private void convertCommonLayout(@NonNull BaseViewHolder helper, CustomItemBean item) {
        View userLayout = helper.getView(R.id.ll_user_info);
        TextView title = helper.getView(R.id.tv_title);

        userLayout.setVisibility(isShowUserHeader() ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(item.getNickname())) {
            helper.setText(R.id.tv_name, item.getNickname());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        // Falls back to the time field when create_time is null.
        helper.setText(R.id.tv_time, item.getCreate_time() == null ? item.getTime() : item.getCreate_time());

        TextView tvPlatLevel = helper.getView(R.id.tv_plat_level);
        tvPlatLevel.setText("LV" + item.getLevel());
        tvPlatLevel.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_postitem_level));

        refreshNumber(helper, item);

        TextView tvUserTitle = helper.getView(R.id.tv_user_title);
        if (!TextUtils.isEmpty(item.getUser_title())) {
            tvUserTitle.setText(item.getUser_title());
            tvUserTitle.setVisibility(View.VISIBLE);
        } else {
            tvUserTitle.setVisibility(View.GONE);
        }

        TextView communityName = helper.getView(R.id.tv_community_name);
        // Hidden first so a recycled row never keeps an old tag, then shown with the first
        // non-empty source, community or activity name; for example, an empty source and a
        // community "abc" give "#abc".
        communityName.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getSource_name())) {
            communityName.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_community_name, "#" + item.getSource_name());
        } else if (!TextUtils.isEmpty(item.getCommunity_name())) {
            communityName.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_community_name, "#" + item.getCommunity_name());
        } else if (!TextUtils.isEmpty(item.getActivity_name())) {
            communityName.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_community_name, "#" + item.getActivity_name());
        }

        ImageView ivAvatar = helper.getView(R.id.civ_avatar);
        ImageLoaderUtil.displayAvatar(mContext, ivAvatar, item.getAvatar());

        // A value of -1 means no VIP icon; the drawable is cleared so a recycled row does not keep
        // showing the previous user's icon.
        int vipIcon = AppConfig.get().getVipIcon(mContext, item.getVip(), item.getVip_type());
        ImageView ivVipIcon = helper.getView(R.id.iv_vip_icon);
        if (vipIcon != -1) {
            ivVipIcon.setImageResource(vipIcon);
            ivVipIcon.setVisibility(View.VISIBLE);
        } else {
            ivVipIcon.setImageDrawable(null);
            ivVipIcon.setVisibility(View.GONE);
        }

        ImageView ivMedal = helper.getView(R.id.iv_medal_icon);
        if (!TextUtils.isEmpty(item.getMedal_icon())) {
            ivMedal.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayAvatar(mContext, ivMedal, item.getMedal_icon(), R.mipmap.placeholder_horizontal);
        } else {
            ivMedal.setVisibility(View.GONE);
        }
        // The divider is hidden only under the last data item, and the header-adjusted position is
        // compared with the data size.
        if (getLayoutPosition(helper) == getData().size()-1) {
            helper.getView(R.id.split_divider_view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.split_divider_view).setVisibility(View.VISIBLE);
        }
        // These ids report taps through BaseQuickAdapter's child-click callback to whatever
        // listener the owner of this adapter sets.
        helper.addOnClickListener(R.id.ll_like);
        helper.addOnClickListener(R.id.tv_community_name);
        helper.addOnClickListener(R.id.fl_avatar);
    }

    /** 设置点赞,评论,浏览等数字 */
    private void refreshNumber(@NonNull BaseViewHolder baseViewHolder, CustomItemBean item) {
        // An is_liked value of 1 means liked and selects the red icon and colour; any other value
        // shows the default look.
        baseViewHolder.setImageResource(R.id.iv_like, item.getIs_liked()==1 ? R.mipmap.ic_big_red_good : R.mipmap.ic_good_default);
        if (item.getIs_liked() == 1) {
            baseViewHolder.setTextColor(R.id.tv_like_num, mContext.getResources().getColor(R.color.red_sharp));
        } else {
            baseViewHolder.setTextColor(R.id.tv_like_num, mContext.getResources().getColor(R.color.time_gray_text));
        }
        baseViewHolder.setText(R.id.tv_like_num, NumberUtils.getNumberStr(item.getLikes()));
        baseViewHolder.setText(R.id.tv_comment_num, NumberUtils.getNumberStr(item.getComments()));
        baseViewHolder.setText(R.id.tv_views_num, NumberUtils.getNumberStr(item.getViews()));
    }

    /** 底部操作局部刷新 */
    public void refreshNumber(View layout, CustomItemBean item) {
        if (layout == null) {
            return;
        }
        ImageView ivLike = layout.findViewById(R.id.iv_like);
        TextView tvLikeNum = layout.findViewById(R.id.tv_like_num);
        TextView tvCommentNum = layout.findViewById(R.id.tv_comment_num);
        TextView tvViewsNum = layout.findViewById(R.id.tv_views_num);
        ivLike.setImageResource(item.getIs_liked()==1 ? R.mipmap.ic_big_red_good : R.mipmap.ic_good_default);
        if (item.getIs_liked() == 1) {
            tvLikeNum.setTextColor(mContext.getResources().getColor(R.color.red_sharp));
        } else {
            tvLikeNum.setTextColor(mContext.getResources().getColor(R.color.time_gray_text));
        }

        tvLikeNum.setText(NumberUtils.getNumberStr(item.getLikes()));
        tvCommentNum.setText(NumberUtils.getNumberStr(item.getComments()));
        tvViewsNum.setText(NumberUtils.getNumberStr(item.getViews()));

    }

    /** 显示标题,内容等信息 */
    private void displayText(@NonNull BaseViewHolder helper, CustomItemBean item) {
        if (helper == null) {
            return;
        }
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvTitle = helper.getView(R.id.tv_title);
        View vTitleSplit = helper.getView(R.id.title_split);
        ImageView topTag = helper.getView(R.id.iv_top);
        // Content shows only when it is non-empty and the post has either no images or no title;
        // for example, a post with a title and three images hides its content. getImages() must be
        // non-null here.
        if (!TextUtils.isEmpty(item.getContent()) && (item.getImages().size() <= 0 || TextUtils.isEmpty(item.getTitle()))) {
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        tvContent.setText(item.getContent());

        // Status is a bit set: 8 marks essence and 16 marks hot, so a status of 24 sets both.
        int highQuality = item.getStatus() & 8;    //精华
        int hot = item.getStatus() & 16;        //热

        if (TextUtils.isEmpty(item.getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(item.getTitle()) && !TextUtils.isEmpty(item.getContent())) {
            vTitleSplit.setVisibility(View.VISIBLE);
        } else {
            vTitleSplit.setVisibility(View.GONE);
        }

        tvTitle.setText(item.getTitle());
        // For hot posts the title is rebuilt as icon span, space, title. The title view is made
        // visible even when the title is empty, so the icon still shows.
        if (hot != 0 && !isFollow) {//热帖
            tvTitle.setText("");
            addTagSpan(tvTitle, R.mipmap.ic_hot_1);
            tvTitle.append(" ");
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.append(item.getTitle());
        }
        if (showBestTag && highQuality != 0 && !isFollow) {//精华
            topTag.setVisibility(View.VISIBLE);
            topTag.setImageResource(R.mipmap.ic_essence);
        } else {
            topTag.setVisibility(View.GONE);
        }
    }

    /**
     * Setting the bounds to the drawable's intrinsic size lets the ImageSpan draw it. The span
     * covers the whole placeholder text, so the image replaces those characters.
     */
    private void addTagSpan(TextView textView, @DrawableRes int drawable) {
        Drawable d = mContext.getResources().getDrawable(drawable);
        d.setBounds(0, 0, 0 + d.getIntrinsicWidth(), 0 + d.getIntrinsicHeight());
        ImageSpan span = new CenterAlignImageSpan(d);
        SpannableString ss = new SpannableString("pics");
        ss.setSpan(span, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.append(ss);
    }

    /** 显示图片内容 */
    private void displayImages(@NonNull BaseViewHolder holder, CustomItemBean item) {
        if (holder == null) {
            return;
        }
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // Copied so that padding or trimming for the grid never changes the bean's own list.
        List<CustomItemBean.ImagesBean> sourceImages=new ArrayList<>(item.getImages());
        List<CustomItemBean.ImagesBean> targetImages;
        int layoutId = R.layout.item_image_1;
        if (CollectionUtils.isNullOrEmpty(item.getImages())) {
            recyclerView.setVisibility(View.GONE);
            return;
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        int size = item.getImages().size();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();

        // A single image uses one column and the item_image_1 layout; two or more use three
        // columns and item_image.
        int spanCount = size == 1 ? 1 : 3;
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount, GridLayoutManager.VERTICAL, false));

        if (size != 1) {
            layoutId = R.layout.item_image;
            // Recycled RecyclerViews keep their decorations, so the divider is added only when
            // none is present yet.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext, R.drawable.white_divider_5_bg));
            }
            // Two images are padded with an empty bean to make three cells, and three or more are
            // cut to the first three; for example, five images show only the first three.
            if (size == 2) {
                targetImages = new ArrayList<>(sourceImages);
                targetImages.add(new CustomItemBean.ImagesBean());
            } else if (size >= 3) {
                targetImages = new ArrayList<>(sourceImages.subList(0, 3));
            }else {
                targetImages = new ArrayList<>(sourceImages);
            }
        } else {
            targetImages = new ArrayList<>(sourceImages);
        }

        moduleImageAdapter = new ModuleImageAdapter(context, layoutId, targetImages, spanCount);
        // The full image list is passed so the preview can page through every image, and the row
        // position lets onItemClick find the item again.
        moduleImageAdapter.setSourceList(item.getImages());
        moduleImageAdapter.setPosition(getLayoutPosition(holder));
        moduleImageAdapter.setOnItemClickListener(this);
        moduleImageAdapter.setOnItemChildClickListener(this);
        moduleImageAdapter.setSuperRecyclerView(recyclerView);
        recyclerView.setAdapter(moduleImageAdapter);
    }

    /** 显示视频 */
    private void displayVideo(@NonNull BaseViewHolder holder, final CustomItemBean item) {
        if (holder == null) {
            return;
        }
        if (CollectionUtils.isNullOrEmpty(item.getVideos())) {
            return;
        }
        // Only the first video in the list is shown.
        CustomItemBean.VideosBean videosBean = item.getVideos().get(0);
        if (videosBean == null) {
            return;
        }
        final int position = getLayoutPosition(holder);

        final SimpleControlVideo gsyVideoPlayer = holder.getView(R.id.simple_video);
        int[] videoResolution = AppUtils.getVideoResolution(videosBean.getResolution());
        // Landscape is locked when the first resolution value is larger than the second; for
        // example, 1920 by 1080 gives true.
        boolean isLockLand = videoResolution[0] > videoResolution[1];
        LogUtil.d("isLockLand:" + isLockLand);
        gsyVideoPlayer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getSuggestVideoHeight(videoResolution)));
        gsyVideoPlayer.setFullScreenRes(); //切换横竖屏播放按钮图标
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Setup is lazy, and the play tag together with the row position identifies this player
        // within the list.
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
                .setPlayPosition(position)
                .build(gsyVideoPlayer);

        long time = videosBean.getTime();
        // Durations under 1000 are multiplied by 1000 before formatting, so 95 becomes 95000 while
        // 5000 is kept as it is.
        gsyVideoPlayer.setVideoTime(TCUtils.duration(time < 1000 ? time*1000 : time));
        gsyVideoPlayer.setTransformBg(videosBean.getThumb());
        gsyVideoPlayer.setVideoTimeVisible(true);
        gsyVideoPlayer.loadCoverImage(videosBean.getThumb(), R.mipmap.placeholder_banner);
        gsyVideoPlayer.setLooping(true);
        gsyVideoPlayer.setPauseImageVisible();
        // Replaces the player's own fullscreen handling with a direct call to
        // startWindowFullscreen.
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gsyVideoPlayer.startWindowFullscreen(mContext, true, true);
            }
        });
    }

    /**
     * Subtracts the header rows so the result indexes getData() and getItem().
     */
    private int getLayoutPosition(@NonNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getLayoutPosition() - getHeaderLayoutCount();
    }

    /**
     * The adapter must be a ModuleImageAdapter. One ImageViewInfo is built for each non-empty URL
     * in the full source list. Its bounds come from the layout manager child at the same index, so
     * images beyond the grid's visible cells get no bounds. The clicked position becomes the
     * starting index of the preview.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtil.d("onItemChildClick position:" + position);
        ModuleImageAdapter moduleImageAdapter = (ModuleImageAdapter) adapter;
        List<CustomItemBean.ImagesBean> allImageBeans = moduleImageAdapter.getSourceList();
        if (CollectionUtils.isNullOrEmpty(allImageBeans)) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = moduleImageAdapter.getSuperRecyclerView().getLayoutManager();
        List<ImageViewInfo> imageViewInfos = new ArrayList<>();
        for (int i = 0; i < allImageBeans.size(); i++) {
            String url = allImageBeans.get(i).getUrl();
            if (!TextUtils.isEmpty(url)) {
                ImageViewInfo imgInfo = new ImageViewInfo(url.trim());
                View view1 = layoutManager.getChildAt(i);
                if (view1 != null) {
                    View iv = view1.findViewById(R.id.iv_image);
                    Rect bounds = new Rect();
                    if (iv != null) {
                        ((ImageView) iv).getGlobalVisibleRect(bounds);
                    }
                    bounds.top += 0;
                    bounds.bottom += 0;

                    imgInfo.setBounds(bounds);
                }
                imgInfo.setThumbUrl(moduleImageAdapter.getThumbUrl(allImageBeans.get(i)));
                imageViewInfos.add(imgInfo);
            }
        }


        int size = allImageBeans.size();

        // Opens the preview with a number indicator and with drag turned off.
        GPreviewBuilder.from(context)
                .to(ImageBrowserBottomActivity.class)
                .setData(imageViewInfos)
                .setCurrentIndex(position)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    /**
     * Parses the resolution string and passes it to the int-array overload.
     */
    private int getSuggestVideoHeight(String videoResValue) {
        return getSuggestVideoHeight(AppUtils.getVideoResolution(videoResValue));
    }

    /**
     * Returns 190dp converted to pixels, whatever resolution is passed in.
     */
    private int getSuggestVideoHeight(int[] resolutions) {
        return DensityUtil.dip2px(mContext, 190);

    }

    /** 点击图片/文字/视频的CallBack */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is found from the position stored on the nested adapter, not from the clicked
        // image's position.
        int itemPosition = ((ModuleImageAdapter) adapter).getPosition();
        LogUtil.d("onItemClick position:" + itemPosition);
        CustomItemBean item = getItem(itemPosition);
        int business = item.getBusiness();
        // Business 1 or 4 opens the post detail screen; any other value opens the video detail
        // screen.
        if (business != 1 && business != 4) {
            VideoDetailActivity.start(context, item.getId());
        } else {
            PostDetailActivity.start(context, item.getId());
        }
    }

    public boolean contains(int id) {
        return getDataIndex(id) != -1;
    }

    /**
     * A linear scan that returns the first data index with a matching id, or -1 when none matches,
     * including on an empty list.
     */
    public int getDataIndex(int id) {
        for (int i = 0; i < getData().size(); i++) {
            if (getItem(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    public boolean isShowBestTag() {
        return showBestTag;
    }

    public void setShowBestTag(boolean showBestTag) {
        this.showBestTag = showBestTag;
    }

    public boolean isShowUserHeader() {
        return showUserHeader;
    }

    public void setShowUserHeader(boolean showUserHeader) {
        this.showUserHeader = showUserHeader;
    }

    public boolean isRefresh() {
        return isRefresh;
    }


    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    //是否开启 列表 自动横竖屏
    public boolean getListNeedAutoLand() {
        // Always returns true.
        return true;
    }

    public void onBackPressed() {

    }
}

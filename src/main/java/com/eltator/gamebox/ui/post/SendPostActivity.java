/*
 * Composes a community post from a title, a body and either up to nine images or one video, and
 * hands it to SendPostPresenter for upload. The static start overloads put the community and mode
 * into intent extras. initView reads those extras, asks for storage permissions (the presenter is
 * created only once one is granted) and builds the image grid, which ends in an empty "add" tile.
 * Matisse picker results come back through onActivityResult, which rebuilds the adapter items and
 * selectedUriList together so that index i of one matches index i of the other. The send click
 * validates the fields and chooses a text, video or image post. The presenter reports back through
 * the SendPostView callbacks, which fill in club and video data, drive the progress dialog and
 * close the screen on success.
 */
package com.eltator.gamebox.ui.post;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.orhanobut.logger.Logger;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.Dialog.BaseDialog;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.base.GlideApp;
import com.eltator.gamebox.bean.ClubBean;
import com.eltator.gamebox.bean.FileInfoBean;
import com.eltator.gamebox.bean.SelectPhotoInfo;
import com.eltator.gamebox.bean.UploadVideoEvent;
import com.eltator.gamebox.component.DownloadImageHelper;
import com.eltator.gamebox.rxpermissions.Permission;
import com.eltator.gamebox.rxpermissions.RxPermissions;
import com.eltator.gamebox.ui.post.presenter.SendPostPresenter;
import com.eltator.gamebox.ui.post.view.SendPostView;
import com.eltator.gamebox.ui.socialircle.CommunityDetailsActivity;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.utils.LogUtil;
import com.eltator.gamebox.utils.SettingsUtils;
import com.eltator.gamebox.widget.DividerGridItemDecoration;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * The presenter drives this screen only through the SendPostView methods at the end of the class;
 * onSendImageProgress wraps its UI work in runOnUiThread, so that callback may arrive off the main
 * thread.
 */
public class SendPostActivity extends BaseActivity implements SendPostView {

    /**
     * Feedback mode: initData swaps the top bar title and the hints, and the presenter is given
     * setIs_service("1").
     */
    public static final int TYPE_KEFU = 1;//反馈
    @BindView(R.id.fl_action)
    FrameLayout flAction;
    @BindView(R.id.iv_video_bg)
    ImageView ivVideoBg;
    @BindView(R.id.fl_video_layout)
    FrameLayout flVideoLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvRightTitle)
    TextView tvRightTitle;
    @BindView(R.id.tv_group_name)

    TextView tvGroupName;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_select_video)
    ImageView ivSelectVideo;
    @BindView(R.id.ll_select_photo)
    View llSelectPhoto;
    @BindView(R.id.ll_select_video)
    View llSelectVideo;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    private CommonAdapter<SelectPhotoInfo> imageAdapter;
    /**
     * Request code for the Matisse picker; onActivityResult tells it apart from the group picker
     * result, which uses 100.
     */
    private int REQUEST_CODE_CHOOSE = 1;
    private boolean isLongClick = true;
    /**
     * Set just before the picker opens; onActivityResult reads it to treat the result as a video
     * or as images, and the send click reads it to choose the video upload.
     */
    private boolean isSelectVideo;
    /**
     * Filled asynchronously by onGetVideoInfoSuccess after presenter.getVideoInfo and cleared by
     * clearSelectedStatus; onBack and the send click treat null as "no video".
     */
    private FileInfoBean videoInfo;
    /**
     * Target community, set from intent extras, from the group picker result (request 100) or from
     * the first entry of the presenter's club list.
     */
    private ClubBean curClubBean;
    /**
     * First club returned by getClubList; used as a fallback id for the group picker and for the
     * details screen after a successful post.
     */
    ClubBean defaultClubBean;
    DownloadImageHelper downloadImageHelper;
    /**
     * Stays null until a storage permission is granted; the send click then returns without doing
     * anything.
     */
    SendPostPresenter presenter;
    /**
     * canSend needs content of at least 4 characters after trimming, while isTitleAccess needs a
     * title of at least 4 characters; both are updated on every edit.
     */
    boolean canSend, isTitleAccess; //不能少于4字
    /**
     * Set when a storage permission is denied; while true, the photo and video buttons do not open
     * the picker.
     */
    boolean isForbid;//是否按钮禁止
    /**
     * Sending is refused until this is true. Only a fixed community from the caller or a group
     * picker result sets it, not a preset club name or the club list.
     */
    boolean isSelectedSocial;
    private int type;
    boolean isFromHome = true;//是否来自首页圈子发帖
    /**
     * For images this runs parallel to the non-placeholder adapter items; for a video it holds the
     * single video Uri. It is also handed to Matisse as the preselection.
     */
    List<Uri> selectedUriList = new ArrayList<>();
    /**
     * Most images a post can hold, and the adapter size at which no "add" placeholder is appended.
     */
    private final int PHOTO_LIMIT = 9;
    /**
     * Keeps onImageAdapterContentChange from appending a second placeholder. It starts true
     * because the initial list already ends in one.
     */
    boolean selectFlag = true;
    public static final int TYPE_DEFAULT = 0;

    /**
     * type 0 正常
     *
     * @param context
     */
    public static void start(Context context, int communityid, String communityname, int type) {
        // Any type other than TYPE_DEFAULT fixes the community by sending isFromHome=false.
        // TYPE_DEFAULT leaves it unset, so setupClubBean falls back to true and the group can
        // still be changed.
        Intent intent = new Intent(context, SendPostActivity.class);
        intent.putExtra("clubId", communityid);
        intent.putExtra("clubName", communityname);
        intent.putExtra("type", type);
        if (type != TYPE_DEFAULT) {
            intent.putExtra("isFromHome", false);
        }
        context.startActivity(intent);
    }

    /**
    * 进入详情发帖 指定社区
    */
    public static void start(Context context, int communityid, String communityname,boolean isFromHome) {
        // No type extra is added, so initData keeps TYPE_DEFAULT. isFromHome=false fixes the
        // community given here.
        Intent intent = new Intent(context, SendPostActivity.class);
        intent.putExtra("clubId", communityid);
        intent.putExtra("clubName", communityname);
        intent.putExtra("isFromHome",isFromHome);
        context.startActivity(intent);
    }
    public static void start(Context context, int communityid, String communityname,boolean isFromHome,boolean isFeedback) {
        // isFeedback is read only in onSendPostSuccess, where it opens community details even when
        // isFromHome is false. No type extra is set, so the feedback hints from initData do not
        // apply.
        Intent intent = new Intent(context, SendPostActivity.class);
        intent.putExtra("clubId", communityid);
        intent.putExtra("clubName", communityname);
        intent.putExtra("isFeedback",isFeedback);
        intent.putExtra("isFromHome",isFromHome);

        context.startActivity(intent);
    }
    /**
     * 默认圈子
     *
     * @param context
     */
    public static void start(Context context) {

        // With no extras, isFromHome becomes true and clubName is null, so curClubBean stays empty
        // until the presenter's club list arrives and the user must pick a group before sending.
        Intent intent = new Intent(context, SendPostActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_post_idea;
    }

    @Override
    protected void initView() {
        // setupClubBean runs before checkPermission because initPresenter, which the permission
        // callback may call right away, loads the club list only while curClubBean is still null.
        setupClubBean();
        checkPermission();
        initRecyclerView();
        flAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping this overlay returns to image mode. It shows the grid again, empties the
                // selected URIs, resets the picker buttons and videoInfo, and drops the preview
                // frame.
                recyclerView.setVisibility(View.VISIBLE);
                selectedUriList.clear();
                clearSelectedStatus();
                ivVideoBg.setImageDrawable(null);
            }
        });

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The body is trimmed before counting, so whitespace-only text never enables
                // sending. For example "  ab  " counts as 2 and fails.
                if (editable.toString().trim().length() >= 4) {
                    canSend = true;
                } else {
                    canSend = false;
                }
            }
        });

        edtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The title is not trimmed here, so four spaces pass this check, though the send
                // click trims the title before posting.
                if (editable.toString().length() >= 4) {
                    isTitleAccess = true;
                } else {
                    isTitleAccess = false;
                }
            }
        });

    }

    private void setupClubBean() {
        // clubId defaults to 0 when the extra is missing.
        String clubName = getIntent().getStringExtra("clubName");
        int communityId = getIntent().getIntExtra("clubId", 0);
        isFromHome = getIntent().getBooleanExtra("isFromHome", true);
        // A community fixed by the caller counts as already chosen and is shown in gray, since
        // group-name clicks are ignored in that mode.
        if (!isFromHome) {
            curClubBean = new ClubBean();
            curClubBean.setCommunity_id(communityId);
            curClubBean.setCommunity_name(clubName);
            isSelectedSocial = true;
            tvGroupName.setTextColor(getResources().getColor(R.color.gray_text));
            tvGroupName.setText("#" + curClubBean.getCommunity_name());
        } else {
            // From home, a given club name only preselects the community; isSelectedSocial stays
            // false, so the user still has to confirm a group.
            if (!TextUtils.isEmpty(clubName)) {
                curClubBean = new ClubBean();
                curClubBean.setCommunity_id(communityId);
                curClubBean.setCommunity_name(clubName);
                tvGroupName.setTextColor(getResources().getColor(R.color.black_text));
                tvGroupName.setText("#" + curClubBean.getCommunity_name());
            }
        }
    }

    private void checkPermission() {
        // requestEach emits one Permission per requested permission, so accept runs once for each
        // of the two. The null check stops a second presenter when both are granted, and either
        // denial sets isForbid.
        new RxPermissions(this)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            if (presenter == null) {
                                initPresenter();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            isForbid = true;
                        } else {
                            showCustomToast("应用权限被拒绝，请在设置中打开");
                            isForbid = true;
                            displayPermissionDialog();
                        }
                    }
                });
    }

    private void initRecyclerView() {

        // Three-column grid of image tiles.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext, R.drawable.white_divider_5_bg));
        recyclerView.setLayoutManager(manager);
        List<SelectPhotoInfo> list = new ArrayList<>();
        // A SelectPhotoInfo with no Uri is drawn as the "add" tile; this single placeholder is the
        // whole starting list.
        list.add(new SelectPhotoInfo());
        imageAdapter = new CommonAdapter<SelectPhotoInfo>(R.layout.item_image_post, list) {
            @Override
            public void convertViewItem(final BaseViewHolder helper, SelectPhotoInfo item) {
                final ImageView view = helper.getView(R.id.iv_image);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A picked image shows a GIF marker when its path is a GIF URL and exposes the
                // fl_action delete overlay as a child click. The image itself is made unclickable
                // so only the overlay reacts.
                if (item.getUri() != null) {
                    helper.setVisible(R.id.iv_gif_tip, AppUtils.isGifUrl(item.getPath()));
                    GlideApp.with(mContext).asBitmap().load(item.getPath()).into(view);
                    helper.setVisible(R.id.fl_action, true);
                    helper.getView(R.id.fl_action).requestFocus();
                    helper.addOnClickListener(R.id.fl_action);
                    view.setClickable(false);
                } else {
                    helper.setVisible(R.id.fl_action, false);
                    view.setImageResource(R.mipmap.add_image);
                    view.setScaleType(ImageView.ScaleType.CENTER);
                    view.setClickable(true);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = helper.getAdapterPosition();
                            // Opens the picker only from a tile at or past the number of selected
                            // URIs, that is the trailing placeholder, and only while fewer than 9
                            // are chosen. For example, with 3 selected the placeholder sits at 3,
                            // and 3 >= 3 opens it.
                            if (pos >= selectedUriList.size() && selectedUriList.size() < 9) {
                                Logger.v("setOnClickListener:" + pos + "," + helper.getLayoutPosition());
                                isSelectVideo = false;
                                // The picker gets selectedUriList as its preselection, so its
                                // result replaces the whole set rather than adding to it.
                                startSelectPhoto(MimeType.ofImage(), true, PHOTO_LIMIT);
                            }
                        }
                    });
                }
            }
        };

        recyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.d("onItemClick:");
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.fl_action) {
                    // Removes the same index from both lists, which relies on them staying
                    // parallel. The adapter removal then reaches onItemRangeRemoved, which may put
                    // the placeholder back.
                    selectedUriList.remove(position);
                    imageAdapter.remove(position);
                } else if (view.getId() == R.id.iv_image) {
                    // 只有最后的加号在未满时可点击
                    if (position != adapter.getItemCount() - 1 || selectedUriList.size() >= PHOTO_LIMIT) {
                        view.setClickable(false);
                    }
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

        });
        recyclerView.setAdapter(imageAdapter);
        // Both callbacks funnel into onImageAdapterContentChange to keep one "add" tile at the end
        // while there is room. onChanged (setNewData) first clears selectFlag so a fresh
        // placeholder is appended to the new list.
        imageAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                selectFlag = false;
                onImageAdapterContentChange();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // selectFlag is not cleared here, so a placeholder is appended only if the last
                // rebuild left none. For example, 9 photos give no placeholder and selectFlag
                // stays false; removing one leaves 8 and appends one.
                super.onItemRangeRemoved(positionStart, itemCount);
                onImageAdapterContentChange();
            }
        });

    }

    private void onImageAdapterContentChange() {
        // addData notifies an insertion, which neither observer callback handles, so appending
        // here does not call back into this method.
        if (imageAdapter.getData().size() < PHOTO_LIMIT && !selectFlag) {
            imageAdapter.addData(new SelectPhotoInfo());
            selectFlag = true;
        }
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", TYPE_DEFAULT);
        if (type == TYPE_KEFU) {
            tcTopBarTitle.setText("反馈");
            edtTitle.setHint("简单描述你遇到的异常");
            edtContent.setHint("详细将你遇到的异常情况讲述清楚 (必填)");
            // The presenter may not exist yet, since it is created after the permission grant;
            // initPresenter applies the same flag itself, so the flag is set whichever of the two
            // runs later.
            if (presenter != null) presenter.setIs_service("1");
        }
    }

    private void initPresenter() {
        downloadImageHelper = new DownloadImageHelper(this);
        // The presenter gets the DownloadImageHelper temp path. getClubList runs only when no
        // community came from the intent, and its result arrives in onGetClubListSuccess.
        presenter = new SendPostPresenter(downloadImageHelper.getTmpPath());
        presenter.attachView(this);
        if (type == TYPE_KEFU) presenter.setIs_service("1");
        if (curClubBean == null) {
            presenter.getClubList();
        }
    }

    /**
     * 改变发送按钮状态
     *
     * @param enabled
     */
    private void changeSendStatus(boolean enabled) {
        // Enabled gives a yellow button with black text; disabled gives a white button with gray
        // text.
        if (enabled) {
            tvRightTitle.setBackgroundDrawable(getResources().getDrawable(R.drawable.yellow_radius_shape));
            tvRightTitle.setTextColor(getResources().getColor(R.color.black_text));
        } else {
            tvRightTitle.setBackgroundDrawable(getResources().getDrawable(R.drawable.white_item_radius_shape));
            tvRightTitle.setTextColor(getResources().getColor(R.color.gray_text));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter exists only after a storage permission was granted, hence the null check.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void displayDeleteVideoDialog() {
        BaseDialog baseDialog = new BaseDialog("放弃上传这个视频吗？", "", "确定", "取消");
        baseDialog.show(getSupportFragmentManager(), "发帖");
        baseDialog.setPositiveOnClickListener(new BaseDialog.PositiveOnClickListener() {
            @Override
            public void PositiveOnClick() {
                // Confirming discards the video: it clears the URIs, re-enables both picker
                // buttons, nulls videoInfo and removes the preview frame.
                selectedUriList.clear();
                clearSelectedStatus();
                ivVideoBg.setImageDrawable(null);
                baseDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tvRightTitle, R.id.tv_group_name, R.id.ll_select_photo, R.id.ll_select_video, R.id.fl_video_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_video_layout:
                if (CollectionUtils.isNullOrEmpty(selectedUriList)) {
                    return;
                }
                Intent it = new Intent(Intent.ACTION_VIEW);
                it.setDataAndType(selectedUriList.get(0), "video/*");
                try {
                    startActivity(it);
                } catch (ActivityNotFoundException anf) {
                }
                break;
            case R.id.iv_back:
                onBack();
                break;
            case R.id.ll_select_photo:
                if (isForbid) {
                    return;
                }
                isSelectVideo = false;
                // Photos allow up to 9 with counted badges and camera capture.
                startSelectPhoto(MimeType.ofImage(), true, PHOTO_LIMIT);
                break;
            case R.id.ll_select_video:
                if (isForbid) {
                    return;
                }
                isSelectVideo = true;
                // A video is a single item with no counting and no capture, and startSelectPhoto
                // sets a 5000 ms minimum length.
                startSelectPhoto(MimeType.ofVideo(), false, 1);
                break;
            case R.id.tvRightTitle:
                // Checks run in this order: body length, title length, community, 50000-character
                // cap, network, then presenter. The first failure shows its toast and stops the
                // send.
                if (!canSend) {
                    showCustomToast("帖子内容不能少于4个字");
                    return;
                }
                if (!isTitleAccess) {
                    showCustomToast("帖子标题不能少于4个字");
                    return;
                }
                if (!isSelectedSocial) {
                    showCustomToast("请选择要发表的圈子");
                    return;
                }
                String title = edtTitle.getText().toString().trim();
                String content = edtContent.getText().toString().trim();
                List<SelectPhotoInfo> list = imageAdapter.getData();
                // 去掉最后的加号
                if (selectedUriList.size() != imageAdapter.getData().size()) {
                    // Drops the trailing placeholder. For example, 3 selected and 4 adapter items
                    // give the first 3; with 9 selected the adapter has no placeholder and nothing
                    // is cut.
                    list = list.subList(0, selectedUriList.size());
                }

                Integer communityId = null;
                List<String> imagePathList = new ArrayList<>();
                if (content.length() > 50000) {
                    showCustomToast("帖子内容不能超过50000字");
                    return;
                }

                // With no community known, communityId stays null and is passed to the presenter
                // that way.
                if (curClubBean != null) {
                    communityId = curClubBean.getCommunity_id();
                }
                if (!NetworkUtils.isConnected(this)) {
                    showCustomToast("上传失败，请检查网络连接");
                    return;
                }
                if (presenter == null) {
                    return;
                }
                //如果不选择图片
                if (list.size() < 1 && videoInfo == null) {
                    // Text-only post: no image items and no video info.
                    showCustomProgressDialog("发表中");
                    presenter.sendPost(communityId, title, content, null, null);
                    return;
                }

                // 上传视频
                if (isSelectVideo) {
                    // Uploads the FileInfoBean that presenter.getVideoInfo produced for the picked
                    // file.
                    showCustomProgressDialog("视频上传中");
                    presenter.sendVideoPost(communityId, title, content, Arrays.asList(videoInfo));
                    return;
                }
                showCustomProgressDialog("发表中");
                // Only entries with a path are collected, which leaves out any placeholder; the
                // presenter turns the paths into file info for the image upload.
                for (int i = 0; i < list.size(); i++) {
                    LogUtil.d("path:" + list.get(i).getPath());
                    if (list.get(i).getPath() != null) {
                        imagePathList.add(list.get(i).getPath());
                    }
                }
                presenter.sendImagePost(communityId, title, content, presenter.buildFileInfoList(imagePathList));
                break;
            case R.id.tv_group_name:
                // The group can be changed only when the caller did not fix it. The current id,
                // else the default id, else 0, is passed to the picker, and onActivityResult reads
                // the chosen ClubBean under request code 100.
                if (!isFromHome) {
                    return;
                }

                int id = 0;
                if (curClubBean != null) {
                    id = curClubBean.getCommunity_id();
                } else if (defaultClubBean != null) {
                    id = defaultClubBean.getCommunity_id();
                }
                SelectGroupActivity.start(this, id);
                break;
        }
    }

    private void displayPermissionDialog() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // Skips the dialog when the activity's fragment manager is already destroyed.
        if (fragmentManager == null || fragmentManager.isDestroyed()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(SendPostActivity.this);
        builder.setTitle("权限提示")
                .setMessage("未获得SD卡权限，由于系统限制，无法使用此功能，是否去设置中开启权限？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opens the app's permission settings and closes this screen, so the user
                        // comes back to a new instance.
                        SettingsUtils.toPermissionSettings(mContext);
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    private void onBack() {
        // Despite its name this holds the body text. The title is not checked, so a draft with
        // only a title exits without confirmation.
        String title = edtContent.getText().toString().trim();
        //如果输入框内容为空，且没有选择图片，退出当前界面
        if (TextUtils.isEmpty(title) && selectedUriList.isEmpty() && videoInfo == null) {
            finish();
        } else {
            showConfirmDialog();
        }
    }

    private void startSelectPhoto(Set<MimeType> types, boolean select, int maxNumber) {
        // Permission is checked again when the picker is about to open; if write access is
        // missing, the settings dialog is shown instead.
        int permissionResult = PermissionChecker.checkSelfPermission(SendPostActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionResult != PackageManager.PERMISSION_GRANTED) {
            displayPermissionDialog();
            return;
        }

        if (maxNumber > 0) {
            // select switches both counted selection and camera capture. The capture authority is
            // the package name plus ".fileprovider" and must match a FileProvider declared for
            // this app, or camera capture cannot share its file.
            Matisse.from(SendPostActivity.this)
                    .choose(types, true)
                    .showSingleMediaType(true)
                    .countable(select)
                    .minVideoDuration(5000L)
                    .selectedList(selectedUriList)
                    .capture(select)
                    .captureStrategy(new CaptureStrategy(true, getPackageName() + ".fileprovider"))
                    .maxSelectable(maxNumber)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .forResult(REQUEST_CODE_CHOOSE);
        }
    }


    private void showConfirmDialog() {
        BaseDialog baseDialog = new BaseDialog("确定退出此次编辑？", "", "确定", "取消");
        baseDialog.show(getSupportFragmentManager(), "发帖");
        baseDialog.setPositiveOnClickListener(new BaseDialog.PositiveOnClickListener() {
            @Override
            public void PositiveOnClick() {
                // Confirming leaves the draft and closes the screen; cancel keeps editing.
                baseDialog.dismiss();
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or group pick leaves all state unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 100) {
            // The group picker returns the chosen ClubBean under "data", which also counts as a
            // confirmed community.
            curClubBean = data.getParcelableExtra("data");
            tvGroupName.setText("#" + curClubBean.getCommunity_name());
            isSelectedSocial = true;
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            boolean isCapture = data.getBooleanExtra("extra_is_capture", false);
            List<String> pathList = Matisse.obtainPathResult(data);
            List<Uri> uriList = Matisse.obtainResult(data);
            if (isSelectVideo) {
                // In video mode the picker result replaces the URIs outright. A missing file
                // clears them again and shows a toast.
                selectedUriList = uriList;
                if (pathList.size() == 0) {
                    return;
                }

                String path = pathList.get(0);
                File videoFile = new File(path);
                if (!videoFile.exists()) {
                    selectedUriList.clear();
                    showToast("视频文件不存在");
                    return;
                }

                // Switches to video mode, asks the presenter for the file info (it arrives in
                // onGetVideoInfoSuccess) and loads a frame from the path into the preview.
                setVideoSelected(isSelectVideo);
                presenter.getVideoInfo(path);
                com.eltator.gamebox.base.GlideApp.with(mContext).asBitmap().load(path).into(ivVideoBg);
                return;
            }

            // A camera shot returns one new photo. It is inserted before the last item so the
            // "add" tile stays at the end; for example 2 photos plus the placeholder gives 3
            // items, and it goes in at index 2.
            if (isCapture) {
                if (uriList == null || uriList.isEmpty()) return;
                LogUtil.d(uriList.get(0).toString());
                String path = pathList.get(0);
                LogUtil.d(path);
                Uri uri = uriList.get(0);
                selectedUriList.add(uri);
                if (imageAdapter.getItemCount() > 0) {
                    imageAdapter.addData(imageAdapter.getItemCount() - 1, new SelectPhotoInfo(true, path, uri));
                } else {
                    imageAdapter.addData(new SelectPhotoInfo(true, path, uri));
                }

            } else {
                // A gallery pick merges into the grid. Old items whose URI is missing from the
                // result are dropped unless they were camera shots. Old items still present keep
                // their earlier path by overwriting pathList at the matching index. Then every
                // picked entry is appended.
                List<SelectPhotoInfo> adapterList = imageAdapter.getData();

                if (adapterList.size() != 0) {
                    List<SelectPhotoInfo> newListImage = new ArrayList<>();
                    List<Uri> newListUri = new ArrayList<>();
                    for (int i = 0; i < adapterList.size(); i++) {
                        SelectPhotoInfo info = adapterList.get(i);
                        if (info.getUri() != null) {
                            String uri = info.getUri().toString();
                            int pos = indexOfUriList(uriList, uri);
                            if (pos == -1) {
                                if (info.isCapture()) {
                                    newListImage.add(info);
                                    newListUri.add(info.getUri());
                                }
                            } else {
                                pathList.set(pos, info.getPath());
                            }
                        }

                    }

                    // For example, an adapter of [A (captured), B, placeholder] and a result of
                    // [B, C] give [A, B, C], with B keeping its earlier path.
                    for (int i = 0; i < pathList.size(); i++) {
                        String entry = pathList.get(i);
                        Uri uri = uriList.get(i);
                        if (newListImage.contains(entry)) {
                            continue;
                        } else {
                            newListImage.add(new SelectPhotoInfo(false, entry, uri));
                            newListUri.add(uri);

                        }

                    }
                    // The URI list is rebuilt in the same order as the items to keep them
                    // parallel; setNewData then fires onChanged, which adds the placeholder when
                    // fewer than 9 remain.
                    selectedUriList = newListUri;
                    imageAdapter.setNewData(newListImage);

                } else {
                    // With an empty adapter the picker's lists are taken as they are.
                    selectedUriList = uriList;
                    List<SelectPhotoInfo> newListImage = new ArrayList<>();
                    for (int i = 0; i < pathList.size(); i++) {
                        String entry = pathList.get(i);
                        Uri uri = uriList.get(i);
                        newListImage.add(new SelectPhotoInfo(false, entry, uri));


                    }
                    imageAdapter.setNewData(newListImage);

                }
            }
            // isSelectVideo is false here, so this restores image mode: grid visible, photo button
            // on, video button off.
            this.setVideoSelected(isSelectVideo);
        }
    }

    /**
     * Compares the string forms of the URIs and returns the index of the first match, or -1 when
     * none matches.
     */
    private int indexOfUriList(List<Uri> uriList, String entry) {
        for (int i = 0; i < uriList.size(); i++) {
            if (uriList.get(i).toString().equals(entry)) {
                return i;
            }
        }
        return -1;
    }

    private void setVideoSelected(boolean isVideo) {
        int colorHint = getResources().getColor(R.color.hintcolor);
        int colorText = getResources().getColor(R.color.black_text);
        // Video mode hides the grid, shows the preview and disables the photo button; image mode
        // does the reverse and greys the video icon.
        if (isVideo) {
            flVideoLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            llSelectPhoto.setEnabled(false);
            llSelectVideo.setEnabled(true);
            ivSelectVideo.setImageResource(R.mipmap.ic_discover_vedio_black);
        } else {
            flVideoLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            llSelectPhoto.setEnabled(true);
            llSelectVideo.setEnabled(false);
            ivSelectVideo.setImageResource(R.mipmap.ic_discover_vedio_grey);
        }
    }

    private void clearSelectedStatus() {

        // Both picker buttons are enabled again, and videoInfo is nulled so onBack and the send
        // click see no video.
        flVideoLayout.setVisibility(View.GONE);
        int colorText = getResources().getColor(R.color.black_text);
        llSelectPhoto.setEnabled(true);
        llSelectVideo.setEnabled(true);
        videoInfo = null;
        ivSelectVideo.setImageResource(R.mipmap.ic_discover_vedio_black);
    }

    private void setImageSelectStatus() {

        int colorHint = getResources().getColor(R.color.hintcolor);
        int colorText = getResources().getColor(R.color.black_text);
        // The photo button is disabled only when the adapter holds exactly 9 items.
        if (imageAdapter.getData().size() == PHOTO_LIMIT) {
            llSelectPhoto.setEnabled(false);
        } else {
            llSelectPhoto.setEnabled(true);
        }
    }

    @Override
    public void onUploadSuccess() {

    }

    @Override
    public void onUploadFail(String msg) {
        // Upload and send failures both close the progress dialog and show the presenter's
        // message.
        dismissProgressDialog();
        showCustomToast(msg);
    }

    @Override
    public void onSendPostSuccess() {
        // Posts the upload event through mRxManager with isFromHome. Posts from home or feedback
        // then open community details for the current id, else the default id, else 0, before this
        // screen closes.
        mRxManager.post("uploadVideoEvent", new UploadVideoEvent(false, isFromHome));
        boolean isFeedback = getIntent().getBooleanExtra("isFeedback", false);
        if (isFromHome || isFeedback) {
            int id = 0;
            if (curClubBean != null) {
                id = curClubBean.getCommunity_id();
            } else if (defaultClubBean != null) {
                id = defaultClubBean.getCommunity_id();
            }
            CommunityDetailsActivity.start(this, id);
        }
        finish();

    }

    @Override
    public void onSendImageProgress(final int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int temp = progress;
                // A reported 100 is shown as 99, so the dialog never reads 100% while waiting for
                // onSendPostSuccess.
                if (temp == 100) {
                    temp = 99;
                }
                showCustomProgressDialog("发表中(" + temp + "%)");
            }
        });

    }

    @Override
    public void onSendPostFail(String msg) {
        dismissProgressDialog();
        showCustomToast(msg);
    }

    @Override
    public void onSendPostTip(String msg) {
        // Reuses the progress dialog to show the presenter's status text.
        showCustomProgressDialog(msg);
    }

    @Override
    public void onGetVideoInfoSuccess(FileInfoBean fileInfoBean) {
        LogUtil.d("onGetVideoInfoSuccess" + fileInfoBean);
        // The send click's video branch uses this value.
        this.videoInfo = fileInfoBean;
    }

    @Override
    public void onGetClubListSuccess(List<ClubBean> clubBeanList) {
        if (!CollectionUtils.isNullOrEmpty(clubBeanList)) {
            // The first club becomes both default and current. isSelectedSocial is left false, so
            // the user must still confirm a group before sending.
            defaultClubBean = clubBeanList.get(0);
            curClubBean = clubBeanList.get(0);
        }
    }

    @Override
    public void onGetClubListFail(String msg) {
        LogUtil.d("onGetClubListFail" + msg);
    }

}

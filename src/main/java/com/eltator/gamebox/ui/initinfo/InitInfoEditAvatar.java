/*
 * Lets the user pick an avatar in one of two ways: tap one of six bundled drawable images shown in
 * a three-column grid, or take a photo or choose one from the album and have ImageChooseHelper
 * crop it. Either way, the activity ends with RESULT_OK and an Intent whose PATH extra holds the
 * choice: an android.resource URI string for a bundled image, or the cropped file's path. initData
 * fills the list, builds the grid and configures the helper. initListener registers the crop
 * callback. onActivityResult forwards camera and album results back to the helper so that callback
 * can fire.
 */
package com.eltator.gamebox.ui.initinfo;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.commomwidget.CircleImageView;
import com.eltator.commonlib.commomwidget.StatusBarCompat;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.bean.UserProfileBean;
import com.eltator.gamebox.rxpermissions.Permission;
import com.eltator.gamebox.rxpermissions.RxPermissions;
import com.eltator.gamebox.ui.mine.Editor.contract.PersonalEditorContract;
import com.eltator.gamebox.ui.mine.Editor.presenter.PersonalEditorPresenter;
import com.eltator.gamebox.utils.ImageChooseHelper;
import com.eltator.gamebox.utils.ImageLoaderUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

public class InitInfoEditAvatar extends BaseActivity<PersonalEditorPresenter> implements PersonalEditorContract.View {
    /**
     * Key the caller reads from the result Intent; its value is either a resource URI string or a
     * file system path.
     */
    public static final String PATH = "path";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds android.resource URI strings of the bundled avatars in grid order, so a clicked
     * position indexes straight into it.
     */
    ArrayList<String> itemList = new ArrayList<>();
    CommonAdapter<String> adapter;
    private Bitmap mBitmap;
    private ImageChooseHelper mImageChooseHelper;
    /**
     * Holds the last chosen value, set either by a grid click or by the crop callback, just before
     * it is returned in the result Intent.
     */
    private String filePath;


    @Override
    protected void SetStatusBarColor() {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black_bar));
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {
        // Fills itemList before the adapter wraps the same list instance.
        initRes();
        adapter = new CommonAdapter<String>(R.layout.list_avatar, itemList) {
            @Override
            public void convertViewItem(BaseViewHolder viewHolder, String item) {
                CircleImageView ivAvatar = viewHolder.getView(R.id.ivAvatar);
                ImageLoaderUtil.displayAvatar(getApplicationContext(), ivAvatar, item);
            }
        };
        // Three columns, so the six bundled avatars form two rows of three.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter renders itemList unchanged, so the click position matches the list
                // index.
                filePath = itemList.get(position);
                Intent intent = new Intent();
                intent.putExtra(PATH, filePath);
                // A bundled avatar is returned right away, with no crop or other processing.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        mImageChooseHelper = new ImageChooseHelper(this);
        // Turns on cropping in the helper; the listener registered in initListener receives the
        // cropped result.
        mImageChooseHelper.setCrop(true);
        mImageChooseHelper.setImageConfigProvider(new ImageChooseHelper.ImageConfigProvider() {
            @Override
            public String getFilePath() {
                return "/" + getPackageName();
            }

            @Override
            public String getAuthority() {
                return "com.eltator.gamebox.fileprovider";
            }

            @Override
            public int getCompressQuality() {
                return 100;
            }

            @Override
            public int getHeight() {
                // Height and width are both 160, so the requested output is square.
                return 160;
            }

            @Override
            public int getWidth() {
                return 160;
            }
        });
        // Requests the current profile with the stored access token; the outcome arrives in
        // getUserProfileSuc or getUserProfileFail.
        mPresenter.getUserProfile(AppConfig.get().getAccessToken());
    }

    /**
     * Converts six drawable ids into URI strings with getUriFromDrawableRes; the call order sets
     * the grid order.
     */
    private void initRes() {
        itemList.add(getUriFromDrawableRes(this, R.drawable.ic_choose_portrait_1).toString());
        itemList.add(getUriFromDrawableRes(this, R.drawable.ic_choose_portrait_2).toString());
        itemList.add(getUriFromDrawableRes(this, R.drawable.ic_choose_portrait_3).toString());
        itemList.add(getUriFromDrawableRes(this, R.drawable.ic_choose_portrait_4).toString());
        itemList.add(getUriFromDrawableRes(this, R.drawable.ic_choose_portrait_5).toString());
        itemList.add(getUriFromDrawableRes(this, R.drawable.ic_choose_portrait_6).toString());
    }

    @Override
    protected void initListener() {
        mImageChooseHelper.setOnFinishChooseAndCropImageListener(new ImageChooseHelper.OnFinishChooseAndCropImageListener() {
            @Override
            public void onFinish(Bitmap bitmap, File file) {
                // The cropped file's path becomes the result value, replacing any earlier choice.
                filePath = file.getPath();
                mBitmap = bitmap;
                BitmapFactory.Options ops = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile reads only the image header, filling
                // outMimeType and the bounds without allocating pixel memory.
                ops.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, ops);
                String mimeType = ops.outMimeType;
                // Ends the activity the same way a grid choice does, returning filePath.
                setUserAvatarSuc();
            }
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_initinfo_editavatar;
    }


    public void onFinish(View view) {
        finish();
    }


    public void onTakePhoto(View view) {
        // The camera only starts after the CAMERA permission result arrives in checkPermission.
        checkPermission(Manifest.permission.CAMERA);
    }


    public void onOpenAlbum(View view) {
        mImageChooseHelper.startImageChoose();
    }


    private void checkPermission(String permissionName) {
        // requestEach emits one Permission per requested name, so here the consumer runs exactly
        // once.
        new RxPermissions(this)
                .requestEach(permissionName)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            mImageChooseHelper.startCamearPic();
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            showCustomToast("应用权限被拒绝，请在设置中打开");
                        }
                    }
                });
    }


    @Override
    public void setUserAvatarSuc() {
        Intent intent = new Intent();
        intent.putExtra(PATH, filePath);//path为地址
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void setUserAvatarFail(String msg) {
        dismissProgress();
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper is created in initData; this check covers any result that arrives before
        // that.
        if (mImageChooseHelper != null) {
            mImageChooseHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    public Uri getUriFromDrawableRes(Context context, int id) {
        Resources resources = context.getResources();
        String path = ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + resources.getResourcePackageName(id) + "/"
                + resources.getResourceTypeName(id) + "/"
                + resources.getResourceEntryName(id);
        return Uri.parse(path);
    }

    /**
     * These callbacks are required by PersonalEditorContract.View and are left empty on this
     * screen.
     */
    @Override
    public void getUserProfileSuc(UserProfileBean bean) {

    }

    @Override
    public void getUserProfileFail(String msg) {

    }

    @Override
    public void setVipShowSuc() {

    }

    @Override
    public void setVipShowFail(String msg) {

    }


    @Override
    public void setUserSexSuc() {

    }

    @Override
    public void setUserSexFail(String msg) {

    }

    @Override
    public void eitorSuc() {

    }

    @Override
    public void eitorFail(String msg) {

    }
}

/*
 * Shows a horizontally paged banner of sign-in pictures received through the launching Intent,
 * opening at a given index, with a blurred copy of the selected picture drawn behind it. start
 * packs the list and index as extras; initView reads them back, builds the banner and then asks
 * for storage write permission. Each page change records curPage and reloads the blurred
 * background, and the download and share buttons both act on data.get(curPage). Saving works only
 * after permission is granted, since the download helper is created solely in the grant callback
 * and released in onDestroy.
 */
package com.eltator.gamebox.ui.game;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.utils.DensityUtil;
import com.eltator.commonlib.utils.StatusBarUtil;
import com.eltator.gamebox.Dialog.ShareDialog;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.GlideApp;
import com.eltator.gamebox.bean.ShareBean;
import com.eltator.gamebox.bean.SignInfoBean;
import com.eltator.gamebox.component.DownloadImageHelper;
import com.eltator.gamebox.rxpermissions.Permission;
import com.eltator.gamebox.rxpermissions.RxPermissions;
import com.eltator.gamebox.ui.game.presenter.SignInfoDetailPresenter;
import com.eltator.gamebox.ui.game.view.SignInfoDetailView;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.RatioSizeUtils;
import com.eltator.gamebox.widget.CustomBanner;
import com.eltator.gamebox.widget.banner.holder.MZHolderCreator;
import com.eltator.gamebox.widget.banner.holder.MZViewHolder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class SignInfoDetailActivity extends BaseActivity implements SignInfoDetailView {
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.banner)
    CustomBanner banner;
    @BindView(R.id.iv_bg)
    ImageView ivImage;
    @BindView(R.id.top_layout)
    View topLayout;

    DownloadImageHelper downloadImageHelper;
    private ArrayList<SignInfoBean> data;
    private int index;
    SignInfoDetailPresenter presenter;
    private int curPage;

    String dirPath;


    /**
     * Launches the screen; index should be a valid position in data, since initBanner passes it to
     * transformBg, where a value past the end makes data.get throw.
     */
    public static void start(Context context, int index, ArrayList<SignInfoBean> data) {
        Intent intent = new Intent(context, SignInfoDetailActivity.class);
        intent.putParcelableArrayListExtra("data", data);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void SetStatusBarColor() {
        StatusBarUtil.StatusBarDarkMode(this);
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("历史日签");
        AppUtils.initTopLayout(topLayout);
        // A missing "data" extra leaves the banner unset, and a missing "index" defaults to the
        // first page.
        data = getIntent().getParcelableArrayListExtra("data");
        index = getIntent().getIntExtra("index", 0);
        if (data != null) {
            initBanner(data);
        }
        checkPermission();
    }


    private void initBanner(List<SignInfoBean> data) {
        if (CollectionUtils.isNullOrEmpty(data)) {
            return;
        }

        // Only the banner height is fixed here: w is the screen width less 27dp on each side, h is
        // computed from w by getBaseHeight with 7 and 10, and the width stays MATCH_PARENT.
        int w = DensityUtil.deviceWidth(this) - DensityUtil.dip2px(this, 27f * 2);

        int h = RatioSizeUtils.getBaseHeight(w, 7, 10);


        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        banner.setLayoutParams(linearParams);

        banner.setIndicatorVisible(false);

        banner.setPages(data, new MZHolderCreator<PaddingViewHolder>() {
            @Override
            public PaddingViewHolder createViewHolder() {
                return new PaddingViewHolder();
            }
        });


        // curPage starts at 0 and changes only in this listener, so download and share use the
        // last page the pager reported as selected.
        banner.addPageChangeLisnter(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                curPage = position;
                transformBg(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // transformBg is called directly for the starting page so the background is filled even if
        // no page-selected event follows setCurrentItem.
        banner.getViewPager().setCurrentItem(index);
        transformBg(index);
    }

    /**
     * Loads the picture at position through Glide with a BlurTransformation of radius 25 and
     * sampling 8; with a SimpleTarget the drawable is set into the background ImageView by hand
     * once the load finishes.
     */
    private void transformBg(int position) {
        RequestOptions options = new RequestOptions();
        options.transform(new BlurTransformation(25, 8));
        GlideApp.with(mContext).load(data.get(position).getImg()).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                ivImage.setImageDrawable(resource);
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_sign_info_detail;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        presenter = new SignInfoDetailPresenter();
        presenter.attachView(this);
    }

    /**
     * requestEach emits one Permission result for the single permission asked for. A grant creates
     * the download helper; a denial after which the system would show no rationale (the user chose
     * not to be asked again) shows a toast pointing to settings; a plain denial does nothing, and
     * the next launch asks again.
     */
    private void checkPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            downloadImageHelper = new DownloadImageHelper(SignInfoDetailActivity.this);
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            showCustomToast("应用权限被拒绝，请在设置中打开");
                        }
                    }
                });
    }

    /**
     * Both null checks are needed because the presenter or the download helper may never have been
     * created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (downloadImageHelper != null) {
            downloadImageHelper.destroy();
        }
    }

    /**
     * Builds each banner page: createView inflates the page layout and keeps its ImageView, and
     * onBind loads that page's picture into it, passing placeholder_sign_bg as the fallback image.
     */
    public static class PaddingViewHolder implements MZViewHolder<SignInfoBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding_1, null);
            imageView = (ImageView) view.findViewById(R.id.iv_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, SignInfoBean info) {
            ImageLoaderUtil.display(context, imageView, info.getImg(), R.mipmap.placeholder_sign_bg);
        }
    }


    /**
     * Back finishes the activity; download saves the current page's image only once the permission
     * grant has created a helper, otherwise the tap is ignored; share opens a dialog with the
     * current page's share_img as its icon.
     */
    @OnClick({R.id.ivBack, R.id.iv_download, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.iv_download:
                if (downloadImageHelper != null) {
                    downloadImageHelper.saveImage(data.get(curPage).getImg());
                }
                break;
            case R.id.iv_share:
                ShareBean bean = new ShareBean();
                bean.setShare_icon(data.get(curPage).getShare_img());
                ShareDialog.newInstance(bean).show(getSupportFragmentManager(), "");
                break;
        }
    }
}

/*
 * Hosts the home screen. When the view is set up it embeds a recommendation child fragment in the
 * container, builds the drop-down club menu, attaches a presenter and requests storage permission.
 * Toolbar clicks lead to login, sign history or the integral task screen, or toggle the club menu.
 * Picking a menu item renames the title and hands the chosen club index to the child fragment.
 * Sign-in results from the presenter are cached in AppConfig and shown as a dialog followed by a
 * delayed toast. Refresh, video pausing and back presses are forwarded to the child fragment.
 */
package com.eltator.gamebox.ui.game;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseFragment;
import com.eltator.commonlib.db.entity.GameCategoryBean;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.MainV2Activity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.ClubBean;
import com.eltator.gamebox.bean.SignInfoRespBean;
import com.eltator.gamebox.component.DownloadImageHelper;
import com.eltator.gamebox.rxpermissions.Permission;
import com.eltator.gamebox.rxpermissions.RxPermissions;
import com.eltator.gamebox.ui.game.presenter.HomeFragmentV2Presenter;
import com.eltator.gamebox.ui.game.view.HomeFragmentV2View;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.mine.integral.IntegralTaskActivity;
import com.eltator.gamebox.utils.LogUtil;
import com.eltator.gamebox.widget.HomePopupWindow;
import com.tencent.stat.StatService;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 主界面Fragment
 */
public class HomeFragmentV2 extends BaseFragment implements HomeFragmentV2View, HomePopupWindow.OnMenuItemClickListener {

    /**
     * Created in initData and detached in onDestroy, so it is null until initView has run.
     */
    HomeFragmentV2Presenter presenter;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.split_divider_view)
    View splitDividerView;
    /**
     * Set only once storage permission is granted; otherwise it stays null and images from the
     * sign dialog are not saved.
     */
    DownloadImageHelper downloadImageHelper;

    private HomePopupWindow homePopupWindow;

    RecommendFragment recommendFragment;

    /**
     * Private and assigned only here, so it stays 0, and the positive-index guards in pauseVideo
     * and onBackPressed never skip.
     */
    private int curIndex = 0;
    @BindView(R.id.view_bg)
    View backgroundView;

    public static HomeFragmentV2 newInstance() {
        Bundle args = new Bundle();
        HomeFragmentV2 fragment = new HomeFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_fragment_v2;
    }

    @Override
    protected void initView() {
        recommendFragment = RecommendFragment.newInstance(false);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_container, recommendFragment);
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved, but the transaction may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
        // The popup must exist before the title click handler, refreshClubBeanList or
        // onMenuItemClick use it.
        initHomePopupWindow();
        initData();
        checkPermission();
    }

    private void checkPermission() {
        RxPermissions rxPermission = new RxPermissions(getActivity());
        // requestEach emits one Permission result for each requested permission; only one is
        // requested here.
        rxPermission
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            downloadImageHelper = new DownloadImageHelper(getActivity());
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            showCustomToast("应用权限被拒绝，请在设置中打开");
                        }
                    }
                });
    }

    /**
     * 初始化presenter
     */
    protected void initData() {
        presenter = new HomeFragmentV2Presenter();
        presenter.attachView(this); // 在Presenter层关联View层
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView(); // 在Presenter层解除关联
        }
        if (downloadImageHelper != null) {
            downloadImageHelper.destroy();
        }
    }

    @Override
    public void onGetColumnListFail(String errorStr) {
    }

    @Override
    public void onGetColumnListSuccess(List<GameCategoryBean> titles, List<GameCategoryBean> channelList) {


        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
        }
    }

    @Override
    public void onSignInSuccess(SignInfoRespBean signInfoBean) {
        // 缓存签到信息
        AppConfig.get().setSignInfoBean(signInfoBean);
        // The sign info is cached before the dialog is shown, so it is stored even when the dialog
        // cannot be displayed.
        displaySignDialog(signInfoBean);
    }

    /**
     * Returns early on null data, a detached fragment, or a missing or destroyed fragment manager,
     * because a dialog cannot be shown in those states; anything else that throws is only printed.
     */
    private void displaySignDialog(SignInfoRespBean data) {
        if (data == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        try {
            FragmentManager supportFragmentManager = getActivity()
                    .getSupportFragmentManager();
            if (supportFragmentManager == null) {
                return;
            }
            if (supportFragmentManager.isDestroyed()) {
                return;
            }
            SignDialog signDialog = (SignDialog) SignDialog.newInstance(data)
                    .setDimAmount(0.5f)
                    .show(supportFragmentManager);
            // The listener saves the image only if permission produced a helper; otherwise it does
            // nothing.
            signDialog.setOnDownloadListener(new SignDialog.OnDownloadListener() {
                @Override
                public void onDownload(String imagePath) {
                    if (downloadImageHelper != null) {
                        downloadImageHelper.saveImage(imagePath);
                    }
                }
            });

            // The toast is posted 1000 ms later through the title view. getString throws
            // IllegalStateException if the fragment has been detached by then, which is caught
            // here.
            tcTopBarTitle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        showCustomToast(getString(R.string.msg_sign, data.getDays(), data.getExperiences()), 1);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSignInFail(String errorStr) {
        LogUtil.d("onSignInFail:" + errorStr);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
    }


    /**
     * Forwards to the child fragment with false as its second argument; any exception is printed
     * and swallowed.
     */
    public void refreshData(boolean isRefresh) {
        try {
            if (recommendFragment != null) {
                recommendFragment.refreshData(isRefresh, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses the child's video only while curIndex is 0.
     */
    public void pauseVideo() {
        if (curIndex > 0) {
            return;
        }
        if (recommendFragment != null) {
            recommendFragment.pauseVideo();
        }
    }

    /**
     * Same gate, using the given index: pauseVideo(0) pauses and pauseVideo(1) does nothing.
     */
    public void pauseVideo(int index) {
        if (index > 0) {
            return;
        }
        if (recommendFragment != null) {
            recommendFragment.pauseVideo();
        }
    }


    /**
     * The cast requires the host activity to be MainV2Activity; any other host throws
     * ClassCastException.
     */
    public void loadData() {
        ((MainV2Activity)getActivity()).loadUserInfo();
    }

    /**
     * Returns the child's answer, and false when curIndex is positive, when the child is missing
     * or when the call throws.
     */
    public boolean onBackPressed() {
        try {
            if (curIndex > 0) {
                return false;
            }
            if (recommendFragment == null) {
                return false;
            }
            return recommendFragment.onBackPressed();
        } catch (Exception e) {
            return false;
        }
    }


    public void switchFragment(int position) {
    }


    @OnClick({R.id.toolbar_left_image, R.id.toolbar_right_image, R.id.tcTopBarTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_image:
                // Without an access token the user is sent to login instead of sign history.
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(getActivity());
                } else {
                    SignHistoryActivity.start(getActivity());
                }
                break;
            case R.id.toolbar_right_image:
                startSign();
                break;
            case R.id.tcTopBarTitle:
                // When the menu is closed, this flips the arrow up, drops the menu below the
                // divider, shows the background overlay and reports a custom stat event. When it
                // is open, dismiss triggers the listener that restores the arrow and overlay.
                if (!homePopupWindow.isShowing()) {
                    Drawable drawable= getResources().getDrawable(R.mipmap.ic_triangle_up);
                    // setCompoundDrawables does not size the drawable itself, so bounds must be
                    // set or it will not draw.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tcTopBarTitle.setCompoundDrawables(null,null,drawable,null);
                    homePopupWindow.showAsDropDown(splitDividerView, 0, 0);
                    backgroundView.setVisibility(View.VISIBLE);
                    Properties properties= new Properties();
                    properties.setProperty("homepage_topbar_title","首页顶部圈子选项");
                    StatService.trackCustomKVEvent(getContext(),"HomePage",properties);
                }else{
                    homePopupWindow.dismiss();
                }
                break;
        }
    }

    private void initHomePopupWindow() {
        homePopupWindow = new HomePopupWindow(getActivity(), this);
        // Runs on every dismissal, including the one in onMenuItemClick, so the down arrow and
        // hidden overlay are restored in one place.
        homePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable drawable= getResources().getDrawable(R.mipmap.ic_triangle_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tcTopBarTitle.setCompoundDrawables(null,null,drawable,null);
                backgroundView.setVisibility(View.GONE);
            }
        });
        homePopupWindow.setData(null);
    }

    /**
     * Logged-in users go to the integral task screen; others are sent to login.
     */
    private void startSign() {
        if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            LoginActivity.start(getContext());
            return;
        }
        startActivity(new Intent(getContext(), IntegralTaskActivity.class));
    }


    private List<ClubBean> clubBeanList;

    /**
     * Requires initView to have created recommendFragment and its list to be non-null; the copy
     * gives the menu its own list.
     */
    public void refreshClubBeanList() {
        clubBeanList = new ArrayList<>(recommendFragment.getClubBeanList());
        homePopupWindow.setData(clubBeanList);
    }


    @Override
    public void onMenuItemClick(ClubBean clubBean, int curClubIndex) {
        homePopupWindow.dismiss();
        // An index of -1 resets the title to the home label; any other index shows that club's
        // name. The index is passed to the child fragment unchanged either way.
        if (curClubIndex == -1) {
            tcTopBarTitle.setText("首页");
        } else {
            tcTopBarTitle.setText(clubBean.getCommunity_name());
        }
        recommendFragment.setCurClubIndex(curClubIndex);
    }
}

/*
 * Lets the signed-in user view and edit their profile: avatar, nickname, sex, phone, password, and
 * whether VIP promotion is shown. initData asks the presenter for the profile, and
 * getUserProfileSuc fills the views and the state that later clicks read, such as the login type
 * and the VIP flags. Each click opens a dialog, starts a child screen for a result, or sends an
 * update through the presenter. Its success callbacks then update the views and the cached user
 * info in AppConfig, and post an editUserInfo event. Avatar images come from ImageChooseHelper,
 * which hands back a cropped bitmap through its finish listener.
 */
package com.eltator.gamebox.ui.mine.Editor.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.commomwidget.CircleImageView;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.Dialog.BaseDialog;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.UploadBean;
import com.eltator.gamebox.bean.UserProfileBean;
import com.eltator.gamebox.rxpermissions.Permission;
import com.eltator.gamebox.rxpermissions.RxPermissions;
import com.eltator.gamebox.ui.mine.Editor.contract.PersonalEditorContract;
import com.eltator.gamebox.ui.mine.Editor.presenter.PersonalEditorPresenter;
import com.eltator.gamebox.utils.ImageChooseHelper;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.SPUtils;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class InformationEditorActivity extends BaseActivity<PersonalEditorPresenter> implements View.OnClickListener, PersonalEditorContract.View {


    /**
     * onActivityResult reacts when resultCode equals the request code, so child screens return
     * these same numbers as their result; ChangePhoneActivity returns RESULT_OK.
     */
    private static final int CHANGE_NICK = 100;
    /**
     * Extra key used both to pass the current nickname to MineNickActivity and to read the new one
     * from its result.
     */
    private static final String NICK = "nick";
    /**
     * Extra key read from ChangePhoneActivity's result data to show the new phone number.
     */
    private static final String PHONE_NUM = "phone";
    private static final int BIND_PHONE = 2;
    private static final int RESETTING_PSW = 32;
    private static final int SETTING_PSW = 31;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.editor_HeadPortrait)
    CircleImageView editorHeadPortrait;
    @BindView(R.id.editor_changePortrait)
    LinearLayout editorChangePortrait;
    @BindView(R.id.editor_nike)
    TextView editorNick;
    @BindView(R.id.editor_changeNike)
    LinearLayout editorChangeNike;
    @BindView(R.id.editor_sex)
    TextView editorSex;
    @BindView(R.id.editor_changeSex)
    LinearLayout editorChangeSex;
    @BindView(R.id.editor_phone)
    TextView editorPhone;
    @BindView(R.id.editor_changePhone)
    LinearLayout editorChangePhone;
    @BindView(R.id.editor_changePsw)
    LinearLayout editorChangePsw;
    @BindView(R.id.editor_Binding)
    TextView editorBinding;
    @BindView(R.id.editor_changeBinding)
    LinearLayout editorChangeBinding;
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    @BindView(R.id.setting_psw)
    TextView mSettingPsw;
    @BindView(R.id.switch_button)
    ImageView mSwitchButton;
    private Bitmap mBitmap;
    private String mSex;
    private ImageChooseHelper mImageChooseHelper;
    private String SIGN_KEY = "YOUR_SIGN_KEY";
    private String filePath;
    private String mFilePath;
    private int can_set_nickname;
    /**
     * Login type from the profile: 2 opens SettingPswActivity, 1 opens ChangePswActivity, and any
     * other value blocks password changes.
     */
    private int mIs_login_type;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_informationeditor;
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("编辑资料");

        // The helper crops the chosen image to 160 by 160 at quality 100; the upload later
        // recompresses it at JPEG quality 40.
        mImageChooseHelper = new ImageChooseHelper(this);
        mImageChooseHelper.setCrop(true);
        mImageChooseHelper.setImageConfigProvider(new ImageChooseHelper.ImageConfigProvider() {
            @Override
            public String getFilePath() {
                return "/" + getPackageName();
            }

            @Override
            public String getAuthority() {
                // Authority for FileProvider content URIs; it must match the provider declared in
                // the manifest, or camera capture cannot hand out a file URI.
                return "com.eltator.gamebox.fileprovider";
            }

            @Override
            public int getCompressQuality() {
                return 100;
            }

            @Override
            public int getHeight() {
                return 160;
            }

            @Override
            public int getWidth() {
                return 160;
            }
        });
    }

    @Override
    protected void initData() {
        // The response arrives in getUserProfileSuc or getUserProfileFail; until then,
        // mIs_login_type and isVip keep their default of 0.
        mPresenter.getUserProfile(AppConfig.get().getAccessToken());
    }

    @Override
    protected void initListener() {
        //屏蔽VIP入口
        ll_vip.setVisibility(View.GONE);
        editorChangePortrait.setOnClickListener(this);
        editorChangeNike.setOnClickListener(this);
        editorChangeSex.setOnClickListener(this);
        editorChangePhone.setOnClickListener(this);
        editorChangePsw.setOnClickListener(this);
        editorChangeBinding.setOnClickListener(this);
        editorChangePortrait.setOnClickListener(this);
        editorChangePortrait.setOnClickListener(this);
        mSwitchButton.setOnClickListener(this);
        mImageChooseHelper.setOnFinishChooseAndCropImageListener(new ImageChooseHelper.OnFinishChooseAndCropImageListener() {
            @Override
            public void onFinish(Bitmap bitmap, File file) {
                // filePath and mBitmap are held until setUserAvatarSuc, which puts the bitmap on
                // screen and the path into the cached user info only once the server accepts the
                // avatar.
                filePath = file.getPath();
                mBitmap = bitmap;
                showCustomProgressDialog("正在上传图片");
                // The avatar is sent as a JPEG data URI, "data:image/jpeg;base64,<payload>", not as a
                // file upload.
                mPresenter.setUserAvatar(AppConfig.get().getAccessToken(), "data:image/jpeg;base64," + Bitmap2StrByBase64(bitmap));

            }
        });
    }

    /**
     * Compresses the bitmap to JPEG at quality 40 and Base64-encodes the bytes; with
     * Base64.DEFAULT the Android encoder wraps the output into lines.
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();//输出流
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);//参数：图片格式、图片质量、输出流
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    private void uploadSuc(UploadBean bean) {
        // Sends the uploaded file's URL as the avatar value, instead of a data URI.
        String url = bean.getData().getInfo().getUrl();
        mPresenter.setUserAvatar(AppConfig.get().getAccessToken(), url);
    }

    private void uploadFail(String errorMessage) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editor_changePortrait:
                initPortraitDialog();
                break;
            case R.id.editor_changeNike:
                CharSequence nick = editorNick.getText();
                Intent intent = new Intent(this, MineNickActivity.class);
                intent.putExtra(NICK, nick);
                // The reply is handled in onActivityResult only when MineNickActivity also sets
                // its result code to CHANGE_NICK.
                startActivityForResult(intent, CHANGE_NICK);
                break;
            case R.id.editor_changeSex:
                initSexDialog();
                break;
            case R.id.editor_changePhone:

                startActivityForResult(new Intent(this, ChangePhoneActivity.class), BIND_PHONE);
                break;
            case R.id.editor_changePsw:
                // Example: a profile with login_type 2 opens SettingPswActivity; after it returns
                // 31, onActivityResult sets the type to 1, so the next click opens
                // ChangePswActivity.
                if (2 == mIs_login_type) {


                    startActivityForResult(new Intent(this, SettingPswActivity.class), SETTING_PSW);
                } else if (1 == mIs_login_type) {
                    startActivityForResult(new Intent(this, ChangePswActivity.class), RESETTING_PSW);
                } else {
                    showCustomToast("第三方登陆不能修改");

                }
                break;
            case R.id.switch_button:
                //是否开启VIP
                if (isVip==0){
                    BaseDialog baseDialog = new BaseDialog("您还不是VIP", "", "我知道了","取消",true);
                    baseDialog.show(getSupportFragmentManager(), null);
                    baseDialog.setPositiveOnClickListener(new BaseDialog.PositiveOnClickListener() {
                        @Override
                        public void PositiveOnClick() {
                            baseDialog.dismiss();
                        }
                    });
                }else {
                    // Clicks stay off until setVipShowSuc or setVipShowFail turns them back on, so
                    // one request finishes before the next is sent.
                    mSwitchButton.setClickable(false);
                    // Sends the opposite of the current state: "0" when the switch shows on, "1"
                    // when it shows off.
                    mPresenter.setVipShow(SPUtils.getUserToken(this),mIsShow_MIP?"0":"1");
                }

                break;
            default:
                break;
        }
    }


    @Override
    public void getUserProfileSuc(UserProfileBean bean) {
        UserProfileBean.DataBean.InfoBean info = bean.getData().getInfo();
        if (info==null)return;
        // editorHeadPortrait is null after the view binding's unbind, so a response arriving after
        // that is dropped here.
        if (editorHeadPortrait==null)return;

        can_set_nickname = info.getCan_set_nickname();
        ImageLoaderUtil.displayAvatar(this,editorHeadPortrait,info.getAvatar(), R.mipmap.img_defaultpicture);

        editorNick.setText(info.getNickname());
        editorPhone.setText(info.getPhone());

        isVip = info.getIs_vip();

        // Sex codes map as 0 to "男", 1 to "女", and anything else to "保密"; initSexDialog and
        // setUserSexSuc use the same mapping in reverse.
        if (info.getSex() == 0) {
            editorSex.setText("男");
            mSex = "男";
        } else if (1 == info.getSex()) {
            mSex = "女";
            editorSex.setText("女");
        } else {
            mSex = "保密";
            editorSex.setText("保密");
        }

       mIs_login_type = info.getLogin_type();
       if (2==mIs_login_type){
           mSettingPsw.setText("设置");
       }else if (1==mIs_login_type){
           mSettingPsw.setText("修改");
       }else {
           mSettingPsw.setText("第三方登陆不能修改");
       }

       //是否屏蔽vip宣传
        mIs_show_vip = info.getIs_show_vip();
        // The switch shows on only when both flags are nonzero; for example, is_show_vip 1 with
        // is_vip 0 shows it off.
        if (mIs_show_vip==0||isVip==0){
            mIsShow_MIP=false;
            mSwitchButton.setImageResource(R.drawable.icon_switch_off);
        }else {
            mIsShow_MIP=true;
            mSwitchButton.setImageResource(R.drawable.icon_switch_on);
        }


    }

    @Override
    public void getUserProfileFail(String s) {
        dismissProgress();
    }


    @Override
    public void setUserAvatarSuc() {
        dismissProgressDialog();
        // The cached avatar is set to the local cropped file path, not a server URL, and only when
        // a path was recorded.
        if (AppConfig.get() != null && AppConfig.get().getUserInfo() != null)
            if (!TextUtils.isEmpty(filePath))
                AppConfig.get().getUserInfo().setAvatar(filePath);
        editorHeadPortrait.setImageBitmap(mBitmap);
        mRxManager.post("editUserInfo", true);
    }

    @Override
    public void setUserAvatarFail(String s) {
        dismissProgress();
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setUserSexSuc() {
        // mSex was already set to the new choice in initSexDialog before the request was sent, so
        // it is mapped back to the code 0, 1 or 2 here.
        if (!TextUtils.isEmpty(mSex)) {
            editorSex.setText(mSex);
            if (mSex.equals("男")) {
                AppConfig.get().getUserInfo().setSex(0);
            } else if (mSex.equals("女")) {
                AppConfig.get().getUserInfo().setSex(1);
            } else {
                AppConfig.get().getUserInfo().setSex(2);
            }
        }
        mRxManager.post("editUserInfo", true);
    }

    @Override
    public void setUserSexFail(String s) {
        // Restores mSex to the shown value, so picking the same choice again is not skipped by the
        // equality check in initSexDialog.
        mSex = editorSex.getText().toString();
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }


    @Override
    public void eitorSuc() {

    }

    @Override
    public void eitorFail(String s) {

    }

    @Override
    public void setVipShowSuc() {
        mSwitchButton.setClickable(true);
        // mIsShow_MIP still holds the state from before the request, so the icon is set to the
        // opposite state and then the flag is flipped.
        if (mIsShow_MIP){
            mSwitchButton.setImageResource(R.drawable.icon_switch_off);
        }else {
            mSwitchButton.setImageResource(R.drawable.icon_switch_on);
        }
        mIsShow_MIP=!mIsShow_MIP;
        //更新缓存数据
        AppConfig.get().getUserInfo().setIs_show_vip(mIsShow_MIP ? 1 : 0);
        mRxManager.post("editUserInfo", true);
    }

    @Override
    public void setVipShowFail(String msg) {
        mSwitchButton.setClickable(true);
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //更新昵称
        if (requestCode == CHANGE_NICK && resultCode == CHANGE_NICK) {
            editorNick.setText(data.getStringExtra(NICK));
            if (AppConfig.get() != null && AppConfig.get().getUserInfo() != null)
                AppConfig.get().getUserInfo().setNickname(data.getStringExtra(NICK));
            mRxManager.post("editUserInfo", true);
        }
        //绑定手机
        if (requestCode == BIND_PHONE && resultCode == RESULT_OK) {
            editorPhone.setText(data.getStringExtra(PHONE_NUM));
        }
        //设置密码
        if (requestCode == SETTING_PSW && resultCode == SETTING_PSW) {

            // A password now exists, so later clicks treat the account as type 1 and open
            // ChangePswActivity.
            mIs_login_type = 1;
            mSettingPsw.setText("修改");

        }
        //修改密码
        if (requestCode == RESETTING_PSW && resultCode == RESETTING_PSW) {

            mSettingPsw.setText("修改");

        }

        // Runs for every result, including the nickname, phone and password ones. The helper
        // receives the codes and decides for itself whether they belong to it, but only after
        // storage permissions are granted.
        if (mImageChooseHelper != null) {
             RxPermissions rxPermissions = new RxPermissions(this);
            // requestEach emits one Permission per requested permission, so accept can run twice;
            // the flag passes the result to the helper only on the first granted one.
            final boolean[] handled = {false};
            rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) {

                            if (permission.granted) {
                                if (!handled[0]) mImageChooseHelper.onActivityResult(requestCode, resultCode, data);
                                handled[0] = true;
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                rxPermissions.shouldShowRequestPermissionRationale(InformationEditorActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            } else {
                                showCustomToast("应用权限被拒绝，请在设置中打开");
                            }
                        }
                    });
        }

       }




    /**
     * 显示修改头像
     */
    private void initPortraitDialog() {
        ChangPortraitDialog changPortraitDialog = new ChangPortraitDialog();
        changPortraitDialog.show(getSupportFragmentManager(), "ChangPortraitDialog");
        changPortraitDialog.setTokePhotoListener(new ChangPortraitDialog.TokePhotoListener() {
            @Override
            public void TokePhoto() {
                // Taking a photo goes through the camera permission check first, while choosing
                // from the album starts the helper directly.
                checkPermission(Manifest.permission.CAMERA);
            }
        });
        changPortraitDialog.setAlbumListener(new ChangPortraitDialog.albumListener() {
            @Override
            public void Album() {
                mImageChooseHelper.startImageChoose();
            }
        });
    }

    /**
     * 显示修改性别
     */
    private void initSexDialog() {
        ChangSexDialog changSexDialog = new ChangSexDialog();
        changSexDialog.show(getSupportFragmentManager(), "ChangSexDialog");
        changSexDialog.addDialogListener(new ChangSexDialog.DialogListener() {
            @Override
            public void dialogListener(String s) {
                if (!TextUtils.isEmpty(mSex)) {
                    // Choosing the sex that is already shown sends no request.
                    if (mSex.equals(s)) return;
                }
                mSex = s;
                if ("男".equals(s)) {
                    // Codes sent are "0" for "男", "1" for "女" and "2" for any other choice.
                    mPresenter.setUserSex(SPUtils.getUserToken(InformationEditorActivity.this), String.valueOf(0));
                } else if ("女".equals(s)) {
                    mPresenter.setUserSex(SPUtils.getUserToken(InformationEditorActivity.this), String.valueOf(1));
                } else {
                    mPresenter.setUserSex(SPUtils.getUserToken(InformationEditorActivity.this), String.valueOf(2));
                }
            }
        });
    }

    /**
     * 检查拍照权限
     */

    private void checkPermission(final String permission) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(permission)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission1) {

                        // Granted starts the camera. If the user can still be asked again, nothing
                        // happens. Otherwise a toast points to the system settings.
                        if (permission1.granted) {
                            mImageChooseHelper.startCamearPic();
                        } else if (permission1.shouldShowRequestPermissionRationale) {

                        } else {
                            showCustomToast("应用权限被拒绝，请在设置中打开");
                        }
                    }
                });
    }

    private void checkPermission() {

    }

    /**
     * Current state of the VIP switch, set from the profile and flipped after each successful
     * setVipShow.
     */
    private boolean mIsShow_MIP;
    private int mIs_show_vip;
    /**
     * VIP flag from the profile; 0 shows the not-VIP dialog instead of toggling the switch.
     */
    private int isVip;
}

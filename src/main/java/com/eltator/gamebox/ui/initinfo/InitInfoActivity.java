/*
 * Profile form where the user sets an avatar, nickname, birth date and sex, then submits them as
 * one JSON request. initData picks one of two modes. In first-run mode (the FIRST extra is true)
 * the back button is hidden and built-in defaults are used. In edit mode the fields are prefilled
 * from AppConfig's user info and the skip link is hidden. In both modes initData builds the date
 * picker. Picking a date or sex only updates mBirthDay or mSex and its label, and choosing an
 * avatar runs InitInfoEditAvatar for a result whose path goes into filePath. onSubmit checks the
 * nickname, sends everything to userEditor and, on success, stores the returned user info, posts
 * "editUserInfo" and closes.
 */
package com.eltator.gamebox.ui.initinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.commomwidget.CircleImageView;
import com.eltator.commonlib.commomwidget.StatusBarCompat;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.GetDataObserver;
import com.eltator.gamebox.bean.BaseRespose;
import com.eltator.gamebox.bean.UserInfoBean;
import com.eltator.gamebox.ui.mine.Editor.ui.ChangSexDialog;
import com.eltator.gamebox.utils.DateUtils;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 完善个人信息
 */
public class InitInfoActivity extends BaseActivity {

  @BindView(R.id.etName)
  EditText etName;
  @BindView(R.id.ivAvatar)
  CircleImageView ivAvatar;
  @BindView(R.id.ivBack)
  ImageView ivBack;
  @BindView(R.id.tvBirthday)
  TextView tvBirthday;
  @BindView(R.id.tvSex)
  TextView tvSex;
  @BindView(R.id.tvJump)
  TextView tvJump;

  /**
   * Holds the sex label shown on screen; the same text is sent as "sex" on submit.
   */
  private String mSex = "男";
  private Date mBirthDay;
  private TimePickerView pvTime;
  /**
   * Intent extra key; true selects first-run mode.
   */
  public static String FIRST = "first";
  /**
   * Set by an avatar pick; while it is empty, submit leaves "avatar" out of the request.
   */
  String filePath;

  @Override
  protected void SetStatusBarColor() {
    StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black_bar));
  }

  @Override
  protected int initLayoutId() {
    return R.layout.activity_initinfo;
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initData() {
    boolean isFirst = getIntent().getBooleanExtra(FIRST, false);
    Date birthday = null;
    if (!isFirst) {
      UserInfoBean userInfo = AppConfig.get().getUserInfo();
      ImageLoaderUtil.displayAvatar(this, ivAvatar, userInfo.getAvatar());
      // Server code 0 maps to male, 1 to female, and any other value to the undisclosed label.
      switch (userInfo.getSex()) {
        case 0:
          mSex = "男";
          break;
        case 1:
          mSex = "女";
          break;
        default:
          mSex = "保密";
          break;
      }

      String birth_date = userInfo.getBirth_date();

      if (!TextUtils.isEmpty(birth_date)) {
        try {
          // Only a year-month string parses; on failure birthday stays null and the default date
          // below is used.
          birthday = (new SimpleDateFormat("yyyy-MM")).parse(birth_date);
        } catch (ParseException e) {
          e.printStackTrace();
        }
      }

      etName.setText(userInfo.getNickname());
      tvJump.setVisibility(View.GONE);
    } else {
      ivBack.setVisibility(View.GONE);
    }

    pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {
        mBirthDay = date;
        tvBirthday.setText(DateUtils.getBirthDayString(mBirthDay));
      }
    }).build();

    if (birthday == null) {
      Calendar calendar = Calendar.getInstance();
      // 初始化默认选中
      calendar.set(1980, 1, 0);
      mBirthDay = calendar.getTime();
      pvTime.setDate(calendar);
    } else {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(birthday);
      mBirthDay = birthday;
      pvTime.setDate(calendar);
    }
    tvBirthday.setText(DateUtils.getBirthDayString(mBirthDay));
    tvSex.setText(mSex);

  }

  @Override
  protected void initListener() {

  }

  public void onSubmit(View view) {
    String name = etName.getText().toString();
    // The length check is inclusive: 4 to 16 characters pass, so "abc" is rejected and a
    // 16-character name is accepted.
    if (TextUtils.isEmpty(name) || name.length() < 4 || name.length() > 16) {
      showToast("字符需在4-16个内");
      return;
    }
    Map<String, Object> map = new HashMap<>();

    // The token is added only when one is stored; otherwise the request goes without it.
    if (!TextUtils.isEmpty(
        AppConfig.get().getAccessToken())) {
      map.put("token", AppConfig.get().getAccessToken());
    }

    if (!TextUtils.isEmpty(filePath)) {
      // Re-encodes the bitmap currently shown rather than reading the file at filePath, so the
      // loaded avatar drawable must be a BitmapDrawable.
      String base64String =
          "data:image/jpeg;base64,"+
              Bitmap2StrByBase64(((BitmapDrawable) ivAvatar.getDrawable()).getBitmap());

      map.put("avatar", base64String);
    }

    map.put("nickname", name);
    map.put("birth_date", DateUtils.getBirthDayString(mBirthDay));
    map.put("sex", mSex);

    RequestBody toBody = Api.createRequestBody(JsonUtils.toJson(map));

    showCustomProgressDialog("正在提交资料");
    Api.getDefault().userEditor(toBody)
        .compose(RxUtils.applyIOToMainThreadSchedulers())
        .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new GetDataObserver<BaseRespose<UserInfoBean>>() {
          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          protected void _onNext(BaseRespose<UserInfoBean> response) {
            dismissProgressDialog();

            showToast("提交成功");
            AppConfig.get()
                .setUserInfo(response.getData());
            // Listeners on "editUserInfo" are told to refresh from the user info just stored.
            mRxManager.post("editUserInfo", true);
            finish();
          }

          @Override
          public void _onError(String e) {
            super._onError(e);
            dismissProgressDialog();
            showToast("网络好像不太好，请重新试一下~");
          }
        });
  }

  public void onShowBirthdayDialog(View view) {
    pvTime.show();
  }

  public void onFinish(View view) {
    finish();
  }

  ChangSexDialog sexDialog;

  @OnClick(R.id.ivAvatar)
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ivAvatar:
        // Request code 0; onActivityResult does not check it, so any RESULT_OK result is treated
        // as an avatar pick.
        startActivityForResult(new Intent(this, InitInfoEditAvatar.class), 0);
        break;
    }
  }

  public void onShowSexDialog(View view) {
    sexDialog = new ChangSexDialog();
    sexDialog.addDialogListener(new ChangSexDialog.DialogListener() {
      @Override
      public void dialogListener(String s) {
        // Choosing the value already selected changes nothing.
        if (mSex.equals(s)) {
          return;
        }
        mSex = s;
        tvSex.setText(mSex);
      }
    });
    sexDialog.show(getSupportFragmentManager(), "ChangSexDialog");
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result other than RESULT_OK, such as a cancelled pick, leaves the previous avatar and
    // filePath untouched.
    if (Activity.RESULT_OK != resultCode) {
      // 拍摄取消
      return;
    }

    // 本地图片路径
    filePath = data.getStringExtra("path");
    // filePath has already been overwritten at this point, so a result without a "path" extra
    // drops any earlier pick from the next submit.
    if (filePath != null) {
      ImageLoaderUtil.displayAvatar(getApplicationContext(), ivAvatar, filePath);
    }
  }

  public String Bitmap2StrByBase64(Bitmap bit) {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    // JPEG at quality 40 keeps the upload small; Base64.DEFAULT wraps the encoded text with line
    // breaks.
    bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);
    byte[] bytes = bos.toByteArray();
    return Base64.encodeToString(bytes, Base64.DEFAULT);
  }
}

/*
 * Shows the serial number stored under "serial_number" in shared preferences, split into groups of
 * four characters, and copies the displayed text to the clipboard on request. If the stored value
 * is empty, the serial text view keeps its layout default.
 */
package com.eltator.gamebox.ui.gametoken.more;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.utils.SPUtils;

public class CheakSerialNumberActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.tvSerNumber)
    TextView tvSerNumber;
    @BindView(R.id.tvCopyNum)
    TextView tvCopyNum;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_cheak_serial_number;
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("序列号");
        // SPUtils is read three times, and the value is formatted only when its string form is
        // non-empty.
        if (SPUtils.get(mContext, "serial_number", "").toString() != null && !"".equals(SPUtils.get(mContext, "serial_number", "").toString())) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(SPUtils.get(mContext, "serial_number", "").toString());
            int length = stringBuilder.length();
            // Walking from the end toward the start keeps the lower insertion points valid after
            // each insert. For example, "ABCDEFGH" (length 8) gets a tab at 8 and then at 4,
            // giving "ABCD\tEFGH\t". A length that is a multiple of four therefore ends with a
            // tab.
            for (int i = length; i > 0; i--) {
                if (i % 4 == 0 && i > 0) {
                    stringBuilder.insert(i, "\t");
                }
            }
            tvSerNumber.setText(stringBuilder.toString());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ivBack, R.id.tvCopyNum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvCopyNum://复制
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard receives the displayed text, including the inserted tab
                // separators.
                cmb.setText(tvSerNumber.getText());//将文本内容放到系统剪贴版里。
                Toast.makeText(this, "复制成功，可以发给朋友们了。", Toast.LENGTH_LONG).show();
                break;
        }
    }
}

/*
 * Shows one system notification in full. A caller starts the screen through the static launcher,
 * which puts the notification object into the Intent under one key. initData reads it back and
 * fills the title, content and time views. initView sets the top bar title to a fixed string, and
 * no listeners are attached.
 */
package com.eltator.gamebox.ui.mine.information;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.SystemMsgBean;

/**
 * 消息通知详情（系统消息）
 */
public class NotificationDetailsActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_content)
    TextView text_content;
    @BindView(R.id.text_time)
    TextView text_time;
    private SystemMsgBean.DataBean.ListBean bean;
    /**
     * The launcher and initData share this extra key, so they must use the same string or the
     * lookup finds nothing.
     */
    private static final String SYSTEM = "system";

    public static void startNotificationDetailsActivity(Context context, SystemMsgBean.DataBean.ListBean bean) {
        Intent intent = new Intent(context,NotificationDetailsActivity.class);
        intent.putExtra(SYSTEM,bean);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_notificationdetails;
    }

    @Override
    protected void initView() {
       tcTopBarTitle.setText("系统消息详情");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
       bean = (SystemMsgBean.DataBean.ListBean) getIntent().getSerializableExtra(SYSTEM);
       // With no extra in the Intent, the three text views keep whatever the layout gives them.
       if(bean!=null){
           text_title.setText(bean.getTitle());
           text_content.setText(bean.getContent());
           text_time.setText(bean.getCreate_time());
       }
    }
}

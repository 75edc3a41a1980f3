/*
 * Binds one downloadable game to a list row. setBean shows the game's image and name, reads the
 * stored download record by URL and labels the button from that record's state. A broadcast
 * receiver is registered only while the window is visible, and it rewrites the bean's state, speed
 * text and button label from download broadcasts whose URL matches the bound bean. The receiver
 * maps its four actions to state codes: 1 for starting, 2 for pause, 3 for complete and 0 for
 * delete. showDelete and hideDelete animate the height of a delete strip in the row.
 */
package com.eltator.gamebox.widget;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arialyy.aria.core.download.DownloadEntity;
import com.orhanobut.logger.Logger;
import com.eltator.commonlib.db.entity.DownloadBean;
import com.eltator.commonlib.utils.DensityUtil;
import com.eltator.gamebox.R;
import com.eltator.gamebox.db.DBUtil;
import com.eltator.gamebox.utils.ImageLoaderUtil;

import java.text.DecimalFormat;

public class GameListItemView extends RelativeLayout {


    /**
     * Full pixel height of the delete strip when open, computed once in initView; the animations
     * scale the strip from 0 up to this value.
     */
    private  int height;
    private TextView tvName;
    private TextView tvSpeed;
    private Button btnDownload;
    private TextView tvDelete;
    private ImageView ivGameImg;
    /**
     * Tracks the requested delete-strip state, and it flips as soon as an animation starts, not
     * when the animation finishes.
     */
    private Boolean showDelete = false;
    /**
     * The receiver compares broadcasts against this bean's URL and writes its state, so setBean
     * must run before a download broadcast arrives while the row is visible.
     */
    private DownloadBean bean;


    /**
     * Chains to the three-argument constructor, which inflates the layout and finds the child
     * views.
     */
    public GameListItemView(Context context) {
        this(context, null);
    }




    public GameListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }




    /**
     * Looks up the persisted record by URL so the row reflects progress made before binding. If no
     * record is found, the bean's state and the button label are left as they were, and a stored
     * state outside 0 to 3 also leaves the label unchanged.
     */
    public void setBean(final DownloadBean bean) {
        this.bean = bean;
        ImageLoaderUtil.displaySmallPhoto(getContext(), this.ivGameImg,bean.getFile_img());
        this.tvName.setText(bean.getFileName());
        DownloadBean query = DBUtil.getDownloadBean(bean.getUrl());
        if(query != null){
            // Copies the stored state onto the bound bean so the click handler and later
            // broadcasts start from the persisted value.
            bean.setState(query.getState());
            if(query.getState() == 0){
                btnDownload.setText("下载");
            }else if(query.getState() == 2){
                btnDownload.setText("继续");
            }else if(query.getState() == 1){
                btnDownload.setText("暂停");
            }else if(query.getState() == 3){
                btnDownload.setText("安装");
            }
        }
        btnDownload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bean.getState() != 0 && bean.getState() != 2){
                    bean.getState();
                }
            }
        });
    }







    /**
     * Must run after inflation, because every findViewById here looks up children of the inflated
     * layout.
     */
    private void initView() {
        ivGameImg = findViewById(R.id.ivGameImg);
        tvName = findViewById(R.id.tvName);
        tvSpeed = findViewById(R.id.tvSpeed);
        btnDownload = findViewById(R.id.btnDownload);
        tvDelete = findViewById(R.id.tvDelete);
        // Example: if sp2px returns 42 and dip2px returns 48, the height is 42 + 48 * 2 = 138
        // pixels.
        height = DensityUtil.sp2px(getContext(),14)+DensityUtil.dip2px(getContext(),16)*2;
        // Tapping the open strip collapses it again.
        tvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDelete();
            }
        });

    }


    /**
     * Grows the strip's height from 0 to height linearly over 150 ms; at fraction 0.5 with a
     * height of 138, the strip is (int) 69 pixels tall.
     */
    public void showDelete(){
        ValueAnimator valueAnim = ValueAnimator.ofFloat(0, 1).setDuration(150);
        valueAnim.setInterpolator(new LinearInterpolator());
        valueAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The cast requires tvDelete's parent in the layout to be a LinearLayout; any
                // other parent type throws ClassCastException here.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvDelete.getLayoutParams();
                layoutParams.width = LayoutParams.MATCH_PARENT;
                layoutParams.height = (int) (height *  (float) animation.getAnimatedValue());
                tvDelete.setLayoutParams(layoutParams);
            }
        });
        valueAnim.start();
        showDelete = true;
    }


    /**
     * Mirrors showDelete, running from 1 to 0 so the strip ends at 0 pixels; it does not cancel a
     * showDelete animation that is still running.
     */
    public void hideDelete(){
        ValueAnimator valueAnim = ValueAnimator.ofFloat(1, 0).setDuration(150);
        valueAnim.setInterpolator(new LinearInterpolator());
        valueAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvDelete.getLayoutParams();
                layoutParams.width = LayoutParams.MATCH_PARENT;
                layoutParams.height = (int) (height *  (float) animation.getAnimatedValue());
                tvDelete.setLayoutParams(layoutParams);
            }
        });
        valueAnim.start();
        showDelete = false;
    }


    public Boolean getShowDelete() {
        return showDelete;
    }

    /**
     * Guards unregisterReceiver so it is only called after a matching registration.
     */
    private boolean receiverRegistered = false;

    /**
     * Ignores broadcasts whose entity URL differs from the bound bean's, then checks the action
     * against the four download actions. Each matching branch sets the bean's state and updates
     * the button label, and every branch except complete also sets the speed text.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadEntity entity = intent.getParcelableExtra("data");
            if(!entity.getUrl().equals(bean.getUrl())){
                return;
            }
            if(intent.getAction().equals("ACTION_DOWNLOAD_STARTING")){
                bean.setState(1);
                DecimalFormat format = new DecimalFormat("0.00");
                // The percentage is currentProgress * 100 / fileSize, formatted to two decimals;
                // 512 of 2048 bytes gives 25.00, shown after the speed text.
                tvSpeed.setText(entity.getConvertSpeed()+"（"+format.format((float)(entity.getCurrentProgress()*100) / entity.getFileSize())+"%）");
                btnDownload.setText("暂停");
                //更新信息
                DownloadBean storedBean = DBUtil.getDownloadBean(bean.getUrl());
                if(storedBean != null && TextUtils.isEmpty(storedBean.getFile_img())){
                    storedBean.setFile_img(bean.getFile_img());
                    DBUtil.updateDownload(storedBean);
                }

            }
            if(intent.getAction().equals("ACTION_DOWNLOAD_PAUSE")){
                Logger.e("暂停");
                tvSpeed.setText("已暂停");
                bean.setState(2);
                btnDownload.setText("继续");
            }
            if(intent.getAction().equals("ACTION_DOWNLOAD_DELETE")){
                Logger.e("取消");
                bean.setState(0);
                // Also clears the bean's id and the speed text, returning the row to its state-0
                // label.
                bean.setId(null);
                tvSpeed.setText("");
                btnDownload.setText("下载");
            }
            if(intent.getAction().equals("ACTION_DOWNLOAD_COMPLETE")){
                Logger.e("完成");
                bean.setState(3);
                btnDownload.setText("安装");

            }
        }
    };


    /**
     * Inflates layout_game_list_item directly into this view with attachToRoot set to true, then
     * wires the children. The receiver field already exists here because field initializers run
     * before the constructor body.
     */
    public GameListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_game_list_item,this,true);
        initView();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Registers for the four download actions when the window becomes visible and unregisters
        // on any other visibility, so the row reacts to broadcasts only while it is shown.
        if(visibility == View.VISIBLE){
            IntentFilter filter = new IntentFilter("ACTION_DOWNLOAD_STARTING");
            filter.addAction("ACTION_DOWNLOAD_PAUSE");
            filter.addAction("ACTION_DOWNLOAD_COMPLETE");
            filter.addAction("ACTION_DOWNLOAD_DELETE");
            getContext().registerReceiver(receiver,filter);
            receiverRegistered = true;
        }else if(receiverRegistered){
            getContext().unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }
}

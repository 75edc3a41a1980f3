/*
 * Compound view that inflates an upload status layout into itself and switches it between waiting,
 * uploading, failed and finished states. Each state setter sets the container background, shows or
 * hides the progress bar and retry icon, and updates the label. Only the finished state changes
 * the view's own visibility, hiding it entirely; none of the other setters make it visible again.
 */
package com.eltator.gamebox.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltator.commonlib.commomwidget.RoundProgressBar;
import com.eltator.gamebox.R;

public class UpLoadStatusView extends LinearLayout {

    RoundProgressBar pbUpload;
    TextView tvUploadStatus;
    ImageView ivReUnload;
    ConstraintLayout clUpLoadStatus;
    private Unbinder unbinder;

    private Context mContext;

    public UpLoadStatusView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public UpLoadStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public UpLoadStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Child views are looked up after the layout is inflated into this view, so the layout must
     * contain all four ids.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_upload_status, this);

        pbUpload = findViewById(R.id.pbUpload);
         tvUploadStatus = findViewById( R.id.tvUploadStatus);
         ivReUnload = findViewById(R.id.ivReUnload);
         clUpLoadStatus = findViewById(R.id.clUpLoadStatus);
    }

    /**
     * Shows the progress bar with the given value and the uploading label; the retry icon is
     * hidden.
     */
    public void setUploadProgress(int progress) {
        clUpLoadStatus.setBackgroundResource(R.color.record_progress_bg);
        ivReUnload.setVisibility(View.GONE);
        pbUpload.setVisibility(View.VISIBLE);
        pbUpload.setProgress(progress);
        tvUploadStatus.setText("上传中");
    }

    /**
     * Leaves the label unchanged and hides the whole view.
     */
    public void setUploadflish() {
        clUpLoadStatus.setBackgroundResource(R.color.transparency);
        ivReUnload.setVisibility(View.GONE);
        pbUpload.setVisibility(View.GONE);
        setVisibility(View.GONE);
    }

    /**
     * Swaps the progress bar for the retry icon and shows the re-upload label.
     */
    public void setUploadError() {
        clUpLoadStatus.setBackgroundResource(R.color.record_progress_bg);
        ivReUnload.setVisibility(View.VISIBLE);
        pbUpload.setVisibility(View.GONE);
        tvUploadStatus.setText("重新上传");
    }

    /**
     * Resets progress to 0 so a value from an earlier upload is not shown while waiting.
     */
    public void setWaitUpLoad() {
        clUpLoadStatus.setBackgroundResource(R.color.record_progress_bg);
        ivReUnload.setVisibility(View.GONE);
        pbUpload.setVisibility(View.VISIBLE);
        pbUpload.setProgress(0);
        tvUploadStatus.setText("等待上传");
    }

}

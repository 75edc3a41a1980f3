/*
 * Shows a day-sign image in a dialog with close, history, share and download actions. newInstance
 * stores the SignInfoRespBean in the fragment arguments, and onCreate reads it back into dataBean.
 * convertView then sizes and loads the image and wires the four clickable ids to onClick. Download
 * is handed to an outside listener set with setOnDownloadListener; the other actions are handled
 * here.
 */
package com.eltator.gamebox.ui.game;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.eltator.commonlib.utils.DensityUtil;
import com.eltator.gamebox.Dialog.ShareDialog;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.ShareBean;
import com.eltator.gamebox.bean.SignInfoRespBean;
import com.eltator.gamebox.utils.ImageLoaderUtil;

public class SignDialog extends BaseNiceDialog implements View.OnClickListener {
    private ImageView ivImage;
    private SignInfoRespBean dataBean;
    private OnDownloadListener listener;

    /**
     * Passing data through arguments lets it be restored when the system recreates the dialog;
     * create instances only here, since onCreate expects the key to be present.
     */
    public static SignDialog newInstance(SignInfoRespBean data) {
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        SignDialog dialog = new SignDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBean = getArguments().getParcelable("data");
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_day_sign;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        ivImage = holder.getView(R.id.iv_image);
        FrameLayout.LayoutParams layoutParams;
        // The image takes two thirds of the device height, rounded down by integer division: 1920
        // gives 1280.
        int height = DensityUtil.deviceHeight(getActivity()) * 2 / 3;
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        ivImage.setLayoutParams(layoutParams);
        ImageLoaderUtil.displayNoHolder(getContext(), ivImage, dataBean.getImg());
        holder.setOnClickListener(R.id.iv_close, this);
        holder.setOnClickListener(R.id.ll_sign_history, this);
        holder.setOnClickListener(R.id.fl_share, this);
        holder.setOnClickListener(R.id.fl_download, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_download:
                // The listener is read at click time, so it may be set after the dialog is shown;
                // with none set, download does nothing.
                if (listener != null) {
                    listener.onDownload(dataBean.getImg());
                }
                break;
            case R.id.fl_share:
                ShareBean mShareBean = new ShareBean();
                // Only the share image is copied into the bean; the other share fields stay unset.
                mShareBean.setShare_icon(dataBean.getShare_img());
                ShareDialog shareDialog = ShareDialog.newInstance(mShareBean);
                shareDialog.show(getActivity().getSupportFragmentManager(), "");
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_sign_history:
                SignHistoryActivity.start(getContext());
                break;
        }
    }

    public interface OnDownloadListener {
        void onDownload(String imgUrl);
    }

    public void setOnDownloadListener(OnDownloadListener listener) {
        this.listener = listener;
    }
}

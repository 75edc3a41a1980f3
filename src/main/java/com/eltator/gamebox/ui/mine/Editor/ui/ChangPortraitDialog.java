/*
 * Shows a bottom sheet with two ways to pick a new portrait, taking a photo or choosing from the
 * album, plus a cancel row. The host registers one callback per option through the two setters
 * before the dialog is shown. initView wires each row to its callback, and the dialog closes
 * itself only after that callback has run. Cancel dismisses without calling anything.
 */
package com.eltator.gamebox.ui.mine.Editor.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseBottomDialog;

public class ChangPortraitDialog extends BaseBottomDialog {

    @BindView(R.id.changePortrait_tokePhoto)
    TextView changePortraitTokePhoto;
    @BindView(R.id.changePortrait_album)
    TextView changePortraitAlbum;
    @BindView(R.id.changePortrait_cancel)
    TextView changePortraitCancel;

    private TokePhotoListener mTokePhotoListener;
    private albumListener mAlbumListener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_change_portrait;
    }

    @Override
    public void initView() {
        changePortraitCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        changePortraitTokePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on this row does nothing and the dialog stays open;
                // the album row below behaves the same way.
                if (mTokePhotoListener != null) {
                    mTokePhotoListener.TokePhoto();
                    dismiss();
                }
            }
        });
        changePortraitAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAlbumListener != null) {
                    mAlbumListener.Album();
                    dismiss();
                }
            }
        });
    }

    public void setTokePhotoListener(TokePhotoListener tokePhotoListener) {
        this.mTokePhotoListener = tokePhotoListener;
    }

    public void setAlbumListener(albumListener albumListener) {
        this.mAlbumListener = albumListener;
    }

    public interface TokePhotoListener {
        void TokePhoto();
    }

    public interface albumListener {
        void Album();
    }

}

/*
 * newInstance packs the title, the notes and the two flags into the arguments bundle; convertView
 * reads them back when the library binds the layout. It sets the texts, labels the button as
 * install or update, and hides the close button for a forced update. A tap on update reports the
 * forced flag to the listener, while close only dismisses. The listener is a plain field, so each
 * instance needs its own setOnVersionUpdateListener call.
 */
package com.eltator.gamebox.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eltator.gamebox.R;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

/**
 * Tells of a new version: its title and notes, with an update button (install, when the package
 * is downloaded already) and, unless the update is forced, a close button.
 */
public class VersionUpdateDialog extends BaseNiceDialog {
    private OnVersionUpdateListener onVersionUpdateListener;

    public static VersionUpdateDialog newInstance(String title, String content, boolean isDownloaded) {
        // The three-argument form is a non-forced update.
        return newInstance(title, content, isDownloaded, false);
    }

    public static VersionUpdateDialog newInstance(String title, String content, boolean isDownloaded, boolean isForceUpdate) {
        VersionUpdateDialog dialog = new VersionUpdateDialog();
        // The values go into the arguments bundle, which the platform keeps with the fragment,
        // rather than into fields.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putBoolean("isDownloaded", isDownloaded);
        args.putBoolean("isForceUpdate", isForceUpdate);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_version_update;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        Bundle args = getArguments();
        // Final so that the click listener below can read it.
        final boolean isForceUpdate = args.getBoolean("isForceUpdate");
        holder.<TextView>getView(R.id.tv_title).setText(args.getString("title"));
        holder.<TextView>getView(R.id.tv_content).setText(args.getString("content"));
        // isDownloaded only picks the label; the listener is not told which label was shown.
        holder.<TextView>getView(R.id.tv_update).setText(args.getBoolean("isDownloaded") ? R.string.version_install : R.string.version_update);
        holder.getView(R.id.tv_close).setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
        holder.setOnClickListener(R.id.tv_update, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A forced update keeps the dialog up until the new version is installed.
                if (!isForceUpdate) {
                    dialog.dismiss();
                }
                if (onVersionUpdateListener != null) {
                    // Without a listener, the button only closes a non-forced dialog and does
                    // nothing for a forced one.
                    onVersionUpdateListener.onVersionUpdate(isForceUpdate);
                }
            }
        });
        holder.setOnClickListener(R.id.tv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button is hidden for a forced update, so this runs only for optional
                // ones.
                dialog.dismiss();
            }
        });
    }

    /**
     * Read when the button is tapped, so it may be set after the dialog is shown.
     */
    public void setOnVersionUpdateListener(OnVersionUpdateListener onVersionUpdateListener) {
        this.onVersionUpdateListener = onVersionUpdateListener;
    }

    public interface OnVersionUpdateListener {
        void onVersionUpdate(boolean isForceUpdate);
    }
}

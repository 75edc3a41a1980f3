/*
 * Stand-in for NiceDialog (com.othershe.nicedialog), which no registry serves: written for this
 * project from its callers, with only the members that they use.
 */
package com.othershe.nicedialog;

import android.util.SparseArray;
import android.view.View;

/** Finds and caches the views of a dialog's layout. */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolder(View view) {
        convertView = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}

package com.eltator.gamebox.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltator.gamebox.R;
import com.eltator.gamebox.utils.DisplayUtil;

/**
 * Footer row of a LoadMoreWrapper list: it says that the next page is loading, or shows the end
 * text once there are no more pages.
 */
public class LoadMoreView extends TextView {

    public LoadMoreView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(40)));
        setGravity(Gravity.CENTER);
        setTextColor(getResources().getColor(R.color.color999999));
        setLoading();
    }

    public void setLoading() {
        setText(R.string.load_more_loading);
    }

    public void setLoadEndText(String text) {
        setText(text);
    }
}

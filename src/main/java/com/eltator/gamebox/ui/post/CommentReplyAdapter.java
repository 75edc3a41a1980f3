/*
 * Renders each reply as one line of linked text: the author name, an optional reply marker with
 * the replied-to name, then the content. convertViewItem builds HTML links tagged send, other,
 * reply and content. Html.fromHtml turns each link into a URLSpan, and each URLSpan is then
 * swapped for a CommentTextSpan that carries the row position and the shared textClickListener.
 * Taps and long presses go to the listener together with the parentPosition set by the owner.
 */
package com.eltator.gamebox.ui.post;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.bean.ReplyInfoBean;
import com.eltator.gamebox.utils.LogUtil;
import com.eltator.gamebox.widget.CommentTextSpan;
import com.eltator.gamebox.widget.CustomLinkMovementMethod;

import java.util.List;

public class CommentReplyAdapter extends CommonAdapter<ReplyInfoBean> {

    private int parentPosition;

    private OnCommentItemListener listener;

    public CommentReplyAdapter(int layoutResId, List<ReplyInfoBean> data) {
        super(layoutResId, data);
    }

    /**
     * position is the row given to setPosition, and name is the link's href tag. For example, tag
     * send gives onUserNameClick with isSend true, and tag reply gives it with isSend false.
     */
    CommentTextSpan.OnTextClickListener textClickListener = new CommentTextSpan.OnTextClickListener() {
        @Override
        public void onTextClick(View view, int position, String name) {
            LogUtil.d("type:" + position + "," + name);
            if (name.equals("other") || name.equals("content")) {
                if (listener != null)
                    listener.onCommentClick(parentPosition, position, getItem(position));
            } else {
                if (listener != null)
                    listener.onUserNameClick(parentPosition, name.equals("send"), getItem(position));
            }
        }
    };

    @Override
    public void convertViewItem(final BaseViewHolder helper, ReplyInfoBean item) {
        TextView tvContent = helper.getView(R.id.tv_text);
        StringBuilder builder = new StringBuilder();
        // Names are HTML-escaped, so a name containing < or & stays plain text and is not read as
        // markup.
        if (!TextUtils.isEmpty(item.getNickname()))
            builder.append("<a href='send'>" + TextUtils.htmlEncode(item.getNickname()) + "</a>");
        if (!TextUtils.isEmpty(item.getReply_nickname())) {
            builder.append("<a href='other'>" + " 回复 " + "</a>");
            builder.append("<a href='reply'>" + TextUtils.htmlEncode(item.getReply_nickname()) + "</a>");
        }
        // The content goes through String.valueOf, so a null content is shown as the text null
        // instead of throwing.
        builder.append(": ")
                .append("<a href='content'>" + TextUtils.htmlEncode(String.valueOf(item.getContent())) + " " + "</a>");
        tvContent.setText(Html.fromHtml(builder.toString()));
        tvContent.setMovementMethod(CustomLinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.parseColor("#FFD9D9D9"));
        CharSequence text = tvContent.getText();
        //设置超链接
        int end = text.length();
        Spannable sp = (Spannable) tvContent.getText();
        URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
        // The copy keeps the characters, but clearSpans removes every span, so only the
        // CommentTextSpans added below remain. Their offsets still come from sp.
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        style.clearSpans();
        for (URLSpan url : urlSpans) {
            CommentTextSpan textSpan = new CommentTextSpan(url.getURL(), textClickListener);
            // getLayoutPosition is this row's index in the list, and the click listener passes it
            // to getItem.
            textSpan.setPosition(helper.getLayoutPosition());
            style.setSpan(textSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(style);
        tvContent.setFocusable(false);
        // The tag stores the row so the long-click handler can read the current position from the
        // view.
        tvContent.setTag(helper.getLayoutPosition());
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                LogUtil.d("onLongClick");
                Integer position = (Integer) view.getTag();
                CustomLinkMovementMethod.getInstance().removeBackgroundColorSpan((TextView) view);
                if (listener != null)
                    listener.onCommentLongClick(parentPosition, position, getItem(position));
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    /**
     * The same parentPosition is passed with every row's callbacks, so it must be set before rows
     * are clicked for the right parent to be reported.
     */
    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setListener(OnCommentItemListener listener) {
        this.listener = listener;
    }

    public interface OnCommentItemListener {
        //点击评论
        void onCommentClick(int parentPosition, int childPosition, ReplyInfoBean bean);

        //点击评论用户名称
        void onUserNameClick(int parentPosition, boolean isSend, ReplyInfoBean bean);

        //长按评论内容
        void onCommentLongClick(int parentPosition, int childPosition, ReplyInfoBean bean);
    }
}

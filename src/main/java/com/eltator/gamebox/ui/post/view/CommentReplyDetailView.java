/*
 * Callback contract a presenter uses to report the results of loading a reply thread, posting a
 * comment, deleting a comment and liking back to the screen; each of these four operations has a
 * success method and a failure method, and every failure carries only a message.
 */
package com.eltator.gamebox.ui.post.view;

import com.eltator.gamebox.bean.ReplyDetailBean;
import com.eltator.gamebox.bean.ReplyInfoBean;
import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

import java.util.List;

public interface CommentReplyDetailView extends MvpView {

    void onGetCommentListSuccess(ReplyDetailBean replyInfo, List<ReplyInfoBean> list);

    void onCommentSuccess(int parentId, boolean isReply);

    void onDeleteCommentSuccess(int position);

    void onLikeSuccess(boolean isLike, int position);

    void onLikeFail(String msg);

    void onGetCommentListFail(String msg);

    void onCommentFail(String msg);

    void onDeleteCommentFail(String msg);

}

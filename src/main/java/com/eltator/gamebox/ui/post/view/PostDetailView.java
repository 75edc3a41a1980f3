/*
 * Callback contract for a post detail screen: a presenter reports the results of loading the post
 * and its comment pages, commenting, deleting, subscribing, liking and sending integral back
 * through these methods. Most operations pair a success method, which carries data or a list
 * position, with a failure method that carries only a message.
 */
package com.eltator.gamebox.ui.post.view;

import com.eltator.gamebox.bean.CommentBean;
import com.eltator.gamebox.bean.PageInfoBean;
import com.eltator.gamebox.bean.PostDetailBean;
import com.eltator.gamebox.bean.UserAvatarBean;
import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

import java.util.List;

public interface PostDetailView extends MvpView {

    void onGetDataListSuccess(List<UserAvatarBean> infoList, PostDetailBean postDetailBean);

    void onGetCommentListSuccess(PageInfoBean pageInfoBean, List<CommentBean> list);

    void onCommentSuccess(int parentId, boolean isPraise, int position, CommentBean commentBean);

    void onDeleteCommentSuccess(int parentId, int position, CommentBean commentBean);

    void onSubscribeSuccess(boolean isSubscribe);

    void onLikeSuccess(boolean isLike, int position);

    void onGetDataListFail(String msg);

    void onGetCommentListFail(String msg);

    void onCommentFail(String msg);

    void onDeleteCommentFail(String msg);

    void onSubscribeFail(String msg);

    void onLikeFail(String msg);

    void onGetIntegralInfoFail(String msg);

    void onGetIntegralInfoSuccess(List<Integer> numList, int position);

    /**
     * Reports progress alone; this interface pairs it with no success or failure method.
     */
    void onSendImageProgress(int progress);

    void onSendIntegralSuccess(int sendPosition);

    void onSendIntegralFail(String msg);

    void onSendPostFail(String msg);
}

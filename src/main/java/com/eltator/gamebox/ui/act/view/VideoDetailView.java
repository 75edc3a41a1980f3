/*
 * Callback contract for a video detail screen, with one success callback and one failure callback
 * for each action: liking, loading the video, following, posting comments, listing comments,
 * reading point options and sending points. Each failure callback carries a message string, and
 * the like and follow successes report the resulting state as a boolean.
 */
package com.eltator.gamebox.ui.act.view;

import com.eltator.gamebox.bean.CommentBean;
import com.eltator.gamebox.bean.PageInfoBean;
import com.eltator.gamebox.bean.ShootVideoDetail;
import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

import java.util.List;

public interface VideoDetailView extends MvpView {
    void onLikeSuccess(boolean isLikeState);

    void onLikeFail(String msg);

    void onGetDataListSuccess(ShootVideoDetail videoData);

    void onGetDataListFail(String msg);

    void onSubscribeSuccess(boolean isAttention);

    void onSubscribeFail(String msg);

    void onCommentSuccess();

    void onCommentFail(String msg);

    void onGetCommentListSuccess( PageInfoBean pageInfoBean,List<CommentBean> commentBeans);

    void onGetCommentListFail(String msg);

    void onGetIntegralInfoSuccess(List<Integer> list,int sendIntegral);

    void onGetIntegralInfoFail(String msg);


    void onSendIntegralSuccess(int sendIntegral);
    void onSendIntegralFail(String msg);
}

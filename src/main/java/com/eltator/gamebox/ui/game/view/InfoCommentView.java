/*
 * Callbacks for a paged comment list: a load delivers page info with regular and hot comments in
 * separate lists. Like results carry a position and an isContainsHot flag, comment results carry a
 * total count and the same flag, and each outcome has a failure message.
 */
package com.eltator.gamebox.ui.game.view;

import com.eltator.gamebox.bean.CommentBean;
import com.eltator.gamebox.bean.PageInfoBean;
import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

import java.util.List;

public interface InfoCommentView extends MvpView {

    void onGetCommentListSuccess(PageInfoBean page, List<CommentBean> dataList, List<CommentBean> hotList);

    void onGetCommentListFail(String message);

    void onLikeSuccess(boolean isLike, int position, boolean isContainsHot);

    void onLikeFail(String message);

    void onCommentSuccess(int totalCount, boolean isContainsHot);

    void onCommentFail(String message);
}

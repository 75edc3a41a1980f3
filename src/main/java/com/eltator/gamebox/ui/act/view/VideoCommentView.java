/*
 * Callback contract for a comment screen: it receives one page of comments along with paging info,
 * plus separate success and failure signals for posting a comment.
 */
package com.eltator.gamebox.ui.act.view;

import com.eltator.gamebox.bean.CommentBean;
import com.eltator.gamebox.bean.PageInfoBean;
import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

import java.util.List;

public interface VideoCommentView extends MvpView{
    void onGetDataListSuccess(PageInfoBean pageInfoBean, List<CommentBean> commentBeans);

    void onGetDataListFail(String msg);

    void onCommentSuccess();

    void onCommentFail(String msg);
}

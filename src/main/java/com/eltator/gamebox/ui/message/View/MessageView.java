/*
 * Callbacks a message screen receives from MessagePresenter: first loads, paged loads and
 * push-status results, each split into success and failure.
 */
package com.eltator.gamebox.ui.message.View;

import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.bean.MessageStatusBean;
import com.eltator.gamebox.bean.MsgListsBean;
import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

import java.util.List;

public interface MessageView extends MvpView{
    void loadMessageSuc(List<MsgListsBean.DataBean.ListBean> list, MsgListsBean.DataBean.InfoBean info);

    /**
     * isPTR is true when the first-page load failed and false when a later page failed.
     */
    void loadMessageFail(String message, boolean isPTR);

    void loadMoreSuc(List<MsgListsBean.DataBean.ListBean> list,MsgListsBean.DataBean.InfoBean info);

    void loadMessageStatusSuccess(MessageStatusBean messageStatusBean);

    void loadMessageStatusFail(ApiException e);
}

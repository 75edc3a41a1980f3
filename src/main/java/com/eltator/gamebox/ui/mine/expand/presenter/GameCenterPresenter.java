/*
 * Fetches the game list from the API and reports the result to a GameCenterView. The request runs
 * off the main thread, and its result is delivered on the main thread. It is tied to the host
 * activity held by the base presenter, so it stops at that activity's DESTROY event. On success
 * the view gets the nested list, and on failure it gets the error message.
 */
package com.eltator.gamebox.ui.mine.expand.presenter;

import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.RxGetdataSubscriber;
import com.eltator.gamebox.bean.GameInfoBean;
import com.eltator.gamebox.ui.mine.expand.mvp.BaseActPresenter;
import com.eltator.gamebox.ui.mine.expand.view.GameCenterView;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class GameCenterPresenter extends BaseActPresenter<GameCenterView> {
    public void getGameList() {
        Api.getDefault()
                .getGameList()
                .compose(RxUtils.<GameInfoBean>applyIOToMainThreadSchedulers())
                .compose(baseActivity.<GameInfoBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxGetdataSubscriber<GameInfoBean>() {
                    @Override
                    protected void _onNext(GameInfoBean gameInfoBean) {
                        // Only the list nested inside the response bean reaches the view, not the
                        // wrapper.
                        getMvpView().onGetDataListSuccess(gameInfoBean.getData().getList());
                    }

                    @Override
                    protected void _onError(String ex) {
                        getMvpView().onGetDataListFail(ex);
                    }

                });
    }

}

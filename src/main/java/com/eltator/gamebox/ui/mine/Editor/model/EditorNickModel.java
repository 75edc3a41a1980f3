/*
 * Sends nickname requests through the shared Api client and reports the results to
 * EditorNickPresenter, which shows a progress indicator before calling in. Both methods call the
 * checkNick endpoint with the user id and nickname, run it on the IO scheduler and observe it on
 * the main thread. They differ only in which presenter callbacks receive the outcome, and
 * mPresenter must be set before any response arrives.
 */
package com.eltator.gamebox.ui.mine.Editor.model;

import com.eltator.commonlib.base.BaseModel;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.GetDataObserver;
import com.eltator.gamebox.bean.CheckNickBean;
import com.eltator.gamebox.ui.mine.Editor.contract.EditorNickContract;
import com.eltator.gamebox.ui.mine.Editor.presenter.EditorNickPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EditorNickModel extends BaseModel<EditorNickPresenter> implements EditorNickContract.Model {


    @Override
    public void userEditor(String user_id, String token, String nickname, String sex, String avatar, String sign) {

        Api.getDefault()
                .checkNick(user_id, nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetDataObserver<CheckNickBean>() {
                               @Override
                               protected void _onNext(CheckNickBean s) {
                                   mPresenter.eitorSuc();
                               }

                               @Override
                               public void _onError(String msg) {
                                   super._onError(msg);
                                   mPresenter.eitorFail(msg);
                               }

                               @Override
                               public void onSubscribe(Disposable d) {

                               }
                           }

                );
    }

    @Override
    public void checkNick(String user_id, String nickname) {
        Api.getDefault()
                .checkNick(user_id, nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetDataObserver<CheckNickBean>() {
                               @Override
                               protected void _onNext(CheckNickBean s) {
                                   mPresenter.checkNickSuc();
                               }

                               @Override
                               public void _onError(String msg) {
                                   super._onError(msg);
                                   // The base observer's error handling runs first, then the
                                   // message goes to the presenter.
                                   mPresenter.checkNickFail(msg);
                               }

                               @Override
                               public void onSubscribe(Disposable d) {

                               }
                           }

                );
    }
}

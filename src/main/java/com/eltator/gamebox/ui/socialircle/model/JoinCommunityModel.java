/*
 * Fetches one page of the community list filtered by title and status, and routes the reply to the
 * presenter by page number. The request is made on the IO scheduler and its result is delivered on
 * the Android main thread.
 */
package com.eltator.gamebox.ui.socialircle.model;

import com.eltator.commonlib.base.BaseModel;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.RxGetdataSubscriber;
import com.eltator.gamebox.bean.JoinCommunityBean;
import com.eltator.gamebox.ui.socialircle.contract.JoinCommunityContract;
import com.eltator.gamebox.ui.socialircle.presenter.JoinCommunityPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class JoinCommunityModel extends BaseModel<JoinCommunityPresenter> implements JoinCommunityContract.Model {


    @Override
    public void joinCommunityList(final int page, int pageSize, String title, int status) {
        // All four arguments go straight into the API call, so the title and status filters are
        // applied by the server.
        Api.getDefault().joinClubLists(page, pageSize, title, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxGetdataSubscriber<JoinCommunityBean>() {

                    @Override
                    protected void _onNext(JoinCommunityBean joinCommunityBean) {
                        // page is final so this callback can read it: page 1 goes to loadListSuc
                        // as the first page, and page 2 and beyond go to loadMoreSuc.
                        if (page == 1) {
                            mPresenter.loadListSuc(joinCommunityBean);
                        } else {
                            mPresenter.loadMoreSuc(joinCommunityBean);
                        }
                    }

                    @Override
                    protected void _onError(String code) {
                        // The string received here is passed on unchanged as the failure message.
                        mPresenter.loadFail(code);
                    }
                });
    }
}

/*
 * Loads the community list for a given type and reports it to the presenter, choosing the
 * first-page or load-more callback by the page number the caller passed. The request is bound to
 * the host activity's DESTROY event, so it is disposed when that activity is destroyed.
 */
package com.eltator.gamebox.ui.socialircle.model;

import com.eltator.commonlib.base.BaseModel;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.RxGetdataSubscriber;
import com.eltator.gamebox.bean.ClubListBean;
import com.eltator.gamebox.ui.socialircle.contract.SocialCircleContract;
import com.eltator.gamebox.ui.socialircle.presenter.SocialCirclePresenter;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class SocialCircleModel extends BaseModel<SocialCirclePresenter> implements SocialCircleContract.Model {
    @Override
    public void joinCommunityList(final int page, int pageSize,String type) {
        try {
            // A NullPointerException thrown while building or subscribing this chain is caught by
            // the surrounding try.
            Api.getDefault().clubLists(type)
                    .compose(RxUtils.applyIOToMainThreadSchedulers())
                    .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RxGetdataSubscriber<ClubListBean>() {

                        @Override
                        protected void _onNext(ClubListBean bean) {
                            // With page 1 the result goes to loadSucc; with any other value, such
                            // as 2, it goes to loadMore.
                            if (1 == page) {
                                mPresenter.loadSucc(bean);
                            }else {
                                mPresenter.loadMore(bean);
                            }
                        }

                        @Override
                        protected void _onError(String code) {
                            mPresenter.loadFail(code);
                        }
                    });
        }catch (NullPointerException e){
            // The exception is only printed and no loadFail is sent, so in this case the view gets
            // no callback at all.
            e.printStackTrace();
        }
    }
}

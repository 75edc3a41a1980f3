/*
 * Forwards a request for a user's video list to PersonPlayVideoModel and passes the returned page
 * of data to the view. onStart registers this presenter with the model so that ugcListsSucc has a
 * target.
 */
package com.eltator.gamebox.ui.MyBusinessCard.presenter;

import com.eltator.commonlib.base.BasePresenter;
import com.eltator.gamebox.bean.UgcListsBean;
import com.eltator.gamebox.ui.MyBusinessCard.contract.PersonPlayVideoContract;
import com.eltator.gamebox.ui.MyBusinessCard.model.PersonPlayVideoModel;

public class PersonPlayVideoPresenter extends BasePresenter<PersonPlayVideoContract.View, PersonPlayVideoModel> implements PersonPlayVideoContract.Presenter {


    @Override
    protected void onStart() {
        mModel.setmPresenter(this);
    }

    @Override
    public void ugcLists(String token, int page, int page_size, int business, String user_id) {
        // All paging values come from the caller; the presenter keeps no page state of its own.
        mModel.ugcLists(token,page,page_size,business,user_id);
    }

    @Override
    public void _onError(String message) {

    }

    @Override
    public void ugcListsSucc(UgcListsBean.DataBean dataBean) {
        mView.ugcListsSucc(dataBean);
    }
}

/*
 * Passes a user's business-card and subscribe requests from the view to MyBusinessCardModel and
 * sends the model's results back to the view unchanged. onStart registers this presenter with the
 * model, so the model has a presenter to report userCardsSucc, subscribeOnSucc and userCardsError
 * to.
 */
package com.eltator.gamebox.ui.MyBusinessCard.presenter;

import com.eltator.commonlib.base.BasePresenter;
import com.eltator.gamebox.bean.UserInfoBean;
import com.eltator.gamebox.bean.UserSubscribeBean;
import com.eltator.gamebox.ui.MyBusinessCard.contract.MyBusinessCardContract;
import com.eltator.gamebox.ui.MyBusinessCard.model.MyBusinessCardModel;

public class MyBusinessCardPresenter extends BasePresenter<MyBusinessCardContract.View, MyBusinessCardModel> implements MyBusinessCardContract.Presenter {

    @Override
    protected void onStart() {
        mModel.setmPresenter(this);
    }

    @Override
    public void userCards(String token, String user_id) {
      mModel.userCards(token,user_id);
    }

    @Override
    public void _onError(String message) {

    }

    @Override
    public void userCardsSucc(UserInfoBean userInfoBean) {
      mView.userCardsSucc(userInfoBean);
    }

    @Override
    public void subscribeOnSucc(UserSubscribeBean userSubscribeBean) {
      mView.subscribeOnSucc(userSubscribeBean);
    }


    @Override
    public void userSubscribe(String token, int user_id) {
        mModel.userSubscribe(token,user_id);
    }

  @Override
  public void userCardsError(String message) {
      mView.userCardsError(message);
  }

}

/*
 * Connects the bind/unbind screen's view to BindApplModel. Requests from the view are forwarded
 * unchanged to the model, and the model's results are relayed back to the view. The presenter
 * holds no state of its own.
 */
package com.eltator.gamebox.ui.gametoken.login.presenter;

import com.eltator.commonlib.base.BasePresenter;
import com.eltator.gamebox.bean.BaseTokenData;
import com.eltator.gamebox.ui.gametoken.login.contract.BindAppContract;
import com.eltator.gamebox.ui.gametoken.login.model.BindApplModel;

import java.util.Map;

public class BindAppPresenter extends BasePresenter<BindAppContract.View, BindApplModel> implements BindAppContract.Presenter {
    @Override
    protected void onStart() {
        // Registers this presenter with the model. The model's response callbacks call mPresenter,
        // so a request made before onStart would have no presenter to report to.
        mModel.setmPresenter(this);
    }

    @Override
    public void unBindPhon(Map<String, Object> maps) {
        mModel.unBindPhon(maps);
    }

    @Override
    public void onError(String msg) {
        // This is the single error path shared by the send-code, bind and unbind requests. The
        // view cannot tell which request failed.
        mView.onError(msg);
    }

    @Override
    public void sendCode(Map<String, Object> maps) {
        // This is the request whose success comes back through getCodeSucc, with no data.
        mModel.sendCode(maps);
    }

    @Override
    public void getCodeSucc() {
        mView.getCodeSucc();
    }

    @Override
    public void bindPhone(Map<String, Object> maps) {
        mModel.bindPhone(maps);
    }

    @Override
    public void bindPhoneSucc(BaseTokenData baseTokenData) {
        mView.bindPhoneSucc(baseTokenData);
    }

    @Override
    public void unBindPhonSucc(BaseTokenData baseTokenData) {
        mView.unBindPhonSucc(baseTokenData);
    }


}

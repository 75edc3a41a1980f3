/*
 * Fetches the full list of game categories for the column screen and passes it to the view. The
 * token is added to the request body only when one is set. The result or error message goes to the
 * view on the main side, and the request is tied to the activity's DESTROY event.
 */
package com.eltator.gamebox.ui.game.presenter;

import android.text.TextUtils;

import com.eltator.commonlib.db.entity.GameCategoryBean;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.ui.game.view.GameColumnView;
import com.eltator.gamebox.ui.mine.expand.mvp.BaseActPresenter;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * <p/> Description :presenter of game column.
 */
public class GameColumnPresenter extends BaseActPresenter<GameColumnView> {



    public void getItemList(){

        Map<String, Object> map = new HashMap<>();

        // Without a token the body is an empty JSON object.
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            map.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(map));
        Api.getDefault().getAllGameCategoryList(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<BaseResp<Object, GameCategoryBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object,GameCategoryBean >() {
                    @Override
                    protected void onFail(ApiException e) {

                        e.printStackTrace();
                        getMvpView().onGetDataListFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, GameCategoryBean> data) {

                        // Passes data.list as received, possibly null.
                        getMvpView().onGetDataListSuccess(data.list);
                    }
                });
    }



}

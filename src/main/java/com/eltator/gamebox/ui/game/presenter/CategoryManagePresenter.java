/*
 * Saves the user's chosen set and order of game categories, either locally or on the server. With
 * no access token the list replaces the local category table; with a token the ids are sent as one
 * comma-separated string. Both paths report back through the view's onUpdateDataSuccess or
 * onUpdateDataFail and are bound to the activity's DESTROY event.
 */
package com.eltator.gamebox.ui.game.presenter;

import android.text.TextUtils;

import com.eltator.commonlib.db.entity.GameCategoryBean;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.db.DataBaseHelper;
import com.eltator.gamebox.ui.game.view.CategoryManageView;
import com.eltator.gamebox.ui.mine.expand.mvp.BaseActPresenter;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * <p/> Description :presenter of category manage.
 */
public class CategoryManagePresenter extends BaseActPresenter<CategoryManageView> {


    /**
     * Gives the local path access to the category DAO; the home presenter reads the same table.
     */
    DataBaseHelper dataBaseHelper=new DataBaseHelper();


    public void updateCategoryList(List<GameCategoryBean> categories) {
        // An empty or null token means no signed-in user, so only the local table is updated.
        if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            updateLocalCategoryList(categories);
        } else {
            updateRemoteCategoryList(categories);
        }

    }

    public void updateRemoteCategoryList(List<GameCategoryBean> categories) {
        // Keeps list order; categories with ids 3, 7 and 9 give "3,7,9".
        String idStr = getIdStr(categories);

        Map<String, Object> map = new HashMap<>();
        map.put("ids", idStr);
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            map.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(map));
        // Bound to DESTROY so no callback reaches the view after the activity is gone.
        Api.getDefault().updateColumn(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<BaseResp<Object, Object>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, Object>() {
                    // Failures are printed and their message passed to the view.
                    @Override
                    protected void onFail(ApiException e) {

                        e.printStackTrace();
                        getMvpView().onUpdateDataFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, Object> data) {
                        getMvpView().onUpdateDataSuccess();
                    }
                });
    }


    public void updateLocalCategoryList(List<GameCategoryBean> categories) {


        // The database work sits inside map so it runs on the thread the composed schedulers
        // subscribe on, not on the caller's thread.
        Observable.just(categories)
                .map(new Function<List<GameCategoryBean>, Object>() {
                    @Override
                    public Object apply( List<GameCategoryBean> categoryBeans) {
                        // Clearing first makes the table hold exactly the passed list. An
                        // exception from either call goes to onError and is shown through
                        // onUpdateDataFail.
                        dataBaseHelper.getGameCategoryBeanDao().deleteAll();
                        dataBaseHelper.saveList(categoryBeans,dataBaseHelper.getGameCategoryBeanDao());

                        // The returned value only signals completion; onNext ignores it.
                        return categoryBeans;
                    }
                })

                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<Object>bindUntilEvent(ActivityEvent.DESTROY))

                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object data) {
                        getMvpView().onUpdateDataSuccess();

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onUpdateDataFail(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private String getIdStr(List<GameCategoryBean> categories) {
        // A null or empty list sends "" as the ids.
        if (CollectionUtils.isNullOrEmpty(categories)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < categories.size(); i++) {
            builder.append(categories.get(i).getId());
            if (i < categories.size() - 1) {
                // Comma only between ids, none after the last one.
                builder.append(",");
            }
        }
        return builder.toString();
    }

}

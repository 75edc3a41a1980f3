/*
 * Supplies the home fragment with the game category list stored in the local database. This is the
 * same table that CategoryManagePresenter rewrites when no user is signed in. The read is a direct
 * DAO query.
 */
package com.eltator.gamebox.ui.game.presenter;

import android.text.TextUtils;

import com.eltator.commonlib.db.entity.GameCategoryBean;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.db.DataBaseHelper;
import com.eltator.gamebox.ui.game.view.HomeFragmentV2View;
import com.eltator.gamebox.ui.mine.expand.mvp.BaseFrgPresenter;
import com.eltator.gamebox.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p/> Description :presenter of home 2.
 */
public class HomeFragmentV2Presenter extends BaseFrgPresenter<HomeFragmentV2View> {

    DataBaseHelper dataBaseHelper = new DataBaseHelper();


    public void getGameCategoryList() {

        Map<String, Object> map = new HashMap<>();

        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            map.put("token", AppConfig.get().getAccessToken());
        }
        Api.createRequestBody(JsonUtils.toJson(map));


    }


    /**
     * Runs synchronously on the calling thread and returns every saved category.
     */
    public List<GameCategoryBean> getLocalCategoryList() {
        return dataBaseHelper.queryAll(dataBaseHelper.getGameCategoryBeanDao());
    }
}

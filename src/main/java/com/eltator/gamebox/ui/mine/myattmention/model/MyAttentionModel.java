/*
 * Model side of the attention contract for MyAttentionPresenter; its list method takes the
 * presenter's token, type and paging values and has an empty body.
 */
package com.eltator.gamebox.ui.mine.myattmention.model;

import com.eltator.commonlib.base.BaseModel;
import com.eltator.gamebox.ui.mine.myattmention.contract.MyAttentionContract;
import com.eltator.gamebox.ui.mine.myattmention.presenter.MyAttentionPresenter;

public class MyAttentionModel extends BaseModel<MyAttentionPresenter> implements MyAttentionContract.Model {


    @Override
    public void userSubList(String Token, String type, int page, int page_size) {
    }
}

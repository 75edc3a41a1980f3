/*
 * Supplies the model side of the video list contract, bound to PersonPlayVideoPresenter through
 * BaseModel's type parameter.
 */
package com.eltator.gamebox.ui.MyBusinessCard.model;

import com.eltator.commonlib.base.BaseModel;
import com.eltator.gamebox.ui.MyBusinessCard.contract.PersonPlayVideoContract;
import com.eltator.gamebox.ui.MyBusinessCard.presenter.PersonPlayVideoPresenter;

public class PersonPlayVideoModel extends BaseModel<PersonPlayVideoPresenter> implements PersonPlayVideoContract.Model {
    @Override
    public void ugcLists(String token, int page, int page_size, int id, String type) {

    }

}

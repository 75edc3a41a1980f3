/*
 * Empty model for the recording screen; it only ties TCVideoRecordPresenter to BaseModel.
 */
package com.eltator.gamebox.ui.publish.model;

import com.eltator.commonlib.base.BaseModel;
import com.eltator.gamebox.ui.publish.contract.TCVideoRecordContract;
import com.eltator.gamebox.ui.publish.presenter.TCVideoRecordPresenter;

public class TCVideoRecordModel extends BaseModel<TCVideoRecordPresenter> implements TCVideoRecordContract.Model {

}

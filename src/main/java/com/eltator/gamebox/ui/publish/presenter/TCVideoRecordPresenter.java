/*
 * Presenter for the recording screen with no behavior; its empty onStart does not hand itself to
 * its model.
 */
package com.eltator.gamebox.ui.publish.presenter;

import com.eltator.commonlib.base.BasePresenter;
import com.eltator.gamebox.ui.publish.contract.TCVideoRecordContract;
import com.eltator.gamebox.ui.publish.model.TCVideoRecordModel;

public class TCVideoRecordPresenter extends BasePresenter<TCVideoRecordContract.View, TCVideoRecordModel> implements TCVideoRecordContract.Presenter {

    @Override
    protected void onStart() {

    }
}

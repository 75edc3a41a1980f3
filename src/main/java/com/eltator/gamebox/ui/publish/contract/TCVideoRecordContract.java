/*
 * Empty Model, View and Presenter roles for the recording screen.
 */
package com.eltator.gamebox.ui.publish.contract;

/**
 * 录制
 */
public interface TCVideoRecordContract {

    interface Model {

    }

    interface View {

    }

    interface Presenter {

    }
}

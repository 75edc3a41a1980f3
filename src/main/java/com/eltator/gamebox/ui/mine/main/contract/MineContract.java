/*
 * Groups the View, Model and Presenter roles for the mine screen; all three roles are empty.
 */
package com.eltator.gamebox.ui.mine.main.contract;

public interface MineContract {

    interface View {

    }

    interface Model {

    }

    interface Presenter {

    }
}

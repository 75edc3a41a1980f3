/*
 * Groups the empty Model, View and Presenter interfaces that tie one MVP trio together.
 */
package com.eltator.gamebox.ui.loginandregister.register.contract;

public interface RegisterContract {

    interface Model {

    }

    interface View {


    }

    interface Presenter {

    }

}

/*
 * Progress show and hide calls; both base screens define matching methods.
 */
package com.eltator.commonlib.base;

public interface BaseView {

    void dismissProgress();
    void showProgress();
}

/*
 * Defers loadData until the fragment is both prepared (after onActivityCreated) and visible to the
 * user. Since isLoadData is never cleared, loadData runs at most once per instance. Either event
 * may come first, and each one calls lazyLoad, which checks all three flags.
 */
package com.eltator.commonlib.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseLazyFragment extends BaseFragment {

    /**页面是否初始化完成*/
    private boolean isPrepared;
    /**View是否可见*/
    protected boolean isVisible = false;

    /**View数据是否已经加载完成*/
    protected boolean isLoadData = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible tries to load; becoming hidden reports through onInVisible.
        if (getUserVisibleHint()){
            isVisible = true;
            lazyLoad();
        }else {
            isVisible = false;
            onInVisible();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }


    /**
     * 懒加载
     */
    protected void lazyLoad(){
        if (!isPrepared || !isVisible || isLoadData){
            return;
        }else {
            loadData();
            // The flag is set only after loadData returns, so an exception in loadData leaves it
            // false and a later call tries again.
            isLoadData = true;
        }
    }

    /**
     *  获取界面的显示隐藏状态
     */
    public boolean visible(){
        return isVisible;
    };

    protected abstract void loadData();
    public void onInVisible(){};
    public void onVisible(){};
}

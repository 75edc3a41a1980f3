/*
 * Lists collected posts in the shared multi-type list fragment, loading them through a
 * PostPersenter built with the argument 4. A tapped row opens PostDetailActivity with that row's
 * id. Pull-to-refresh is switched on after the base refresh setup runs. An image-style empty view
 * is shown when there are no collected items. The message-list callbacks do nothing.
 */
package com.eltator.gamebox.ui.mine.myecollect;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.bean.PushMsgBean;
import com.eltator.gamebox.ui.game.presenter.PostPersenter;
import com.eltator.gamebox.ui.game.presenter.RecommendPresenter;
import com.eltator.gamebox.ui.post.PostDetailActivity;
import com.eltator.gamebox.utils.DisplayUtil;

import java.util.List;

public class PostFragmentv2 extends BaseMultiTypeFragmentv2 {
    public static PostFragmentv2 newInstance() {
        PostFragmentv2 fragment = new PostFragmentv2();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends RecommendPresenter> T getPresenter() {
        // Creates a fresh presenter on each call. The cast is unchecked and relies on the caller's
        // T accepting a PostPersenter.
        return (T) new PostPersenter(4);
    }

    @Override
    public void onGetMsgListSuccess(List<PushMsgBean> msgBeanList) {

    }

    @Override
    public void onGetMsgListFail(String msg) {

    }


    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
            // These calls come after super.initRefreshLayout(), so they override whatever the base
            // class set for the refresh layout.
            ptrLayout.setEnabled(true);
            ptrLayout.setPullToRefresh(true);
    }

    @Override
    protected void initView() {
        super.initView();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Assumes every row is a CustomItemBean. Any other item type would make this cast
                // throw.
                CustomItemBean itemBean = (CustomItemBean) adapter.getItem(position);
                PostDetailActivity.start(getActivity(),itemBean.getId());
            }
        });
        // The empty view's size is one third of the display height in pixels, passed through
        // DisplayUtil.px2dip. For example, a 1920 px tall display gives 640 px before conversion.
        setEmptyViewImg("暂时没有收藏内容", true, DisplayUtil.px2dip(getActivity().getWindowManager().getDefaultDisplay().getHeight() / 3));

    }
}

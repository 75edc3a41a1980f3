/*
 * Shows a paged list of likes the current user has received, with loading, paging and the empty
 * state handled by the load-more base fragment. getAdapter and getObservable give the base class
 * its adapter and page request. loadMoreSuccend, registered in init as the load-more listener,
 * receives each response. Tapping a row follows its jump target, and tapping imageView28 or
 * textView80 opens the liking user's card.
 */
package com.eltator.gamebox.ui.mine.information;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.base.BaseLoadMoreFragment;
import com.eltator.gamebox.base.BaseLoadMoreListener;
import com.eltator.gamebox.bean.UserCommonBean;
import com.eltator.gamebox.ui.MyBusinessCard.MyBusinessCardActivity;
import com.eltator.gamebox.ui.game.adapter.UserGiveLikeAdapter;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.utils.SkipUtil;

import io.reactivex.Observable;

public class GiveLikeFragment extends BaseLoadMoreFragment implements BaseLoadMoreListener<UserCommonBean> {


    public static GiveLikeFragment newInstance() {
        GiveLikeFragment fragment = new GiveLikeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public BaseQuickAdapter getAdapter() {
        return new UserGiveLikeAdapter(R.layout.item_giveelike);
    }

    @Override
    public Observable getObservable() {
        // Unlike the comment list, this request authenticates with the access token from AppConfig
        // plus the stored user id, still 10 rows per page at the base fragment's current
        // currentPage.
        return Api.getDefault().UserMessageGiveLike(AppConfig.get().getAccessToken(), SPUtils.getUserId(mActivity), 10, currentPage);
    }

    @Override
    public void init() {
        // Empty-state text and image come first, then this fragment becomes the load-more
        // listener; adapter must already exist, because its click listeners are attached right
        // after.
        setEmptyView("还没有用户赞你",R.drawable.state_content);
        setLoadMoreListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The cast assumes every adapter item is a UserCommonBean ListBean, looked up by
                // the clicked position in the adapter's current data.
                UserCommonBean.DataBean.ListBean listBean = (UserCommonBean.DataBean.ListBean) baseQuickAdapter.getData().get(i);
                // Appending "" turns jump_value into the String argument SkipUtil.typeSkip takes.
                SkipUtil.typeSkip(getActivity(),listBean.getJump_type(),listBean.getJump_value()+"","");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserCommonBean.DataBean.ListBean data = (UserCommonBean.DataBean.ListBean) adapter.getData().get(position);

                // Both child ids open the card for the row's user_id; other child clicks are
                // ignored.
                switch (view.getId()){
                    case R.id.imageView28:
                    case R.id.textView80:
                        MyBusinessCardActivity.startAction(getContext(),data.getUser_id(),"");
                        break;

                }
            }
        });
    }

    @Override
    public void loadMoreSuccend(UserCommonBean tData, boolean isrefresh) {
        // Passes only the list from the response's data object, with the refresh flag, to the base
        // setData.
        setData(isrefresh,tData.getData().getList());
    }
}

/*
 * Supplies the favorites screen layout to BaseActivity and exposes one RecyclerView field that the
 * binding class fills by id.
 */
package com.eltator.gamebox.ui.mine.Favorite;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.ui.mine.Favorite.presenter.FavoritePresenter;

public class MyFavoriteActivity extends BaseActivity<FavoritePresenter> {

    /**
     * Must stay non-private and keep this id, because MyFavoriteActivity_ViewBinding assigns it
     * directly and throws if recMyFavorite is missing from the layout.
     */
    @BindView(R.id.recMyFavorite)
    RecyclerView recMyfavorite;


    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {



    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_favorite;
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void onRestart() {
        super.onRestart();


    }
}

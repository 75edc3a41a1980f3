/*
 * Receives a GameCategoryBean through the Intent that start builds. It shows the category's title
 * in the top bar and places a GameCategoryFragment for that category in fl_container.
 */
package com.eltator.gamebox.ui.game;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.db.entity.GameCategoryBean;
import com.eltator.gamebox.R;

/**
 * 游戏专栏: one game category's page (banner and the news tabs of GameCategoryFragment) under the
 * category's title.
 */
public class GameColumnActivity extends BaseActivity {

    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;

    /**
     * The category travels as a Parcelable under the key data, which initView reads back.
     */
    public static void start(Context context, GameCategoryBean categoryBean) {
        Intent intent = new Intent(context, GameColumnActivity.class);
        intent.putExtra("data", categoryBean);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_game_column;
    }

    @Override
    protected void initView() {
        GameCategoryBean categoryBean = getIntent().getParcelableExtra("data");
        tcTopBarTitle.setText(categoryBean.getTitle());
        // The fragment is added only when the container is empty. After the activity is recreated,
        // the fragment the manager restored is kept instead of a second one being stacked on it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, GameCategoryFragment.newInstance(categoryBean))
                    .commit();
        }
    }

    /**
     * Empty: no data or listeners are set up at the activity level.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}

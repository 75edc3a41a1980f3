/*
 * Game hub screen: after its layout is inflated the title is set to the games label, and three
 * entries each open one screen, namely the gift packs list, the game center or the game token
 * page. All three view ids are routed to onClick through the @OnClick annotation, which switches
 * on the clicked id.
 */
package com.eltator.gamebox.ui.mine.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.ui.gametoken.mytoken.GameToKenActivity2;
import com.eltator.gamebox.ui.mine.expand.GameCenterActivity;
import com.eltator.gamebox.ui.mine.mygiftbag.MineGiftPackActivity;

public class GameActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tcTopBarTitle)
    TextView title;
    @Override
    protected int initLayoutId() {
        return R.layout.activity_game;
    }

    /**
     * Static launcher used by other screens; it starts the activity from whatever context it is
     * given.
     */
    public static void start(Context context){
        Intent starter = new Intent(context,GameActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        title.setText("游戏");
    }

    @OnClick({R.id.tvGameBag, R.id.tvGameCenter, R.id.tvGameToken})
    public void onClick(View view) {
        // Ids not listed do nothing. The gift bag opens through a plain intent, while the other
        // two use each target activity's own static starter.
        switch (view.getId()) {
            case R.id.tvGameBag:
                startActivity(new Intent(this, MineGiftPackActivity.class));
                break;
            case R.id.tvGameCenter:
                GameCenterActivity.start(this);
                break;
            case R.id.tvGameToken:
                GameToKenActivity2.startAction(this);
                break;
        }
    }
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}

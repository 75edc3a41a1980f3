/*
 * Hosts four message lists in a ViewPager with a tab indicator titled from table, and opens on a
 * tab chosen by the caller. initView builds the fragment list in the same order as table and hands
 * both to BaseFragmentAdapter. SkipUtil then links the indicator to the pager before the starting
 * tab is selected.
 */
package com.eltator.gamebox.ui.mine.information;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.utils.SkipUtil;
import com.eltator.gamebox.widget.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MineMessagesActivity extends BaseActivity {
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.vpSystemMessage)
    ViewPager vpSystemMessage;

    /**
     * Tab titles; their order must match the fragments added in initView, since one index passed
     * to start selects both.
     */
    private String[] table = new String[]{"系统", "积分", "评论", "获顶"};
    private BaseFragmentAdapter fragmentAdapter;
    private CommonNavigator commonNavigator;


    /** Opens the screen on the tab at the given index of table. */
    public static void start(Context context, int tab) {
        context.startActivity(new Intent(context, MineMessagesActivity.class).putExtra("tab", tab));
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_system_messages;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("消息记录");
        List<Fragment> list = new ArrayList<>();
        list.add(NotificationFragment.newInstance());
        list.add(GiveewardFragment.newInstance());
        list.add(CommentFragment.newInstance());
        list.add(GiveLikeFragment.newInstance());

        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(),list, Arrays.asList(table));
        vpSystemMessage.setAdapter(fragmentAdapter);
        // Keeping all 4 pages alive lets each list keep its loaded rows and paging state when the
        // user swipes away and back.
        vpSystemMessage.setOffscreenPageLimit(table.length);
        SkipUtil.setIndicator(this,magic_indicator,Arrays.asList(table),vpSystemMessage);
        // Selected after the adapter and indicator are set; without a "tab" extra this is index 0,
        // the first title.
        vpSystemMessage.setCurrentItem(getIntent().getIntExtra("tab", 0));


    }

    @Override
    protected void initData() {

    }


}

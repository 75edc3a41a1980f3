/*
 * Shows the user's collections as two swipeable tabs, the collected news and the collected posts,
 * with a tab indicator tied to the pager. The titles array drives the tab labels, the adapter's
 * page titles and the offscreen limit, so fragments and titles must stay in the same order and
 * count.
 */
package com.eltator.gamebox.ui.mine.myecollect;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.utils.SkipUtil;
import com.eltator.gamebox.widget.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineCollectActivity extends BaseActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;


    private BaseFragmentAdapter fragmentAdapter;

    @BindView(R.id.vp_MineCollect)
    ViewPager vpMineCollect;

    private String[] table = {"新闻", "帖子"};

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @Override
    protected int initLayoutId() {
        return R.layout.activity_mine_collect;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("我的收藏");
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        // One fragment per title, in the titles' order: the collected news, then the posts.
        fragmentList.add(NewsFragment.newInstance());
        fragmentList.add(PostFragmentv2.newInstance());
        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(),fragmentList, Arrays.asList(table));
        vpMineCollect.setAdapter(fragmentAdapter);
        // Keeping as many offscreen pages as there are titles keeps both tab fragments alive while
        // switching tabs.
        vpMineCollect.setOffscreenPageLimit(table.length);

        // The indicator is built from the same titles and tied to the pager, so tapping a tab and
        // swiping stay in step.
        SkipUtil.setIndicator(this,magic_indicator, Arrays.asList(table),vpMineCollect);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full-screen video; the activity closes only when no player was full
        // screen.
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }
}

/*
 * Groups UI helpers: routing a numeric jump type to a browser or a detail screen, picking a like
 * or unlike icon for a TextView, wiring a MagicIndicator tab strip to a ViewPager, and checking
 * whether an id belongs to the signed-in user. The routing switch parses its data string into an
 * id for most types, and any parse or start failure is printed and swallowed. setIndicator builds
 * a CommonNavigator whose adapter creates a BoldColorPagerTitleView per list entry and a
 * fixed-width line indicator. It then binds the indicator to the pager, so swipes and title taps
 * stay in step. No state is kept between calls.
 */
package com.eltator.gamebox.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltator.commonlib.utils.DensityUtil;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.UserInfoBean;
import com.eltator.gamebox.component.hybird.WebViewActivity;
import com.eltator.gamebox.ui.MyBusinessCard.MyBusinessCardActivity;
import com.eltator.gamebox.ui.act.VideoDetailActivity;
import com.eltator.gamebox.ui.post.CommentReplyDetailActivityV2;
import com.eltator.gamebox.ui.post.PostDetailActivity;
import com.eltator.gamebox.ui.socialircle.CommunityDetailsActivity;
import com.eltator.gamebox.widget.BoldColorPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SkipUtil {

    /**
     * 处理跳转
     *
     * @param context
     * @param type    跳转类型
     * @param data    数据
     * @param data2   深度数据
     */
    public static void typeSkip(Context context, int type, String data, String data2) {
        // The try also covers parsing: for types 4 and up, a non-numeric data throws
        // NumberFormatException, which is printed, and the jump is skipped.
        try {
            // Types 3 and 11, and any unlisted value, match no case and do nothing; types 5, 6 and
            // 8 all open PostDetailActivity, and 9 and 10 both open CommentReplyDetailActivityV2
            // with the parsed id.
            switch (type) {
                case 1://外部浏览器
                    AppUtils.skipSystemBroswer(context, data);
                    break;
                case 2://内部浏览器
                    WebViewActivity.toUrl(context, data);
                    break;
                case 4:
                    // Integer.valueOf and parseInt accept the same text, e.g. data "42" opens id
                    // 42, while "" throws and nothing opens.
                    CommunityDetailsActivity.start(context, Integer.valueOf(data));
                    break;
                case 5:
                    PostDetailActivity.start(context, Integer.parseInt(data));
                    break;
                case 6:
                    PostDetailActivity.start(context, Integer.parseInt(data));
                    break;
                case 7:
                    VideoDetailActivity.start(context, Integer.parseInt(data));
                    break;
                case 8:
                    PostDetailActivity.start(context, Integer.parseInt(data));
                    break;
                case 9:
                    CommentReplyDetailActivityV2.start(context, Integer.parseInt(data));
                    break;
                case 10:
                    CommentReplyDetailActivityV2.start(context, Integer.parseInt(data));
                    break;
                case 12:
                    MyBusinessCardActivity.startAction(context, Integer.valueOf(data),"");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setUserLikeState(TextView textView, int mLikeType, Context context, int likeIcon, int disLikeIcon) {
        // Any value other than 1, including 0 or -1, shows disLikeIcon.
        if (mLikeType == 1) {
            Drawable drawable = context.getResources().getDrawable(likeIcon);
            // setCompoundDrawables draws nothing without bounds; sizing to the minimum width and
            // height draws the icon at its natural size to the left of the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(disLikeIcon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);

        }
    }

    public static void setIndicator(Context context, MagicIndicator magicIndicator, final List<String> list, final ViewPager viewPager) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode makes the titles share the navigator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);//自动对齐
        // Resolved once here and captured by the adapter, so every title view it creates shares
        // the same two colors.
        final int titleTextColor = context.getResources().getColor(R.color.gray_text);
        final int selectedColor = context.getResources().getColor(R.color.black_light);
        int padding = DensityUtil.dip2px(context, 6);
        commonNavigator.setRightPadding(padding);
        commonNavigator.setLeftPadding(padding);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The adapter holds the caller's list, so the count and titles reflect its
                // contents whenever the titles are built.
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorPagerTitleView(context);
                simplePagerTitleView.setText(list.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(titleTextColor);
                simplePagerTitleView.setSelectedColor(selectedColor);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title, so tapping the third title selects page 2.
                        viewPager.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(DensityUtil.dip2px(context, 3));
                indicator.setLineWidth(DensityUtil.dip2px(context, 15));
                indicator.setRoundRadius(DensityUtil.dip2px(context, 5));
                indicator.setYOffset(DensityUtil.dip2px(context, 4));
                // MODE_EXACTLY draws the line at the set 15 dp width rather than stretching it to
                // the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(context.getResources().getColor(R.color.record_progress));
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // SHOW_DIVIDER_MIDDLE draws dividers only between titles, never before the first or after
        // the last, so n titles get n-1 gaps.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);//设置每个标题之间的间距
        // A plain ColorDrawable reports no intrinsic width, so overriding getIntrinsicWidth gives
        // each divider its 10 dp gap; its color stays transparent.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtil.dip2px(context, 10);
            }
        });
        // Binding forwards the pager's scroll and selection callbacks to the indicator so the line
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Returns false when no user info is cached, so an id counts as the current user's only when
     * it equals the cached user's id.
     */
    public static boolean isMySelt(int target_id){
        UserInfoBean userInfo = AppConfig.get().getUserInfo();
        if (userInfo == null) return false;
        else return target_id==userInfo.getId();
    }


}

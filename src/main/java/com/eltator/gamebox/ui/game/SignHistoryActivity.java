/*
 * Lists the user's sign-in records in a three-column grid, filtered by a year and month chosen
 * from a popup. initView builds the title bar, grid and adapter, and initData attaches a
 * SignHistoryPresenter and asks for the first page with no date. The presenter answers through
 * onGetDataSuccess or onGetDataListFail. A success fills the adapter and, when the response
 * carries a year list, builds the date popup. curYear and curMonth are shared by the popup, the
 * title text and every reload, and curYear stays 0 until the first year list arrives.
 */
package com.eltator.gamebox.ui.game;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.common.MultipleStatusView;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.utils.DensityUtil;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.bean.SignDateInfo;
import com.eltator.gamebox.bean.SignInfoBean;
import com.eltator.gamebox.ui.game.presenter.SignHistoryPresenter;
import com.eltator.gamebox.ui.game.view.SignHistoryView;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.RatioSizeUtils;
import com.eltator.gamebox.widget.DatePopupWindow;
import com.eltator.gamebox.widget.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SignHistoryActivity extends BaseActivity implements SignHistoryView {
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ivRightTitle)
    ImageView ivRightTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.view_bg)
    View bgView;
    @BindView(R.id.split_divider_view)
    View splitView;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    CommonAdapter<SignInfoBean> adapter;
    SignHistoryPresenter presenter;
    DatePopupWindow menu;
    /**
     * Null until the first response with a year list; while it is null, curYear and curMonth still
     * need their starting values.
     */
    SignDateInfo lastDateInfo;
    int curYear;

    int curMonth;
    /**
     * Cell size in pixels, set at the end of initView; the adapter starts with an empty list, so
     * no item is bound before height is known.
     */
    private int width;
    private int height;
    public static void start(Context context) {
        Intent intent = new Intent(context, SignHistoryActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int initLayoutId() {
        return R.layout.activity_sign_history;
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("历史日签");
        ivRightTitle.setVisibility(View.VISIBLE);
        ivRightTitle.setImageResource(R.mipmap.ic_tab_calendar_history);
        ivRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup exists only after a response with a year list, so taps before that do
                // nothing.
                if(menu==null){
                    return;
                }
                // Toggles the popup and the dimming background together; closing the popup by
                // other means is covered by its dismiss listener.
                if (!menu.isShowing()) {
                    bgView.setVisibility(View.VISIBLE);
                    menu.showAsDropDown(splitView, 0, 0);
                } else {
                    bgView.setVisibility(View.GONE);
                    menu.dismiss();
                }
            }
        });
        //设置multipleStatusView的加载失败、无网络重试事件
        initStatusLayout();
        initRecyclerView();
        initAdapter();
        // Screen width less 58dp of gaps, split into three columns: at 1080px wide and density 3,
        // 58dp is 174px, so width is (1080 - 174) / 3 = 302. Height comes from this width through
        // RatioSizeUtils with 7 and 10.
        width = (DensityUtil.deviceWidth(this) - DensityUtil.dip2px(this, 58)) / 3;
        height = RatioSizeUtils.getBaseHeight(width, 7, 10);
    }

    private void initStatusLayout() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Error retry reloads with the current year and month; the no-network view opens
                // Wi-Fi settings instead of reloading.
                if (v.getId() == R.id.error_retry_view) {
                    multipleStatusView.showLoading();
                    loadNextPageData();
                } else if (v.getId() == R.id.no_network_retry_view) {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                }
            }
        });
    }

    private void initAdapter() {
        ArrayList<SignInfoBean> list = new ArrayList<>();
        adapter = new CommonAdapter<SignInfoBean>(R.layout.item_sign_info, list) {
            @Override
            public void convertViewItem(BaseViewHolder holder, SignInfoBean item) {
                holder.setText(R.id.tv_date, item.getTime());
                // Only status "1" shows the checked-in label; any other value, null included,
                // leaves it blank.
                holder.setText(R.id.tv_status, "1".equals(item.getStatus()) ? "已打卡" : "");
                ImageView imageView = holder.getView(R.id.iv_image);
                // Every bind sets the same fixed height, so all cells match whatever the image
                // size.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                imageView.setLayoutParams(layoutParams);
                ImageLoaderUtil.display(mContext,imageView,item.getImg(),R.mipmap.placeholder_sign_bg);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The check keeps a second call from stacking another divider.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext,R.drawable.white_divider_10_bg));
        }
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets a copy of the current list and the tapped index into it.
                ArrayList<SignInfoBean> data = new ArrayList<>(SignHistoryActivity.this.adapter.getData());
                SignInfoDetailActivity.start(SignHistoryActivity.this.mContext, position, data);
            }
        });
    }

    private void loadNextPageData() {
        String date = null;
        // Year 0 means no month has been chosen yet, so the presenter gets null. Otherwise the
        // month is not zero-padded, so month 3 gives the year followed by "-3".
        if (curYear != 0) {
            date = curYear + "-" + curMonth;
        }
        presenter.getSignList(date);
    }

    @Override
    protected void initData() {
        presenter = new SignHistoryPresenter();
        // Attached before the first request, whose answer arrives through onGetDataSuccess or
        // onGetDataListFail.
        presenter.attachView(this);
        multipleStatusView.showLoading();
        loadNextPageData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (menu != null) {
            menu.destroy();
        }
    }

    @Override
    public void onGetDataSuccess(SignDateInfo result, List<SignInfoBean> datas) {
        multipleStatusView.showContent();
        // Empty is shown only if the new list is empty.
        // Otherwise content stays visible.
        if (CollectionUtils.isNullOrEmpty(datas)) {
            multipleStatusView.showEmpty();
        }
        // The popup is rebuilt after every successful load that carries a year list, keeping the
        // current selection.
        if (result != null && !CollectionUtils.isNullOrEmpty(result.getYear_list())) {
            initMenuPopupWindow(result);
        }
        adapter.setNewData(datas);
    }

    @Override
    public void onGetDataListFail(String msg) {
        multipleStatusView.showError();
    }

    private void initMenuPopupWindow(SignDateInfo dateInfo) {
        // Only on the first year list: start at its first year and the response's current month;
        // later responses keep the user's choice.
        if (this.lastDateInfo == null) {
            curYear = dateInfo.getYear_list().get(0);
            curMonth = dateInfo.getCur_month();
        }
        this.lastDateInfo = dateInfo;
        tvDate.setText(getDateText());
        // Choosing an entry stores the new year and month, updates the title, shows loading and
        // reloads.
        menu = new DatePopupWindow(this,dateInfo, curYear, curMonth, new DatePopupWindow.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, int year, int month) {
                curMonth = month;
                curYear = year;
                tvDate.setText(getDateText());
                multipleStatusView.showLoading();
                loadNextPageData();
            }
        });
        menu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgView.setVisibility(View.GONE);
            }
        });
    }

    private void initCurMonth() {
        Calendar instance = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives 1 for January, matching curMonth's
        // range.
        curMonth = instance.get(Calendar.MONTH) + 1;
        curYear = instance.get(Calendar.YEAR);
    }

    private String getDateText() {
        // Joins year and month with 年 and 月, so month 3 reads as the year followed by 年3月.
        return curYear + "年" + curMonth + "月";
    }
}

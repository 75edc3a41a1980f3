/*
 * Shows the user's points records for one month in two kinds, type 1 (tvGetRecord) and type 2
 * (tvResumeRecord), with pull-to-refresh, paging and a month picker. Every load goes through
 * getData, which sends token, page size, currentPage, the year-month string date and type, then
 * hands results to setData. setData replaces or appends rows and advances currentPage. The flags
 * isUIVisible and isViewCreated gate getData and are cleared by it, so each entry point (view
 * creation, pull refresh, load more, type switch) sets them first. Responses are dropped if type
 * changed while they were in flight.
 */
package com.eltator.gamebox.ui.mine.information;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.eltator.commonlib.base.BaseFragment;
import com.eltator.gamebox.Dialog.ChangDateDialog;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.RxGetdataSubscriber;
import com.eltator.gamebox.bean.UserCommonBean;
import com.eltator.gamebox.ui.game.adapter.UserGiveWardAdapter;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Calendar;
import java.util.List;

/**
 * Serves as the adapter's load-more listener and as the click handler that the view binding
 * attaches to the three tab views.
 */
public class GiveewardFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.ptr_layout)
    CustomPtrFrameLayout ptrLayout;
    @BindView(R.id.status_view)
    MultipleStatusView status_view;
    @BindView(R.id.rcvSystemMessage)
    RecyclerView recyclerView;
    @BindView(R.id.tvGetRecord)
    TextView tvGetRecord;
    @BindView(R.id.tvResumeRecord)
    TextView tvResumeRecord;
    @BindView(R.id.imChange)
    ImageView imChange;
    @BindView(R.id.tvDate)
    TextView tvDate;
    private Calendar calendar;
    /**
     * Year and zero-padded month joined by '-', sent with every request; set from the current
     * month in initView and replaced by the month dialog.
     */
    private String date;
    public static final int pageSize = 10;
    public UserGiveWardAdapter adapter;
    /**
     * Next page to request, starting at 1; setData increments it after each accepted response,
     * while refresh, type switch and onDestroyView put it back to 1.
     */
    public int currentPage = 1;
    private TextView empty_text;
    private ImageView empty_image;
    /**
     * Either 1 or 2, matching the two record buttons; passed to both the request and the adapter.
     */
    private int type = 1;
    /**
     * Gate flags for getData: a request starts only when both are true, and getData clears both.
     */
    private boolean isUIVisible = true, isViewCreated;

    public static GiveewardFragment newInstance() {
        GiveewardFragment fragment = new GiveewardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_giveeward;
    }

    @Override
    protected void initView() {
        // Empty-state view for the adapter; typeChangeData later changes its text for the selected
        // kind.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_baseview_empty, null);
        empty_image = view.findViewById(R.id.empty_image);
        empty_text = view.findViewById(R.id.empty_text);
        adapter = new UserGiveWardAdapter(R.layout.item_giveeward, type);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The loading state stays until setData or the error callback calls showContent.
        status_view.showLoading();
        recyclerView.setAdapter(adapter);
        ptrLayout.setResistance(2.6f);
        ptrLayout.setKeepHeaderWhenRefresh(true);
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull refresh reopens the gate, resets to page 1 and turns off load-more so a
                // next-page request cannot run beside the reload; setData turns it back on.
                isViewCreated = true;
                isUIVisible = true;
                adapter.setEnableLoadMore(false);
                currentPage = 1;
                getData(true);
            }
        });
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEmptyView(view);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        empty_text.setText("没有积分记录");
        empty_image.setImageResource(R.drawable.state_content);
        calendar = Calendar.getInstance();
        String month;
        // two-digit month, zero-padded for January to September
        if (calendar.get(Calendar.MONTH) + 1 > 9) {
            month = (calendar.get(Calendar.MONTH) + 1) + "";
        } else {
            month = "0" + (calendar.get(Calendar.MONTH) + 1);
        }
        // For year Y and month 3, date becomes "Y-03" for the API, and tvDate shows the same year
        // and month with the Chinese year and month characters.
        date = String.format("%d-%s", calendar.get(Calendar.YEAR), month);
        tvDate.setText(String.format("%d年%s月", calendar.get(Calendar.YEAR), month));

    }

    /**
     * Starts at most one request per opening of the gate: the flags are cleared at once, so a
     * second call before a caller sets them again does nothing.
     */
    private void getData(final boolean isRefresh) {
        if (isUIVisible && isViewCreated) {
            isUIVisible = false;
            isViewCreated = false;
            // The type at send time is kept so a late reply can be matched. Example: a type 1
            // request is pending, the user taps tvResumeRecord and type becomes 2, so when the
            // type 1 reply arrives requestType 1 differs from 2 and it is ignored, leaving the new
            // list intact.
            final int requestType = type;
            // The stream is bound to the host activity's DESTROY event, so no callback runs after
            // the activity is destroyed.
            Api.getDefault().UserMessageGiveWard(SPUtils.getUserToken(mActivity), pageSize, currentPage, date, type)
                    .compose(RxUtils.applyIOToMainThreadSchedulers())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RxGetdataSubscriber<UserCommonBean>() {
                        @Override
                        protected void _onNext(UserCommonBean bean) {
                            if (requestType != type) {
                                return;
                            }
                            // setData may return early if the fragment is no longer visible, but
                            // the progress dialog from typeChangeData is still dismissed after it.
                            setData(isRefresh, bean.getData().getList());
                            dismissProgressDialog();
                        }

                        @Override
                        protected void _onError(String message) {
                            if (requestType != type) {
                                return;
                            }
                            // On failure the message is shown, the load-more footer is marked
                            // failed and the refresh header closes; currentPage is unchanged, so a
                            // retry asks for the same page.
                            showCustomToast(message);
                            adapter.loadMoreFail();
                            ptrLayout.refreshComplete();
                            status_view.showContent();
                            dismissProgressDialog();
                        }
                    });
        }

    }

    public void setData(boolean isRefresh, List list) {
        // A result arriving while the fragment is not visible, being removed or detached is
        // ignored, and then neither the rows nor currentPage change.
        if(!isVisible() || isRemoving() || isDetached()){
            return;
        }
        int len;
        // A null list counts as zero rows: it ends paging, and on refresh it is passed to
        // setNewData as is.
        if (list == null) {
            len = 0;
        } else {
            len = list.size();
        }
        adapter.setEnableLoadMore(true);
        status_view.showContent();
        ptrLayout.refreshComplete();
        // currentPage advances on every accepted response, even an empty one.
        ++currentPage;
        // Refresh replaces the rows; a later page is appended only when it has rows.
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (len > 0) {
                adapter.addData(list);
            }
        }
        // A short page means no more data: 7 rows (fewer than 10) calls loadMoreEnd and stops the
        // footer, while exactly 10 calls loadMoreComplete, so the next scroll asks for the
        // following page.
        if (len < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Load more reopens the gate and appends, using the currentPage that setData already
        // advanced.
        isViewCreated = true;
        isUIVisible = true;
        getData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets paging so the load started in onViewCreated on a recreated view asks for page 1.
        currentPage = 1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both gate flags are set here, so a recreated view loads again.
        isViewCreated = true;
        isUIVisible = true;
        getData(true);
    }

    @OnClick({R.id.tvGetRecord, R.id.tvResumeRecord,R.id.tvAllTime})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvGetRecord:
                typeChangeData(1);
                break;
            case R.id.tvResumeRecord:
                typeChangeData(2);
                break;
            case R.id.tvAllTime:
                // The arrow points up while the month dialog is open and back down when it is
                // dismissed.
                imChange.setImageResource(R.drawable.ic_arrow_up);
                final ChangDateDialog dialog = new ChangDateDialog();
                dialog.show(getActivity().getSupportFragmentManager(),"changDataDialog");
                dialog.addDialogListener(new ChangDateDialog.DialogListener() {
                    @Override
                    public void dialogListener(String date) {
                        // The chosen month replaces date, and autoRefresh runs the pull-to-refresh
                        // handler, which reloads page 1 for that month.
                        GiveewardFragment.this.date = date;
                        ptrLayout.autoRefresh();
                        // Expects the dialog's string to contain '-': the text before the first
                        // '-' is shown as the year and the rest as the month.
                        int index = date.indexOf("-");
                        tvDate.setText(String.format("%s年%s月",date.substring(0,index),date.substring(index+1,date.length())));
                    }

                    @Override
                    public void dialogDismissListener() {
                        // imChange is null here if the view bindings were cleared before the
                        // dialog closed.
                        if(imChange != null){
                            imChange.setImageResource(R.drawable.ic_arrow_down);
                        }
                    }
                });

                break;
        }
    }

    public void typeChangeData(int type) {
        // Tapping the kind already selected does nothing, so no duplicate reload starts.
        if (this.type == type) {
            return;
        }
        // This dialog is closed in either the success or the error callback of getData.
        showCustomProgressDialog("正在加载中");
        this.type = type;
        isUIVisible = true;
        isViewCreated = true;
        // Paging resets before the reload so the new kind starts at page 1, and getData(true)
        // replaces the old rows.
        currentPage = 1;
        // Type 1 highlights tvGetRecord and grays tvResumeRecord; type 2 does the reverse, each
        // with its own empty-state text.
        if (type == 1) {
            empty_text.setText("还没有积分记录");
            tvGetRecord.setTextColor(getResources().getColor(R.color.color333333));
            tvResumeRecord.setTextColor(getResources().getColor(R.color.color999999));
            tvGetRecord.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_allround_yellow_yellow_stroke));
            tvResumeRecord.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_sold));
        } else {
            tvResumeRecord.setTextColor(getResources().getColor(R.color.color333333));
            tvGetRecord.setTextColor(getResources().getColor(R.color.color999999));
            tvGetRecord.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_sold));
            tvResumeRecord.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_allround_yellow_yellow_stroke));
            empty_text.setText("还没有积分消耗记录");
        }
        // The adapter receives the new type before the reload starts.
        adapter.setType(type);
        getData(true);
    }

}

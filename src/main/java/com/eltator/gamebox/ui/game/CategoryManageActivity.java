/*
 * Shows the user's own categories and the full category list as two three-column grids, with the
 * first three own categories in a header above the first grid. Without edit mode, tapping a
 * category returns its index to the launching fragment. In edit mode, taps move categories between
 * the two grids and drag reorders the own grid. start packs both lists and the current category
 * into the intent; initView reads them back, then builds the grids and their adapters. Tapping the
 * right title the first time enters edit mode, and tapping it again sends the own list to the
 * presenter. The presenter's success callback posts both lists as an "updateColumnEvent" and
 * closes the screen, while its failure callback restores edit mode.
 */
package com.eltator.gamebox.ui.game;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.db.entity.GameCategoryBean;
import com.eltator.commonlib.utils.DensityUtil;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.GameCategoryWrapper;
import com.eltator.gamebox.ui.game.adapter.CategoryItemDragAdapter;
import com.eltator.gamebox.ui.game.presenter.CategoryManagePresenter;
import com.eltator.gamebox.ui.game.view.CategoryManageView;
import com.eltator.gamebox.utils.LogUtil;
import com.eltator.gamebox.widget.DividerGridItemDecoration;

import java.util.ArrayList;

/**
 * Implements CategoryManageView to receive the presenter's update results and OnClickListener to
 * serve the three header cells.
 */
public class CategoryManageActivity extends BaseActivity implements CategoryManageView,
        View.OnClickListener {


    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvRightTitle)
    TextView tvRightTitle;
    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;
    @BindView(R.id.all_recycler_view)
    RecyclerView allRecyclerView;

    /**
     * Both lists come from the launching intent and become the backing data of the two adapters.
     */
    ArrayList<GameCategoryBean> myList;
    ArrayList<GameCategoryBean> allList;
    GameCategoryBean curCategory;

    @BindView(R.id.tv_my_category_tip)
    TextView tvMyCategoryTip;
    @BindView(R.id.tv_all_category_tip)
    TextView tvAllCategoryTip;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    CategoryManagePresenter presenter;

    /**
     * Header cells and their labels, looked up in initHeaderView; setHeaderStatus and
     * clearHeaderStatus restyle the labels.
     */
    View flItem1;
    View flItem2;
    View flItem3;
    TextView tvName1;
    TextView tvName2;
    TextView tvName3;

    CategoryItemDragAdapter myAdapter;
    CategoryItemDragAdapter allAdapter;
    ItemTouchHelper itemTouchHelper;

    /**
     * Activity-level edit flag, read by the full-list click handler and the right title handler;
     * the own-list and header handlers read myAdapter.isEdit() instead, so the two flags can
     * differ after a submit.
     */
    boolean isEdit;

    private int myFromPos;

    /**
     * The extra keys must match the ones initView reads; request code 1 is what the fragment
     * receives together with the "index" extra set in enterCategoryPage.
     */
    public static void start(Fragment fragment, ArrayList<GameCategoryBean> myList, ArrayList<GameCategoryBean> allList,
                             GameCategoryBean gameCategoryBean) {
        Intent intent = new Intent(fragment.getActivity(), CategoryManageActivity.class);
        intent.putParcelableArrayListExtra("myList", myList);
        intent.putParcelableArrayListExtra("allList", allList);
        intent.putExtra("curCategory", gameCategoryBean);
        fragment.startActivityForResult(intent, 1);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_category_manage;
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("全部分类");
        ivBack.setImageResource(R.mipmap.ic_tab_delect_black);
        tvRightTitle.setText("管理");
        tvRightTitle.setVisibility(View.VISIBLE);

        // Extras are read here rather than in initData because initAdapter, called just below,
        // needs them.
        myList = getIntent().getParcelableArrayListExtra("myList");
        allList = getIntent().getParcelableArrayListExtra("allList");
        curCategory = getIntent().getParcelableExtra("curCategory");

        initRecyclerView();
        initAdapter();
    }

    private void initRecyclerView() {
        // The span count of 3 matches the division by 3 in the item width calculation in
        // initAdapter.
        myRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        myRecyclerView.addItemDecoration(new DividerGridItemDecoration(this, R.drawable.white_divider_10_bg));

        allRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        allRecyclerView.addItemDecoration(new DividerGridItemDecoration(this, R.drawable.white_divider_10_bg));
    }

    private void initAdapter() {
        // Splits the screen width, minus DensityUtil.dip2px(this, 66), into three equal cells; if
        // deviceWidth gives 1080 and dip2px gives 198, each cell is (1080 - 198) / 3 = 294.
        int itemWidth = (DensityUtil.deviceWidth(this) - DensityUtil.dip2px(this, 66)) / 3;
        myAdapter = new CategoryItemDragAdapter(myList, curCategory, true, itemWidth);
        // Inflated without a parent and passed to initHeaderView before the adapter takes it, so
        // the header fields are set before any click can reach onClick.
        View headerView = getLayoutInflater().inflate(R.layout.list_category_header, null);
        initHeaderView(headerView);
        myAdapter.addHeaderView(headerView);
        myRecyclerView.setAdapter(myAdapter);
        // The touch helper is attached now, but items only become draggable once enterEditStatus
        // calls enableDragItem.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(myAdapter);
        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(myRecyclerView);
        myRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!myAdapter.isEdit()) {
                    LogUtil.d("position:"+position);
                    // the first three categories live in the header
                    enterCategoryPage(position + 3);
                } else {
                    // The item is read before remove so it can still be copied into the full list;
                    // a category already present there is not added twice.
                    GameCategoryBean data = myAdapter.getItem(position);
                    if (!allAdapter.contains(data)) {
                        allAdapter.addData(data);
                    }
                    myAdapter.remove(position);
                }
            }
        });

        allAdapter = new CategoryItemDragAdapter(allList, curCategory, false, itemWidth);
        allRecyclerView.setAdapter(allAdapter);
        allRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside edit mode, taps on the full list do nothing.
                if (!isEdit) {
                    return;
                }
                GameCategoryBean data = allAdapter.getItem(position);
                // Blocks duplicates in the own list with a toast and leaves both lists unchanged.
                if (myAdapter.contains(data)) {
                    showCustomToast("该栏目已存在");
                    return;
                }
                myAdapter.addData(data);
                allAdapter.remove(position);
            }
        });
        // isHeader gives -1 when the current category is not among the header cells;
        // setHeaderStatus only highlights indexes 0, 1 and 2.
        int headerIndex = myAdapter.isHeader(curCategory);
        if (headerIndex != -1) {
            setHeaderStatus(headerIndex);
        }
    }

    /**
     * Returns the chosen index through setResult and closes the screen; header cells pass 0 to 2,
     * and grid items pass their position plus 3.
     */
    private void enterCategoryPage(int position) {
        Intent intent = new Intent();
        intent.putExtra("index", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initHeaderView(View headerView) {
        flItem1 = headerView.findViewById(R.id.fl_item_1);
        flItem2 = headerView.findViewById(R.id.fl_item_2);
        flItem3 = headerView.findViewById(R.id.fl_item_3);
        tvName1 = headerView.findViewById(R.id.tv_name_1);
        tvName2 = headerView.findViewById(R.id.tv_name_2);
        tvName3 = headerView.findViewById(R.id.tv_name_3);
        flItem1.setOnClickListener(this);
        flItem2.setOnClickListener(this);
        flItem3.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        presenter = new CategoryManagePresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @OnClick(R.id.tvRightTitle)
    public void onViewClicked() {
        if (isEdit) {
            // Edit mode is cleared before the request; onUpdateDataFail sets it back so that the
            // next tap submits again instead of re-entering edit mode.
            isEdit = !isEdit;
            showCustomProgressDialog("提交修改中");
            presenter.updateCategoryList(myAdapter.getData());
        } else {
            enterEditStatus();
        }
    }

    private void enterEditStatus() {
        // The guard makes a repeated call a no-op, because isEdit only flips at the end of this
        // method.
        if (isEdit) {
            return;
        }
        tvRightTitle.setText("完成");
        tvMyCategoryTip.setText(getString(R.string.msg_my_category_edit));
        tvAllCategoryTip.setText(getString(R.string.msg_all_category_tip));
        // Drops the current-category highlight, since header cells cannot be picked in edit mode.
        clearHeaderStatus();

        // The edit flags are set before notifyDataSetChanged so that rebinding draws the items in
        // their edit state.
        myAdapter.setEdit(true);
        allAdapter.setEdit(true);
        myAdapter.notifyDataSetChanged();
        allAdapter.notifyDataSetChanged();
        // Drag starts from the R.id.fl_item view inside each own-list item and reports to
        // myDragListener.
        myAdapter.enableDragItem(itemTouchHelper, R.id.fl_item, true);
        myAdapter.setOnItemDragListener(myDragListener);
        isEdit = !isEdit;
    }

    /**
     * Highlights one header label with the yellow background and bold text; any other position
     * leaves all three labels unchanged.
     */
    private void setHeaderStatus(int position) {
        if (position == 0) {
            tvName1.setBackgroundDrawable(getResources().getDrawable(R.drawable.yellow_radius_shape_1));
            tvName1.getPaint().setFakeBoldText(true);
        } else if (position == 1) {
            tvName2.setBackgroundDrawable(getResources().getDrawable(R.drawable.yellow_radius_shape_1));
            tvName2.getPaint().setFakeBoldText(true);
        } else if (position == 2) {
            tvName3.setBackgroundDrawable(getResources().getDrawable(R.drawable.yellow_radius_shape_1));
            tvName3.getPaint().setFakeBoldText(true);
        }
    }

    private void clearHeaderStatus() {

        // Resets all three labels to the white background, normal weight and gray text, whichever
        // one was highlighted.
        tvName1.setBackgroundDrawable(getResources().getDrawable(R.drawable.white_item_radius_shape_1));
        tvName1.getPaint().setFakeBoldText(false);
        tvName2.setBackgroundDrawable(getResources().getDrawable(R.drawable.white_item_radius_shape_1));
        tvName2.getPaint().setFakeBoldText(false);
        tvName3.setBackgroundDrawable(getResources().getDrawable(R.drawable.white_item_radius_shape_1));
        tvName3.getPaint().setFakeBoldText(false);
        tvName1.setTextColor(getResources().getColor(R.color.gray_text));
        tvName2.setTextColor(getResources().getColor(R.color.gray_text));
        tvName3.setTextColor(getResources().getColor(R.color.gray_text));
    }

    @Override
    public void onUpdateDataFail(String msg) {
        // Restores edit mode so the user can retry the submit, and shows the presenter's message.
        isEdit = true;
        dismissProgressDialog();
        showCustomToast(msg);
    }

    @Override
    public void onUpdateDataSuccess() {
        dismissProgressDialog();
        // Both adapters' current lists travel in one GameCategoryWrapper, so a subscriber gets the
        // new order of the own list along with the full list.
        mRxManager.post("updateColumnEvent",
                new GameCategoryWrapper(myAdapter.getData(), allAdapter.getData()));
        finish();
    }

    @Override
    public void onClick(View view) {
        // Header taps are ignored while the own adapter is in edit mode.
        if (myAdapter.isEdit()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_item_1:
                enterCategoryPage(0);
                break;
            case R.id.fl_item_2:
                enterCategoryPage(1);
                break;
            case R.id.fl_item_3:
                enterCategoryPage(2);
                break;
        }
    }

    /**
     * Records the start position of each drag in myFromPos; the move and end callbacks only log.
     */
    OnItemDragListener myDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            LogUtil.d("myDragListener onItemDragStart pos:" + pos);
            myFromPos = pos;
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            LogUtil.d("myDragListener onItemDragEnd pos:" + pos);
        }
    };

}

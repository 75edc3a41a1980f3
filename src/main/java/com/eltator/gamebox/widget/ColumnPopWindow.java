/*
 * Popup for managing columns: a single-row "my columns" strip that can be reordered by dragging,
 * above a three-column grid of all columns. Tapping a grid entry appends its label to the strip's
 * list, and the edit button switches the prompt text, the button text and the strip adapter's edit
 * mode. mList is shared by the strip adapter, the drag callback and the grid click handler, so
 * each change to it is followed by an adapter notification. Setup runs from the constructor:
 * window settings, data, both recyclers, then the click handlers.
 */
package com.eltator.gamebox.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltator.gamebox.R;
import com.eltator.gamebox.ui.game.adapter.AllColumnAdapter;
import com.eltator.gamebox.ui.game.adapter.BaseRecycleAdapter;
import com.eltator.gamebox.ui.game.adapter.MyColumnAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ColumnPopWindow extends PopupWindow {
    private View mConentView;
    private RecyclerView mMyColumn_recyclerView, mAllColumn_recyclerView;
    private List<String> mList;
    private ArrayList<String> mList1;
    /**
     * True while not in edit mode; the edit button reads it to choose the next state and then
     * flips it.
     */
    private boolean isEdit = true;
    private MyColumnAdapter mMyColumnAdapter;
    private AllColumnAdapter mAllColumnAdapter;
    private TextView mPrompting, mColumn_edit;
    private ImageView mClose;
    /**
     * Assigned only after the touch listener is registered, which is fine because the long-press
     * callback reads it when a press happens, not when the listener is created.
     */
    private ItemTouchHelper mItemTouchHelper;
    private Context mContext;

    public ColumnPopWindow(Context context, List dataList) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mConentView = inflater.inflate(R.layout.view_popup_column, null);

        setContentView(mConentView);
        // 设置PopupWindow的View
        // 设置PopupWindow弹出窗体的宽
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体可点击
        setFocusable(true);
        // With focus and outside touches enabled, a tap outside the window or a back press closes
        // it, in addition to the close button.
        setOutsideTouchable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);

        mMyColumn_recyclerView = mConentView.findViewById(R.id.MyColumn_RecyclerView);
        mAllColumn_recyclerView = mConentView.findViewById(R.id.AllColumn_RecyclerView);
        mPrompting = mConentView.findViewById(R.id.myColumn_prompting);
        mColumn_edit = mConentView.findViewById(R.id.Column_edit);
        mClose = mConentView.findViewById(R.id.pop_column_close);

        initData();
        iniEvent();
    }

    /**
     * The strip list may hold repeated labels; positions, not label values, identify items
     * everywhere below.
     */
    private void initData() {
        mList = new ArrayList<>();
        mList.add("星河纪元");
        mList.add("云海征途");
        mList.add("云海征途（手游）");
        mList.add("云海征途（手游）");
        mList.add("云海征途（手游）");
        mList1 = new ArrayList<>();
        mList1.add("星河纪元");
        mList1.add("星河纪元");
        mList1.add("星河纪元");
        mList1.add("星河纪元");
        mList1.add("星河纪元");
        mList1.add("星河纪元");
        mList1.add("星河纪元");

        // Both adapters must exist before iniEvent, which registers a click listener on
        // mAllColumnAdapter and calls mMyColumnAdapter.
        initRecyclerView();
        initAllColumnRecycler();
    }

    //设置RecyclerView
    private void initRecyclerView() {

        // A span count of 1 with horizontal orientation gives one scrolling row, and because it is
        // a GridLayoutManager, getMovementFlags allows dragging in all four directions.
        mMyColumn_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
        mMyColumnAdapter = new MyColumnAdapter(mContext, mList);
        mMyColumn_recyclerView.setAdapter(mMyColumnAdapter);
        mMyColumn_recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mMyColumn_recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // A tap shows the label at the tapped layout position as a toast.
                Toast.makeText(mContext, mList.get(vh.getLayoutPosition()), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // Drags start only from here, because isLongPressDragEnabled returns false; the
                // helper is attached later in this method, before any touch can arrive.
                mItemTouchHelper.startDrag(vh);

                // 获取系统震动服务
                Vibrator vib = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);//震动70毫秒
                // Short 70 ms vibration to signal that the drag has started.
                vib.vibrate(70);
            }
        });

        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            /*
             * 这个方法用于判断当前拖拽的方向，向左向上是负方向，向右向下是正方向， 在GridLayoutManager中啊，上下左右都可以，而listview左右不可以
             */
            @Override
            public int getMovementFlags(RecyclerView recyclerView,
                                        RecyclerView.ViewHolder viewHolder) {
                // Only the strip recycler, which uses a GridLayoutManager, gets this callback, so
                // the four-direction branch is the one taken here; swipe flags are 0 in both
                // branches.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                } else {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }
            }

            /*
             * 两个viewHolder拖拽会执行的方法
             */
            @Override
            public boolean onMove(RecyclerView recyclerView,
                                  RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                // The item moves by adjacent swaps so that the list shifts the same way
                // notifyItemMoved does; e.g. moving 1 to 3 swaps (1,2) then (2,3), and the old
                // items 2 and 3 slide to 1 and 2.
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mList, i, i - 1);
                    }
                }
                mMyColumnAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            // Left empty because the swipe flags are 0, so no swipe is ever reported.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // The dragged row is tinted light grey while active; clearView resets it once the
                // drag or its settle animation ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // A colour value of 0 is fully transparent, which removes the drag tint.
                viewHolder.itemView.setBackgroundColor(0);
            }
        });
        mItemTouchHelper.attachToRecyclerView(mMyColumn_recyclerView);
    }

    private void initAllColumnRecycler() {
        // Three columns, so the seven entries fill two rows and one cell of a third.
        mAllColumn_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        mAllColumnAdapter = new AllColumnAdapter(mContext, mList1);
        mAllColumn_recyclerView.setAdapter(mAllColumnAdapter);
    }

    private void iniEvent() {
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mColumn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap enters edit mode with the drag prompt; the next tap restores the
                // tap-to-open prompt, and so on alternately.
                if (isEdit) {
                    mPrompting.setText("拖拽可以排序");
                    mColumn_edit.setText("完成");
                    mMyColumnAdapter.isEdit(true);
                    isEdit = false;
                } else {
                    mPrompting.setText("点击进入栏目");
                    mColumn_edit.setText("编辑");
                    mMyColumnAdapter.isEdit(false);
                    isEdit = true;
                }
            }
        });

        mAllColumnAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // There is no duplicate check: each tap appends another copy, even of a label
                // already in the strip, and the same list instance is passed back to the strip
                // adapter.
                mList.add(mList1.get(position));
                mMyColumnAdapter.upDate(mList);
            }
        });
    }


    /**
     * Toggle: it shows the popup below the anchor with a -1 pixel offset on each axis, or
     * dismisses it if it is already open.
     */
    public void showPopupWindow(View view) {

        if (!isShowing()) {
            // 以下拉方式显示popupwindow
            showAsDropDown(view, -1, -1);
        } else {
            dismiss();
        }
    }

}

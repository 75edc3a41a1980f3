/*
 * A two-row outer list: row 0 hosts the user's columns (mList) and row 1 hosts all columns
 * (mList1), each as a three-column grid with its own inner adapter. Long-pressing in the first
 * grid starts a drag that reorders mList in place. The add callback in the second grid appends an
 * entry from mList1 to mList, unless an entry with the same id is already there, and pushes the
 * list to the first grid's adapter. isEdit(boolean) rebinds both rows, which recreates the inner
 * adapters in the new mode and updates the prompt text.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.app.Service;
import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.ColumnListBean;
import com.eltator.gamebox.ui.game.holder.BaseViewHolder;
import com.eltator.gamebox.widget.OnRecyclerItemClickListener;

import java.util.Collections;
import java.util.List;

public class ColumnAdapter extends BaseRecycleAdapter {
    public static final int ITEM_TYPE_MY = 1;
    public static final int ITEM_TYPE_ALL = 2;
    private List<ColumnListBean.DataBean.AllColumnsBean> mList;
    private List<ColumnListBean.DataBean.AllColumnsBean> mList1;
    private MyColumnAdapter mMyColumnAdapter;
    private AllColumnAdapter mAllColumnAdapter;
    private Context mContext;
    private EditColumnListener editColumnListener;
    /**
     * Scratch flag for a single add call; it is set when a duplicate is found and reset at the end
     * of that call.
     */
    private boolean isBeing = false;
    private boolean isEdit;

    public void isEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // A full refresh makes both rows rebind, which is how the new mode reaches the inner
        // adapters.
        notifyDataSetChanged();
    }

    /**
     * list1 holds all columns and listp holds the user's columns; both raw lists are stored
     * unchecked. The base receives list1, but getItemCount ignores its size.
     */
    public ColumnAdapter(Context context, List list1, List listp) {
        super(context, list1);
        mContext = context;
        mList1 = list1;
        mList = listp;
    }


    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        BaseViewHolder baseViewHolder = null;
        // Any view type other than the two constants yields a null holder.
        switch (viewType) {
            case ITEM_TYPE_MY:
                baseViewHolder = new MColumnViewHolder(view);
                break;
            case ITEM_TYPE_ALL:
                baseViewHolder = new AColumnViewHolder(view);
                break;
        }
        return baseViewHolder;
    }

    @Override
    protected int getCustomItemViewType(int position) {
        // Position 0 is the user's row and every other position is the all-columns row; with a
        // count of 2 only positions 0 and 1 occur.
        switch (position) {
            case 0:
                return ITEM_TYPE_MY;
            case 1:
                return ITEM_TYPE_ALL;
            default:
                return ITEM_TYPE_ALL;
        }
    }

    @Override
    public int getItemCount() {
        // Always two rows, however many columns either list holds.
        return 2;
    }

    @Override
    protected int getItemLayout(int viewType) {
        int layout = 0;
        switch (viewType) {
            case ITEM_TYPE_MY:
                layout = R.layout.item_column_my;
                break;
            case ITEM_TYPE_ALL:
                layout = R.layout.item_column_all;
                break;
        }
        return layout;
    }

    /**
     * Returns the same list instance that dragging and adding modify, so callers see the current
     * order and contents.
     */
    public List<ColumnListBean.DataBean.AllColumnsBean> getMyColumnList() {
        return mList;
    }

    public void setEditColumnListener(EditColumnListener editColumnListener) {
        this.editColumnListener = editColumnListener;
    }

    interface EditColumnListener {
        void editColumn();
    }

    public class MColumnViewHolder extends BaseViewHolder {
        private TextView mPrompting;
        private RecyclerView mRecyclerView;
        private ItemTouchHelper mItemTouchHelper;
        private OnRecyclerItemClickListener mItemClickListener;


        public MColumnViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View view) {
            mPrompting = view.findViewById(R.id.myColumn_prompting);
            mRecyclerView = view.findViewById(R.id.MyColumn_RecyclerView);
        }

        @Override
        public void bindView(int position, Object item) {
            // Each bind creates a fresh layout manager and adapter over the same mList, and
            // overwrites mMyColumnAdapter, which the add callback in the other row then uses.
            mRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3, LinearLayoutManager.VERTICAL, false));
            mMyColumnAdapter = new MyColumnAdapter(itemView.getContext(), mList);
            mRecyclerView.setAdapter(mMyColumnAdapter);

            // The previous listener and helper are detached before new ones are made; without
            // this, every rebind would stack another touch listener and helper on the grid.
            if (mItemClickListener != null) {
                mRecyclerView.removeOnItemTouchListener(mItemClickListener);
            }
            if (mItemTouchHelper != null) {
                mItemTouchHelper.attachToRecyclerView(null);
            }
            mItemClickListener = new OnRecyclerItemClickListener(mRecyclerView) {

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder vh) {
                    // Drags start only here, because isLongPressDragEnabled returns false.
                    // mItemTouchHelper is assigned just after this listener is created, before any
                    // touch can reach it. A 70 ms vibration acknowledges the long press.
                    mItemTouchHelper.startDrag(vh);
                    Vibrator vibrator = (Vibrator) itemView.getContext().getSystemService(Service.VIBRATOR_SERVICE);
                    vibrator.vibrate(70);
                }

                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {

                }
            };
            mRecyclerView.addOnItemTouchListener(mItemClickListener);

            mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                @Override
                public boolean isLongPressDragEnabled() {
                    return false;
                }

                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // This grid always has a GridLayoutManager, so all four drag directions apply;
                    // swiping is disabled in both branches.
                    if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                        final int swipeFlags = 0;
                        return makeMovementFlags(dragFlags, swipeFlags);
                    } else {
                        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                        final int swipeFlags = 0;
                        return makeMovementFlags(dragFlags, swipeFlags);
                    }
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                    //得到当拖拽的viewHolder的Position
                    int fromPosition = source.getAdapterPosition();
                    //拿到当前拖拽到的item的Position
                    int toPosition = target.getAdapterPosition();
                    // Adjacent swaps shift the items in between instead of exchanging the two
                    // ends. Moving from 1 to 4 swaps (1,2), (2,3), (3,4), so the dragged item
                    // lands at 4 and the old items 2 to 4 move up one place.
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(mList, i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(mList, i, i - 1);
                        }
                    }
                    // Animates the move on the inner adapter; returning true tells ItemTouchHelper
                    // the move was accepted.
                    mMyColumnAdapter.notifyItemMoved(fromPosition, toPosition);
                    return true;

                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                }

                @Override
                public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                    // Grey marks the held item while it is dragged; clearView replaces this with a
                    // fixed drawable once the drag ends or is cancelled.
                    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                        viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                    }
                    super.onSelectedChanged(viewHolder, actionState);
                }

                @Override
                public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    super.clearView(recyclerView, viewHolder);
                    viewHolder.itemView.setBackgroundResource(R.drawable.shape_while_content_gray_stroke);
                }
            });
            mItemTouchHelper.attachToRecyclerView(mRecyclerView);
            // Passes the mode to the inner adapter and shows the matching hint: tap to delete and
            // drag to move in edit mode, tap to open a column otherwise.
            if (isEdit) {
                mMyColumnAdapter.isEdit(true);
                mPrompting.setText("点击可删除，拖拽可移动");
            } else {
                mMyColumnAdapter.isEdit(false);
                mPrompting.setText("点击进入栏目");
            }
        }
    }

    public class AColumnViewHolder extends BaseViewHolder {
        private RecyclerView mRecyclerView;

        public AColumnViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View view) {
            mRecyclerView = view.findViewById(R.id.AllColumn_RecyclerView);
        }

        @Override
        public void bindView(int position, Object item) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3, LinearLayoutManager.VERTICAL, false));
            // As in the other row, each bind builds a new inner adapter over mList1 and replaces
            // mAllColumnAdapter.
            mAllColumnAdapter = new AllColumnAdapter(itemView.getContext(), mList1);
            mRecyclerView.setAdapter(mAllColumnAdapter);
            mAllColumnAdapter.setAddListener(new AllColumnAdapter.AddListener() {
                @Override
                public void add(int position) {
                    // Looks for an entry in the user's list with the same id as the tapped entry;
                    // a match shows a toast naming it and stops the scan.
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getId() == (mList1.get(position).getId())) {
                            Toast.makeText(mContext, mList.get(i).getTitle() + "已存在你的栏目中!", Toast.LENGTH_LONG).show();
                            isBeing = true;
                            break;
                        }
                    }
                    if (!isBeing) {
                        // The shared mList is appended to and then handed to the user's grid
                        // adapter, so both adapters and getMyColumnList see the new entry.
                        mList.add(mList1.get(position));
                        mMyColumnAdapter.upDate(mList);
                    }
                    isBeing = false;
                }
            });
            // Applies the current edit mode to the newly built adapter.
            if (isEdit) {
                mAllColumnAdapter.isEdit(true);
            } else {
                mAllColumnAdapter.isEdit(false);
            }
        }
    }
}

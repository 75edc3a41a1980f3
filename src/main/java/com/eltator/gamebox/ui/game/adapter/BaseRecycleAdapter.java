package com.eltator.gamebox.ui.game.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltator.gamebox.ui.game.holder.BaseViewHolder;

import java.util.List;

/**
 * A list over a List of items: subclasses give each view type's layout and holder, the holder
 * binds the item at its position, and a tap on a row goes to the item click listener. A subclass
 * may show more rows than items; those rows bind null.
 */
public abstract class BaseRecycleAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final LayoutInflater inflater;
    private List list;
    private OnItemClickListener onItemClickListener;

    public BaseRecycleAdapter(Context context, List list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    protected abstract BaseViewHolder createViewHolder(View view, int viewType);

    protected abstract int getItemLayout(int viewType);

    protected int getCustomItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getCustomItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(inflater.inflate(getItemLayout(viewType), parent, false), viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final Object item = list != null && position < list.size() ? list.get(position) : null;
        holder.bindView(position, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Shows this list instead.
     */
    public void upDate(List list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object item);
    }
}

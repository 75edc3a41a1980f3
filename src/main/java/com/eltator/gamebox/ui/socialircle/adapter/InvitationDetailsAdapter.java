/*
 * Lays out a detail screen as exactly two rows: position 0 is a header holding a plain View with
 * no content bound, and position 1 inflates a layout with a nested RecyclerView. Binding the list
 * row gives that nested view a vertical LinearLayoutManager and a CommonAdapter over the strings
 * "0" to "99", each row inflated from the detail item layout with nothing bound into it.
 */
package com.eltator.gamebox.ui.socialircle.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltator.commonlib.commomwidget.BGABanner;
import com.eltator.gamebox.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class InvitationDetailsAdapter extends RecyclerView.Adapter {

    private Context context;

    private static final int Heard = 0;
    private static final int LIST = 1;

    public InvitationDetailsAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType returns only 0 or 1, so one of these cases always runs and the null
        // default is never returned.
        switch (viewType) {
            case Heard:
                holder = new HeadViewHolder(new View(context));
                break;
            case LIST:
                holder = new ListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_commom_recyclerview, parent, false));
                break;
        }
        return holder;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        if(holder instanceof ListViewHolder){
            // Each bind builds a new list, layout manager and adapter, replacing the nested view's
            // setup rather than updating it.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < 100; i++) {
                list.add(i+"");
            }
            ListViewHolder viewHolder = (ListViewHolder) holder;
            viewHolder.recCommomView.setLayoutManager(new LinearLayoutManager(context));
            CommonAdapter<String> commonAdapter = new CommonAdapter<String>(context, R.layout.item_invitation_detail_list, list) {
                @Override
                protected void convert(ViewHolder holder, String s, int position) {

                }
            };
            viewHolder.recCommomView.setAdapter(commonAdapter);
        }

    }

    @Override
    public int getItemCount() {
        // Fixed at two rows, one header and one list, whatever the data.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return Heard;
        } else {
            return LIST;
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        BGABanner pagerView;

        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ListViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder; it stays null if the inflated layout lacks this id.
         */
        RecyclerView recCommomView;
        public ListViewHolder(View itemView) {
            super(itemView);
            recCommomView = itemView.findViewById(R.id.recCommomView);
        }
    }
}

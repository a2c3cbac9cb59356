/*
 * Shows channel categories in a RecyclerView, one text row per item labelled with the item's
 * getMc() value. It hands the tapped category to the listener registered with
 * setOnItemClickListener.
 */
package com.calnefen.livesports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnefen.livesports.R;
import com.calnefen.livesports.models.channelCategory;

import java.util.List;

public class channelCategoryAdapter extends RecyclerView.Adapter<channelCategoryAdapter.channelCategoryViewHolder> {
    private List<channelCategory> dataList;
    private Context context;

    /**
     * Read only when a row is tapped, so it has to be registered before rows become clickable.
     */
    private OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(channelCategory channelCategory);
    }

    public channelCategoryAdapter(Context context, List<channelCategory> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public channelCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tvlayout, parent, false);
        return new channelCategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(channelCategoryViewHolder holder, final int position) {
        holder.categoryName.setText(dataList.get(position).getMc());
        // Captures the position at bind time; the item is fetched from the list when the click
        // happens.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(dataList.get(position)));
    }

    @Override
    public int getItemCount() {
        // This adapter has no null check here, so the list passed to the constructor must be
        // non-null.
        return  dataList.size() ;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * mView keeps the row root, the same object as itemView.
     */
    public class channelCategoryViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        TextView categoryName;

        public channelCategoryViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            categoryName = itemView.findViewById(R.id.channelCatagory);

        }
    }

}

/*
 * Shows a list of Channel items as identical rows, each with a name and a logo loaded by Glide
 * with disk caching. One layout and one holder class serve every position. A tap on any row hands
 * that row's Channel to the listener set through setOnItemClickListener.
 */
package com.calnefen.livesports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnefen.livesports.R;
import com.calnefen.livesports.models.Channel;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {


    private List<Channel> dataList;
    private Context context;
    private OnItemClickListener listener;

    public ChannelAdapter(List<Channel> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public ChannelAdapter.ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View catView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tvchannel, parent, false);
        return new ChannelViewHolder(catView);
    }


    @Override
    public void onBindViewHolder(ChannelAdapter.ChannelViewHolder holder, final int position) {
        String logo = dataList.get(position).getLogo();

        Glide.with(context)
                .load(logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.channelLogo);

        holder.channelName.setText(dataList.get(position).getName());


        // The lambda keeps the bound position, so a tap reports the channel that was there at bind
        // time; the listener has to be set before then, since it is called without a check.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(dataList.get(position)));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Channel item);
    }


    public class ChannelViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the row's root view alongside the looked-up name and logo views.
         */
        public final View mView;
        TextView channelName;
        ImageView channelLogo;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            channelName = itemView.findViewById(R.id.channelName);
            channelLogo = itemView.findViewById(R.id.channel_logo);
        }
    }
}

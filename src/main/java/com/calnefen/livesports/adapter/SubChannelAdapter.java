/*
 * Lists sub-channels as a column of buttons, each labelled with the item's name. A tap starts
 * PlayerActivity in a new task, passing the item's link, name, parent, request headers, cookie and
 * banner as intent extras. It then refreshes the whole list and passes the item to the listener
 * set through setOnItemClickListener. The activity is started from the context given to the
 * constructor.
 */
package com.calnefen.livesports.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.calnefen.livesports.R;
import com.calnefen.livesports.models.SubChannel;
import com.calnefen.livesports.player.PlayerActivity;

import java.util.List;

public class SubChannelAdapter extends RecyclerView.Adapter<SubChannelAdapter.SubChannelViewHolder> {
    private List<SubChannel> dataList;
    private SubChannelAdapter.OnItemClickListener listener;
    private int selectedItem;
    private Context context;
    private static int lastClickedPosition = -1;

    public interface OnItemClickListener {
        void onItemClick(SubChannel subChannel);
    }

    public SubChannelAdapter(List<SubChannel> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;

        selectedItem = 0;
    }


    @Override
    public SubChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.subtvchannel, parent, false);
        return new SubChannelViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SubChannelViewHolder holder, final int position) {
        holder.channelName.setText(dataList.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras carry what the player needs for the stream: the media URL under
                // "url_media_item", plus the user agent, referer, custom header name and value,
                // and cookie, all taken from the item as they are.
                Intent intent = new Intent(context, PlayerActivity.class);
                intent.putExtra("catName", dataList.get(position).getParent());
                intent.putExtra("url_media_item", dataList.get(position).getLink());
                intent.putExtra("channelName", dataList.get(position).getName());
                intent.putExtra("ua", dataList.get(position).getUa());
                intent.putExtra("Referer", dataList.get(position).getReferer());
                intent.putExtra("headersName", dataList.get(position).getHeadersName());
                intent.putExtra("headersValue", dataList.get(position).getHeadersValue());
                intent.putExtra("banner", dataList.get(position).getBanner());
                intent.putExtra("cookie", dataList.get(position).getCookie());
                // Fixed extras, the same for every row, sent along with the per-item values.
                intent.putExtra("Multi", "tobin");
                intent.putExtra("server", true);
                // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an
                // Activity, such as the application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // Runs after the launch: every visible row is rebound, then the listener is
                // notified, so the listener must already be set.
                notifyDataSetChanged();
                listener.onItemClick(dataList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        if (dataList != null) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    public void setOnItemClickListener(SubChannelAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * mView and itemView refer to the same root view; channelName is the Button from the
     * subtvchannel layout.
     */
    public class SubChannelViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        Button channelName;

        public SubChannelViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            channelName = itemView.findViewById(R.id.channelName);

        }
    }
}

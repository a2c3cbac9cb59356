/*
 * Shows a list of highlight items in a RecyclerView, with one of two row layouts chosen per item.
 * Items whose type contains "events" (ignoring case) get a match row with two team names and two
 * team images; all other items get a single-image row. getItemViewType and onBindViewHolder use
 * the same type test, so the holder made for a position matches the cast done when binding it.
 * Glide loads the images, and a tap on either kind of row passes the item to the listener set
 * through setOnItemClickListener.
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
import com.calnefen.livesports.models.Highlight;

import java.util.List;

/**
 * Declared on the raw RecyclerView.Adapter type because it hands out two unrelated holder classes,
 * so each bind casts the holder itself.
 */
public class HighlightAdapter extends RecyclerView.Adapter {
    private List<Highlight> dataList;
    private Context context;
    /**
     * Receives the tapped item; it is read only when a row is clicked, so it has to be set before
     * the user can tap.
     */
    private HighlightAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(Highlight highlight);
    }

    public HighlightAdapter(Context context, List<Highlight> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a type of "Live Events" lowercases to "live events", which contains "events",
        // so the view type is 0; a type of "ad" gives 1. getType() must return non-null.
        if (dataList.get(position).getType().toLowerCase().contains("events")) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view;
        // View type 0 uses the match layout; any other value gets the image-only layout.
        if (viewType == 0) {
            view = layoutInflater.inflate(R.layout.highlights, parent, false);
            return new ViewHolderOne(view);
        } else {
            view = layoutInflater.inflate(R.layout.row_ads, parent, false);
            return new ViewHolderTwo(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Repeats the test from getItemViewType instead of reading the holder's view type, so both
        // tests must stay identical for the casts below to hold.
        if (dataList.get(position).getType().toLowerCase().contains("events")) {
            ViewHolderOne viewHolderOne = (ViewHolderOne) holder;
            String awaylogo = dataList.get(position).getAwayTeamFlag();
            String homelogo = dataList.get(position).getHomeTeamFlag();
            // DiskCacheStrategy.ALL keeps both the source image and the resized result on disk, so
            // a team image shown in several rows is not downloaded again.
            Glide.with(context).load(awaylogo).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolderOne.awayTeamFlag);
            Glide.with(context).load(homelogo).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolderOne.homeTeamFlag);
            viewHolderOne.homeTeam.setText(dataList.get(position).getHomeTeam());
            viewHolderOne.awayTeam.setText(dataList.get(position).getAwayTeam());
            // The lambda captures the position at bind time and looks the item up in the list when
            // the click happens.
            viewHolderOne.itemView.setOnClickListener(view -> listener.onItemClick(dataList.get(position)));
        } else {
            ViewHolderTwo viewHolderTwo = (ViewHolderTwo) holder;
            // non-event rows only show a single image, stored in the home team flag
            String singleIMG = dataList.get(position).getHomeTeamFlag();
            Glide.with(context).load(singleIMG).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolderTwo.adImage);
            viewHolderTwo.itemView.setOnClickListener(view -> listener.onItemClick(dataList.get(position)));
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be built before any data arrives.
        if (dataList != null) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    public void setOnItemClickListener(HighlightAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the views of the match row; only the team names, the team images and the time view are
     * looked up from the layout.
     */
    class ViewHolderOne extends RecyclerView.ViewHolder {

        TextView homeTeam, awayTeam, time, date, eventName, sportsName;
        ImageView homeTeamFlag, awayTeamFlag;

        public ViewHolderOne(View itemView) {
            super(itemView);
            homeTeam = itemView.findViewById(R.id.home_team_name);
            awayTeam = itemView.findViewById(R.id.away_team_name);
            homeTeamFlag = itemView.findViewById(R.id.home_team_img);
            awayTeamFlag = itemView.findViewById(R.id.away_team_img);
            time = itemView.findViewById(R.id.time);
        }
    }

    /**
     * Holds the single image of a non-event row.
     */
    class ViewHolderTwo extends RecyclerView.ViewHolder {

        ImageView adImage;

        public ViewHolderTwo(View itemView) {
            super(itemView);
            adImage = itemView.findViewById(R.id.ivAd);
        }
    }
}

/*
 * Binds a list of MainCategory items into a RecyclerView with three row layouts, chosen from each
 * item's type text. Live-event rows show team names, flags and a converted start time, ad rows
 * show a single image, and plain rows show an image with a title. getItemViewType and
 * onBindViewHolder apply the same substring tests in the same order, so the holder built for a
 * position always matches the cast used when binding it. Images load through Glide with disk
 * caching, and every row forwards taps to the one listener set through setOnItemClickListener.
 */
package com.calnefen.livesports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnefen.livesports.R;
import com.calnefen.livesports.models.MainCategory;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.TimeZone;

public class CategoryAdapter extends RecyclerView.Adapter {


    private Context context;
    private List<MainCategory> dataList;
    /**
     * Shared by all three row kinds; it must be set before any row is tapped, because the click
     * handlers call it without a check.
     */
    private CategoryAdapter.OnItemClickListener listener;


    public CategoryAdapter(Context context, List<MainCategory> imageModelArrayList) {
        this.context = context;
        this.dataList = imageModelArrayList;

    }



    @Override
    public int getItemViewType(int position) {
        // Matching is case-insensitive and by substring, and the events test runs first, so a type
        // of "events ads" counts as an event row; a type matching neither test becomes 2.
        if(dataList.get(position).getType().toLowerCase().contains("events")){
            return 0;
        }else if(dataList.get(position).getType().toLowerCase().contains("ads")){
            return 1;
        }
        return 2 ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 0 pairs with ViewHolderOne, 1 with ViewHolderTwo and 2 with ViewHolderThree;
        // renumbering here needs the same change in getItemViewType.
        if(viewType == 0){
            View v = inflater.inflate(R.layout.live,parent, false);
            return new ViewHolderOne(v);
        }else if(viewType == 1){
            View v = inflater.inflate(R.layout.row_ads,parent, false);
            return new ViewHolderTwo(v);
        }
        View v = inflater.inflate(R.layout.single_events,parent, false);
        return new ViewHolderThree(v);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // These tests repeat getItemViewType's order exactly; if the two drifted apart, the casts
        // below could receive a holder of another class.
        if(dataList.get(position).getType().toLowerCase().contains("events")){
            final ViewHolderOne viewHolderOne = (ViewHolderOne)holder;
            // The month is not zero-padded, so March shows as 3 while the day keeps two digits; hh
            // with a gives a 12-hour clock with AM or PM.
            DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("dd/M/yyyy");
            DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("hh:mm a");

            // Event times are given in Dhaka time; show them in the device's zone
            TimeZone tz = TimeZone.getDefault();
            ZoneId sourceTimeZone = ZoneId.of("Asia/Dhaka");
            ZoneId destinationTimeZone = ZoneId.of(tz.getID());

           // getTime must hold an ISO local date-time with no offset; 20:00 pinned to Dhaka
           // (UTC+6) becomes 15:00 on a device at UTC+1 and shows as 03:00 PM, and such a shift
           // can also change the shown date.
           LocalDateTime eventDateTime = LocalDateTime.parse(dataList.get(position).getTime());

           ZonedDateTime sourceZonedDateTime = eventDateTime.atZone(sourceTimeZone);
           ZonedDateTime destinationZonedDateTime = sourceZonedDateTime.withZoneSameInstant(destinationTimeZone);

            String date = dateFormatter.format(destinationZonedDateTime);
            String time =  timeFormatter.format(destinationZonedDateTime);

            String awaylogo = dataList.get(position).getAwayTeamFlag();
            String homelogo = dataList.get(position).getHomeTeamFlag();


            Glide.with(context)
                    .load(awaylogo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolderOne.awayTeamFlag);

            Glide.with(context)
                    .load(homelogo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolderOne.homeTeamFlag);

            // Every event row loads the same fixed animation; the ALL disk cache strategy lets
            // later rows reuse the stored copy.
            Glide.with(context)
                    .load("https://telegra.ph/file/8c0fa622e2271a4cd46d4.gif")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolderOne.gifLive);

            viewHolderOne.times.setText(time);
            viewHolderOne.dates.setText(date);

            // A date field containing "live" swaps the time block for the live badge; INVISIBLE
            // rather than GONE keeps the hidden view's space, so the row does not reflow.
            if(dataList.get(position).getDate().toLowerCase().contains("live")){
                viewHolderOne.live.setVisibility(View.VISIBLE);
                viewHolderOne.timeDate.setVisibility(View.INVISIBLE);
            }else{
                viewHolderOne.timeDate.setVisibility(View.VISIBLE);
                viewHolderOne.live.setVisibility(View.INVISIBLE);
            }

            viewHolderOne.homeTeam.setText(dataList.get(position).getHomeTeam());
            viewHolderOne.awayTeam.setText(dataList.get(position).getAwayTeam());
            viewHolderOne.sportsName.setText(dataList.get(position).getSportsName());
            viewHolderOne.eventName.setText(dataList.get(position).getEventName());

            // The lambda captures the bound position, so a tap reports the item that sat at that
            // position when the row was bound.
            viewHolderOne.itemView.setOnClickListener(view -> listener.onItemClick(dataList.get(position)));


        }else if(dataList.get(position).getType().toLowerCase().contains("ads")){
            final ViewHolderTwo viewHolderTwo = (ViewHolderTwo)holder;
            // Ad rows reuse the home team flag field as their image source and show no other field
            // of the item.
            String singleIMG = dataList.get(position).getHomeTeamFlag();
            Glide.with(context)
                    .load(singleIMG)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolderTwo.adImage);

            viewHolderTwo.itemView.setOnClickListener(view -> listener.onItemClick(dataList.get(position)));


        }else{
            final ViewHolderThree viewHolderThree = (ViewHolderThree)holder;

            String singleIMG = dataList.get(position).getHomeTeamFlag();
            Glide.with(context)
                    .load(singleIMG)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolderThree.singleImage);

            // Plain rows take their title from the home team field.
            viewHolderThree.singleTitle.setText(dataList.get(position).getHomeTeam());

            viewHolderThree.itemView.setOnClickListener(view -> listener.onItemClick(dataList.get(position)));


        }
    }


    @Override
    public int getItemCount() {
        // A null list gives an empty view rather than an exception.
        if (dataList != null){
            return dataList.size();
        }
        return 0;
    }

    /**
     * Looks up the event row's views once per inflated layout; timeDate and live are the two
     * containers that the live check toggles.
     */
    static class ViewHolderOne extends RecyclerView.ViewHolder {


        TextView homeTeam,awayTeam,sportsName,eventName;
        ImageView homeTeamFlag,awayTeamFlag,gifLive;
        TextView times,dates;
        RelativeLayout timeDate,live;

        public ViewHolderOne(View itemView) {
            super(itemView);
            homeTeam = itemView.findViewById(R.id.home_team_name);
            awayTeam = itemView.findViewById(R.id.away_team_name);
            homeTeamFlag = itemView.findViewById(R.id.home_team_img);
            awayTeamFlag = itemView.findViewById(R.id.away_team_img);
            times = itemView.findViewById(R.id.time);
            dates = itemView.findViewById(R.id.date);
            sportsName = itemView.findViewById(R.id.sportsName);
            eventName = itemView.findViewById(R.id.eventName);
            timeDate = itemView.findViewById(R.id.timeDate);
            live = itemView.findViewById(R.id.live);
            gifLive = itemView.findViewById(R.id.liveGif);


        }

    }

    class ViewHolderTwo extends RecyclerView.ViewHolder {


        ImageView adImage;

        public ViewHolderTwo(View itemView) {
            super(itemView);
            adImage = itemView.findViewById(R.id.ivAd);
        }

    }

    class ViewHolderThree extends RecyclerView.ViewHolder {


        TextView singleTitle;
        ImageView singleImage;

        public ViewHolderThree(View itemView) {
            super(itemView);

            singleTitle = itemView.findViewById(R.id.singleEventName);
            singleImage = itemView.findViewById(R.id.sPoster);
        }

    }


    public void setOnItemClickListener(CategoryAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MainCategory item);
    }


}

/*
 * Shows a three-column grid of channels for one category, which comes from the launching intent,
 * and opens the player for a tapped channel, sometimes after an ad. onCreate sets up the toolbar,
 * drawer, bottom navigation and the StartApp ad SDK, then calls getData. The Retrofit callback in
 * getData replaces the adapter and installs the click handler, and a pull-to-refresh calls getData
 * again. The click handler reads the channel's ads field and picks one of three paths: a
 * full-screen video ad with a delayed skip button and an automatic close, a StartApp interstitial,
 * or a direct start of PlayerActivity. The fields mDialog, swipeRefreshLayout and recyclerView are
 * shared with callbacks that run later on the main thread.
 */
package com.calnefen.livesports.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.danikula.videocache.HttpProxyCacheServer;
import com.calnefen.livesports.R;
import com.calnefen.livesports.adapter.ChannelAdapter;
import com.calnefen.livesports.api.MyApi;
import com.calnefen.livesports.models.Channel;
import com.calnefen.livesports.player.PlayerActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.MaterialDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Serves as its own drawer-menu listener through onNavigationItemSelected, registered in onCreate.
 */
public class ChannelActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = ChannelActivity.class.getSimpleName();
    private DrawerLayout drawerLayout;

    private ImageView imageView;
    private TextView textView;

    /**
     * Set once in onCreate from the intent's "category" extra and used for the toolbar title, for
     * every request, and for the "Live Events" empty-state check.
     */
    private String category;
    /**
     * One dialog is reused for every ad. Each tap sets its content view again, so the buttons and
     * listeners from an earlier tap are replaced.
     */
    Dialog mDialog;
    BottomNavigationView bottomBar;
    /**
     * Holds the last response body as received, which can be null when the server returns no body.
     */
    private List<Channel> channelArrayList;
    private ChannelAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Retrofit rejects a base URL that does not end in '/', so the trailing slash must stay.
     */
    private static final String BASE_URL = "https://streamhub.example/api/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so it happens before any view of this activity exists.
        vpnControl.stopVpn(ChannelActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel);
        mDialog = new Dialog(ChannelActivity.this);

        //Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Throws NullPointerException if the theme leaves no support action bar; after
        // setSupportActionBar it is the toolbar above.
        Objects.requireNonNull(actionBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        drawerLayout = findViewById(R.id.draw_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // Syncs the toolbar's drawer indicator with the drawer's current open or closed state.
        toggle.syncState();

        recyclerView = findViewById(R.id.recyclerView);
        setUpRecyclerView();

        bottomBar = findViewById(R.id.bottomNav);
        // The tab is preselected only on a fresh start, and before the listener below is attached.
        // Because of that order, this selection does not start ChannelCategoryActivity.
        if (savedInstanceState == null) {
            bottomBar.setSelectedItemId(R.id.sportsCh);

        }
        // Each tab starts another activity with its transition animation turned off. Returning
        // true shows the tab as selected, and any other item id returns false.
        bottomBar.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        switch (item.getItemId()){
                            case R.id.highlights:
                                startActivity(new Intent(getApplicationContext(), HighlightActivity.class));
                                overridePendingTransition(0, 0);
                                return true;

                            case R.id.liveEvent:
                                startActivity(new Intent(getApplicationContext(), CategoryActivity.class));
                                overridePendingTransition(0, 0);
                                return true;

                            case R.id.sportsCh:
                                startActivity(new Intent(getApplicationContext(), ChannelCategoryActivity.class));
                                overridePendingTransition(0, 0);
                                return true;
                        }
                        return false;
                    }
                });
        ActionBar actionBar1 = getSupportActionBar();
        Objects.requireNonNull(actionBar1);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The launching intent must carry a "category" extra, or this line throws; toString
        // accepts any stored type.
        category = getIntent().getExtras().get("category").toString();
        TextView toolBarTextView = findViewById(R.id.toolbar_title);
        toolBarTextView.setText(category);
        setUpRecyclerView();

        textView = findViewById(R.id.textView4);
        imageView = findViewById(R.id.imageView2);
        // The app id comes from a string resource. Splash ads are turned off, and a consent value
        // of false is recorded with the current time.
        StartAppSDK.init(this, getString(R.string.start_app_id), false);
        StartAppAd.disableSplash();
        StartAppSDK.setUserConsent(this,
                "pas",
                System.currentTimeMillis(),
                false);


        // The request starts before swipeRefreshLayout is assigned on the next line. This works
        // because the callback runs on the main thread only after onCreate returns, when the field
        // is already set.
        getData(category);
        swipeRefreshLayout = findViewById(R.id.chRefresh);
        // The spinner stays on until the first response or failure clears it.
        swipeRefreshLayout.setRefreshing(true);
        // A pull starts a new request, redraws the current adapter with the old data, and stops
        // the spinner at once. The new adapter then appears when the response arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(category);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
    /**
     * Builds a new OkHttp client and Retrofit instance on every call. The 600-second read and
     * connect timeouts allow ten minutes each before onFailure runs.
     */
    private void getData(final String category) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(600, TimeUnit.SECONDS)
                .connectTimeout(600, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        MyApi myApi = retrofit.create(MyApi.class);
        // Passes the category string unchanged to the API's getChannel call.
        Call<List<Channel>> call = myApi.getChannel(category);


        // The request runs in the background, and on Android Retrofit delivers onResponse or
        // onFailure on the main thread, so both may touch views.
        call.enqueue(new Callback<List<Channel>>() {
            @Override
            public void onResponse(@NonNull Call<List<Channel>> call, @NonNull Response<List<Channel>> response) {
                swipeRefreshLayout.setRefreshing(false);
                // Only the "Live Events" category switches between the grid and the image-and-text
                // empty state. For other categories those two views keep whatever visibility the
                // layout gave them.
                if (category.equals("Live Events")) {
                    if (response.body() == null) {
                        recyclerView.setVisibility(View.INVISIBLE);
                        imageView.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.INVISIBLE);
                        textView.setVisibility(View.INVISIBLE);
                    }
                }
                // Each response builds a new adapter and a new click listener rather than updating
                // the old list in place.
                channelArrayList = response.body();
                adapter = new ChannelAdapter(channelArrayList, getApplicationContext());
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(channel -> {
                    String name = channel.getName();
                    String link = channel.getLink();
                    String multi = channel.getMulti();
                    String ads=channel.getAds();

                    // A one-element array lets the lambdas and timers below share an intent that
                    // is assigned later. The StartApp block after both branches reads it, so each
                    // branch must set it before that block runs.
                    final Intent[] profileIntent = new Intent[1];
                    // A multi value of exactly "y" adds the "Multi" extra to the player intent;
                    // the other branch never sets it.
                    if (multi.equals("y")){
                        mDialog.setContentView(R.layout.ads1);
                        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
                        // The size comes from the system display metrics, so the dialog covers the
                        // whole screen.
                        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
                        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
                        mDialog.getWindow().setLayout(width, height);
                        // Back and outside taps cannot close the dialog. It closes only through
                        // the timers, the skip button, or a tap on video1.
                        mDialog.setCancelable(false);

                        VideoView videoview=mDialog.findViewById(R.id.video_view);

                        // Any ads value containing "http", in any letter case, counts as an ad
                        // video URL. Only that case shows the ad dialog; other values but "s", which
                        // the StartApp block below handles, fall through to a direct start.
                        if (ads.toLowerCase().contains("http")) {
                            // The ad is played through the app's one cache proxy, so a repeat
                            // showing can be served from disk.
                            HttpProxyCacheServer proxyServer = App.getProxy();
                            String proxyURL = proxyServer.getProxyUrl(channel.getAds());
                            videoview.setVideoPath(proxyURL);
                            videoview.start();

                        }

                        // Carries the stream link, name and the channel's request settings (user
                        // agent, referer, header name and value, cookie) plus the banner to
                        // PlayerActivity.
                        profileIntent[0] = new Intent(ChannelActivity.this, PlayerActivity.class);
                        profileIntent[0].putExtra("channelName", name);
                        profileIntent[0].putExtra("Multi", multi);
                        profileIntent[0].putExtra("url_media_item", link);
                        profileIntent[0].putExtra("ua", channel.getUa());
                        profileIntent[0].putExtra("Referer", channel.getReferer());
                        profileIntent[0].putExtra("headersName", channel.getHeadersName());
                        profileIntent[0].putExtra("headersValue", channel.getHeadersValue());
                        profileIntent[0].putExtra("banner", channel.getBanner());
                        profileIntent[0].putExtra("cookie", channel.getCookie());

                        if (ads.toLowerCase().contains("http")) {
                            // After 17 seconds the ad closes and the player starts on its own. The
                            // one-second ticks do nothing.
                            CountDownTimer dismissTimer = new CountDownTimer(17000,1000) {
                                public void onTick(long millisUntilFinished) {

                                }
                                public void onFinish() {
                                    // When timer complete
                                    mDialog.dismiss();
                                    startActivity(profileIntent[0]);
                                    cancel();
                                }
                            };
                            dismissTimer.start();
                            // The skip button stays hidden until skipTimer's first tick shows it.
                            mDialog.findViewById(R.id.button).setVisibility(View.INVISIBLE);
                            // Over 8 seconds the button shows the whole seconds left, using
                            // integer division: 7999 ms shows 7 and 1200 ms shows 1. When the
                            // timer ends, the label becomes "x" and the button gets its click
                            // listener, so skipping is possible only after 8 seconds.
                            CountDownTimer skipTimer = new CountDownTimer(8000,1000) {
                                public void onTick(long millisUntilFinished) {
                                    mDialog.findViewById(R.id.button).setVisibility(View.VISIBLE);
                                    ((Button) mDialog.findViewById(R.id.button)).setText("" + millisUntilFinished / 1000);
                                    ((Button) mDialog.findViewById(R.id.button)).setBackgroundColor(Color.WHITE);
                                    ((Button) mDialog.findViewById(R.id.button)).setTextColor(Color.BLACK);
                                }
                                public void onFinish() {
                                    // When timer complete
                                    ((Button) mDialog.findViewById(R.id.button)).setText("x");
                                    mDialog.findViewById(R.id.textView3).setVisibility(View.INVISIBLE);
                                    // Cancelling dismissTimer here stops the 17-second timer from
                                    // dismissing the dialog and starting the player a second time.
                                    mDialog.findViewById(R.id.button).setOnClickListener(v -> {
                                        mDialog.dismiss();
                                        dismissTimer.cancel();
                                        startActivity(profileIntent[0]);
                                        cancel();
                                    });

                                }
                            };
                            skipTimer.start();

                            mDialog.show();
                            // A tap on the video cancels both timers and starts the player first.
                            // It then opens the channel's landing URL in a new task.
                            mDialog.findViewById(R.id.video1).setOnClickListener(v -> {
                                dismissTimer.cancel();
                                skipTimer.cancel();
                                mDialog.dismiss();
                                startActivity(profileIntent[0]);
                                if (ads.toLowerCase().contains("http")) {
                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(channel.getLanding()));
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // The first try is pinned to one browser package. If that
                                    // package is not installed, ActivityNotFoundException is
                                    // caught and the package is cleared, so any app that handles
                                    // the URI can open it.
                                    i.setPackage("com.android.chrome");
                                    try {
                                        startActivity(i);
                                    } catch (ActivityNotFoundException ex) {
                                        i.setPackage(null);
                                        startActivity(i);
                                    }

                                }
                            });
                        }
                        else if(ads.equals("n"))
                        {
                            // An ads value of exactly "n" skips every ad and opens the player
                            // directly.
                            startActivity(profileIntent[0]);

                        }
                        else if (!ads.equals("s")) {
                            // Any other value except "s" also opens the player directly. "s" is
                            // left for the StartApp block after the branches.
                            startActivity(profileIntent[0]);

                        }


                    }
                    else {
                        // Same ad flow as the multi branch, but the player intent has no "Multi"
                        // extra.
                        mDialog.setContentView(R.layout.ads1);
                        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
                        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
                        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
                        mDialog.getWindow().setLayout(width, height);
                        mDialog.setCancelable(false);

                        VideoView videoview=mDialog.findViewById(R.id.video_view);

                        if (ads.toLowerCase().contains("http")) {
                            HttpProxyCacheServer proxyServer = App.getProxy();
                            String proxyURL = proxyServer.getProxyUrl(channel.getAds());
                            videoview.setVideoPath(proxyURL);
                            videoview.start();

                        }
                        // Built as a local, effectively final variable so the timers and click
                        // lambdas below can capture it.
                        Intent playerIntent=new Intent(ChannelActivity.this, PlayerActivity.class);
                        playerIntent.putExtra("channelName",name);
                        playerIntent.putExtra("url_media_item",link);
                        playerIntent.putExtra("ua", channel.getUa());
                        playerIntent.putExtra("Referer", channel.getReferer());
                        playerIntent.putExtra("headersName", channel.getHeadersName());
                        playerIntent.putExtra("headersValue", channel.getHeadersValue());
                        playerIntent.putExtra("banner", channel.getBanner());
                        playerIntent.putExtra("cookie", channel.getCookie());

                        if (ads.toLowerCase().contains("http")) {
                            // After 17 seconds the ad closes and the player starts on its own. The
                            // one-second ticks do nothing.
                            CountDownTimer dismissTimer = new CountDownTimer(17000,1000) {
                                public void onTick(long millisUntilFinished) {

                                }
                                public void onFinish() {
                                    // When timer complete
                                    mDialog.dismiss();
                                    startActivity(playerIntent);
                                    cancel();
                                }
                            };
                            dismissTimer.start();
                            mDialog.findViewById(R.id.button).setVisibility(View.INVISIBLE);
                            // The button counts down the whole seconds left and becomes a working
                            // "x" only after 8 seconds.
                            CountDownTimer skipTimer = new CountDownTimer(8000,1000) {
                                public void onTick(long millisUntilFinished) {
                                    mDialog.findViewById(R.id.button).setVisibility(View.VISIBLE);
                                    ((Button) mDialog.findViewById(R.id.button)).setText("" + millisUntilFinished / 1000);
                                    ((Button) mDialog.findViewById(R.id.button)).setBackgroundColor(Color.WHITE);
                                    ((Button) mDialog.findViewById(R.id.button)).setTextColor(Color.BLACK);
                                }
                                public void onFinish() {
                                    // When timer complete
                                    ((Button) mDialog.findViewById(R.id.button)).setText("x");
                                    mDialog.findViewById(R.id.textView3).setVisibility(View.INVISIBLE);
                                    mDialog.findViewById(R.id.button).setOnClickListener(v -> {
                                        mDialog.dismiss();
                                        // Cancelling dismissTimer stops it from starting the
                                        // player again after a skip.
                                        dismissTimer.cancel();
                                        startActivity(playerIntent);
                                        cancel();
                                    });

                                }
                            };
                            skipTimer.start();

                            mDialog.show();
                            // A tap on the video cancels both timers and starts the player, then
                            // opens the landing page. It tries one browser package first and falls
                            // back to any app that handles the URI.
                            mDialog.findViewById(R.id.video1).setOnClickListener(v -> {
                                dismissTimer.cancel();
                                skipTimer.cancel();
                                mDialog.dismiss();
                                startActivity(playerIntent);
                                if (ads.toLowerCase().contains("http")) {
                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(channel.getLanding()));
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    i.setPackage("com.android.chrome");
                                    try {
                                        startActivity(i);
                                    } catch (ActivityNotFoundException ex) {
                                        i.setPackage(null);
                                        startActivity(i);
                                    }

                                }
                            });
                        }
                        else if(ads.equals("n"))
                        {
                            startActivity(playerIntent);

                        }
                        else if (!ads.equals("s")) {
                            startActivity(playerIntent);

                        }
                        // Copies the intent into the shared slot after any direct start. Until
                        // this line the slot is null in this branch, and the StartApp block below
                        // needs it set.
                        profileIntent[0] = playerIntent;


                    }
                    // For "s" an interstitial is loaded and shown at once. The player starts
                    // whether the ad is hidden after showing or fails to show, so the user reaches
                    // the stream either way. A click on the ad by itself starts nothing.
                    if (ads.equals("s")) {
                        final StartAppAd startAppAd = new StartAppAd(ChannelActivity.this);
                        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);

                        startAppAd.showAd(new AdDisplayListener() {
                            @Override
                            public void adHidden(Ad ad) {
                                startActivity(profileIntent[0]);
                            }

                            @Override
                            public void adDisplayed(Ad ad) {

                            }

                            @Override
                            public void adClicked(Ad ad) {

                            }

                            @Override
                            public void adNotDisplayed(Ad ad) {
                                startActivity(profileIntent[0]);

                            }
                        });
                    }


                    });
            }

            @Override
            public void onFailure(@NonNull Call<List<Channel>> call,@NonNull Throwable t) {
                // The grid is left as it was; the spinner stops so that a pull can try again.
                swipeRefreshLayout.setRefreshing(false);
                // Shows a short toast naming a connection problem for any failure, whatever the
                // actual cause.
                Toast.makeText(getApplicationContext(), "Error Occurred Please Check your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Assigned in onCreate and again in setUpRecyclerView. The callbacks read it only after
     * onCreate has run.
     */
    private RecyclerView recyclerView;


    /**
     * Sets up the grid: three columns, and setHasFixedSize tells RecyclerView that adapter changes
     * do not change its own size.
     */
    private void setUpRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called on every start, so it also runs each time the user comes back to this activity,
        // not only on creation.
        vpnControl.stopVpn(ChannelActivity.this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    protected void onStop() {
        super.onStop();

    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        vpnControl.stopVpn(ChannelActivity.this);
        if (item.getItemId() == R.id.nav_telegram) {
            Intent telegram = new Intent(Intent.ACTION_VIEW);
            telegram.setData(Uri.parse("https://t.me/streamhubchannel"));
            startActivity(telegram);

        } else if (item.getItemId() == R.id.nav_share) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT,"I Would like to share StreamHub App with you. Here You Can Download This Application from this link to watch live sports worldwide\n\nhttps://streamhub.example");
            // createChooser makes the system show an app picker each time instead of reusing a
            // default share target.
            startActivity(Intent.createChooser(shareIntent ,"Share via"));

        } else if (item.getItemId() == R.id.nav_mail) {
            Intent mail = new Intent(Intent.ACTION_VIEW);
            mail.setData(Uri.parse("mailto:support@streamhub.example"));
            // ACTION_VIEW with a mailto URI hands the address to whichever mail app handles that
            // scheme.
            startActivity(mail);
            drawerLayout.closeDrawer(GravityCompat.START);

            return true;
        } else if (item.getItemId() == R.id.nav_privacy) {
            // The dialog can be cancelled with back or an outside tap. "Mail Us" opens a mail app
            // to the support address and then closes the dialog, and "Close" only closes it.
            MaterialDialog mxDialog = new MaterialDialog.Builder(this)
                    .setTitle("Copyright")
                    .setMessage("StreamHub does not stream any of the channels included in this application, all the streaming links are from third party websites available freely on the internet. We're just giving way to stream and all content is the copgright of their owner.If you have any complain kindly email us.")
                    .setCancelable(true)
                    .setPositiveButton("Mail Us", R.drawable.ic_mail, new AbstractDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {

                            Intent mail = new Intent(Intent.ACTION_VIEW);
                            mail.setData(Uri.parse("mailto:support@streamhub.example"));
                            startActivity(mail);
                            dialogInterface.dismiss();
                        }
                    })
                    .setNegativeButton("Close", R.drawable.ic_baseline_close_24, new AbstractDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {

                            dialogInterface.dismiss();
                        }
                    })
                    .build();

            mxDialog.show();

            // The drawer is closed right after the dialog is shown, so the dialog appears over the
            // content instead of over the open drawer.
            drawerLayout.closeDrawer(GravityCompat.START);

            return true;
        }
        else {
            drawerLayout.closeDrawer(GravityCompat.START);

        }
        return true;
    }

}

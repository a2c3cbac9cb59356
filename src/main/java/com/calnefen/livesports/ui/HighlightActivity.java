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
import android.os.Handler;
import android.os.Looper;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.danikula.videocache.HttpProxyCacheServer;
import com.calnefen.livesports.R;
import com.calnefen.livesports.adapter.HighlightAdapter;
import com.calnefen.livesports.api.MyApi;
import com.calnefen.livesports.models.Highlight;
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
 * Implements the drawer's item listener itself, so onNavigationItemSelected below serves the side
 * drawer, while the bottom bar gets its own anonymous listener in onCreate.
 */
public class HighlightActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private static final String TAG = HighlightActivity.class.getSimpleName();
    /**
     * Retrofit needs a base URL that ends in "/", which this one does; getData joins it with the
     * path that MyApi declares.
     */
    private static final String BASE_URL = "https://api.streams.example/api/";
    private RecyclerView recyclerView;
    /**
     * The one query value passed to getData; set to "Live" in onCreate and sent again on each
     * pull-to-refresh.
     */
    private String category;
    /**
     * Replaced by each response body, so it can be null when a response carries no body.
     */
    private List<Highlight> highlightArrayList;
    /**
     * Null until the first response arrives, which is why the refresh listener checks it; each
     * successful response builds a new instance.
     */
    private HighlightAdapter adapter;
    private ImageView imageView;
    private TextView textView;
    private DrawerLayout drawerLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    BottomNavigationView bottomBar;
    /**
     * mDialog is reused for every ad, each click inflating the ads layout into it again.
     */
    Dialog mDialog,msDialog;
    /**
     * Set by the first back press and cleared by a delayed handler 2000 ms later.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, and the same call repeats in onStart and whenever a drawer
        // item is picked.
        vpnControl.stopVpn(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highlights);

        mDialog = new Dialog(this);
        msDialog = new Dialog(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        // setSupportActionBar has just installed the toolbar, so the action bar exists here and
        // requireNonNull passes.
        Objects.requireNonNull(bar).setDisplayShowTitleEnabled(false);

        recyclerView = findViewById(R.id.recyclerView);
        // Runs again later in onCreate; each call installs a fresh LinearLayoutManager.
        setUpRecyclerView();

        //Navigation Drawer
        drawerLayout = findViewById(R.id.draw_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The toggle ties the toolbar's menu icon to the drawer; syncState after addDrawerListener
        // sets the icon to match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        bottomBar = findViewById(R.id.bottomNav);
        // Only on a fresh start, not a restore. It runs before the listener below is attached, so
        // preselecting the tab does not launch another activity.
        if (savedInstanceState == null) {
            bottomBar.setSelectedItemId(R.id.highlights);
        }

        // Each tab starts its activity with no transition animation; picking the highlights tab
        // launches a new HighlightActivity even from this one. Returning true marks the tab
        // selected, and false rejects unknown ids.
        bottomBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.liveEvent:
                        startActivity(new Intent(getApplicationContext(), CategoryActivity.class));
                        overridePendingTransition(0, 0);
                        return true;
                    case R.id.sportsCh:
                        startActivity(new Intent(getApplicationContext(), ChannelCategoryActivity.class));
                        overridePendingTransition(0, 0);
                        return true;
                    case R.id.highlights:
                        startActivity(new Intent(getApplicationContext(), HighlightActivity.class));
                        overridePendingTransition(0, 0);
                        return true;
                }
                return false;
            }
        });


        // Repeats the title hiding done just after setSupportActionBar.
        ActionBar bar2 = getSupportActionBar();
        Objects.requireNonNull(bar2).setDisplayShowTitleEnabled(false);

        category="Live";
        setUpRecyclerView();
        textView = findViewById(R.id.textView4);
        imageView = findViewById(R.id.imageView2);

        // The SDK is set up here, before any click can ask for a StartApp ad; the splash ad is
        // turned off and consent is recorded as false with the current time.
        StartAppSDK.init(this, getString(R.string.start_app_id), false);
        StartAppAd.disableSplash();
        StartAppSDK.setUserConsent (this,"pas",System.currentTimeMillis(),false);

        // The request is asynchronous and Retrofit on Android delivers its callback on the main
        // thread after onCreate returns, by which time swipeRefreshLayout below has been assigned.
        getData(category);

        swipeRefreshLayout = findViewById(R.id.catRefresh);
        // The spinner shows during the first load; onResponse or onFailure turns it off.
        swipeRefreshLayout.setRefreshing(true);
        // getData only queues a request, so notifyDataSetChanged acts on the old adapter and the
        // spinner stops at once; the new list arrives later when onResponse swaps in a new
        // adapter.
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
     * Builds a new OkHttpClient and Retrofit instance on every call, with connect and read
     * timeouts of 600 s (ten minutes), so a stalled network can keep the spinner up that long
     * before onFailure runs.
     */
    private void getData(String category) {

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
        // The category string is handed to the MyApi method that builds the request; enqueue below
        // runs it off the main thread.
        Call<List<Highlight>> call = myApi.getHighlight(category);

        call.enqueue(new Callback<List<Highlight>>() {
            @Override
            public void onResponse(Call<List<Highlight>> call, Response<List<Highlight>> response) {
                // Retrofit gives a null body for a non-2xx response, and that null list goes
                // straight into the new adapter.
                highlightArrayList = response.body();
                adapter = new HighlightAdapter(getApplicationContext(),highlightArrayList);
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);

                // Only a null body shows the empty-state image and text; an empty list counts as a
                // body and shows the (empty) list instead.
                if (response.body()==null){
                    recyclerView.setVisibility(View.INVISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                }else{
                    recyclerView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.INVISIBLE);
                    textView.setVisibility(View.INVISIBLE);
                }

                // Installed on every response because the adapter is new each time. The item's
                // fields choose the path: type "ads" opens a link, anything else leads to the
                // player.
                adapter.setOnItemClickListener((highlight) -> {
                    String name = highlight.getName();
                    String link = highlight.getLink();
                    String multi = highlight.getMulti();
                    String ads =  highlight.getAds();

                    // An item of type "ads" is a link out, not a stream; its link opens in a
                    // browser.
                    if(highlight.getType().equals("ads")){
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Chrome is tried first; if it is not installed startActivity throws
                        // ActivityNotFoundException, and clearing the package lets the system pick
                        // any browser. NEW_TASK is set because the intent may leave the app.
                        intent.setPackage("com.android.chrome");
                        try
                        {
                            startActivity(intent);
                        }
                        catch (ActivityNotFoundException e)
                        {
                            //Incase chrome dont exists in the phone
                            intent.setPackage(null);
                            startActivity(intent);
                        }

                    }else {
                        Intent profileIntent;
                        // Both branches below are the same except that "y" stretches the dialog to
                        // the full screen size and adds the "Multi" extra to the player intent.
                        if(multi.equals("y")) {

                            mDialog.setContentView(R.layout.ads);
                            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
                            // Resources.getSystem() gives the whole display's metrics, e.g. 1080
                            // by 2340 pixels, which become the dialog window size.
                            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
                            int height = Resources.getSystem().getDisplayMetrics().heightPixels;
                            mDialog.getWindow().setLayout(width,height);
                            // Not cancelable, so Back cannot close the ad; only the timers, the
                            // skip button or a tap on the video area close it.
                            mDialog.setCancelable(false);

                            VideoView videoview = mDialog.findViewById(R.id.video_view);

                            if (ads.toLowerCase().contains("http")) {
                                // Every click shares the app's one cache proxy. The VideoView
                                // plays the ad through the proxy's local URL.
                                HttpProxyCacheServer proxyServer = App.getProxy();

                                // getProxyUrl returns a local address served by the proxy, which
                                // fetches and caches the remote file as the VideoView reads it.
                                String proxyURL = proxyServer.getProxyUrl(highlight.getAds());
                                videoview.setVideoPath(proxyURL);
                                videoview.start();
                            }

                            // Built now but started only when the ad ends, is skipped or is
                            // tapped, or at once when no ad applies; the extras pass the stream
                            // URL and its request headers, user agent, referer and cookie.
                            profileIntent = new Intent(HighlightActivity.this, PlayerActivity.class);

                            profileIntent.putExtra("channelName", name);
                            profileIntent.putExtra("Multi", multi);
                            profileIntent.putExtra("url_media_item", link);
                            profileIntent.putExtra("ua", highlight.getUa());
                            profileIntent.putExtra("Referer", highlight.getReferer());
                            profileIntent.putExtra("headersName", highlight.getHeadersName());
                            profileIntent.putExtra("headersValue", highlight.getHeadersValue());
                            profileIntent.putExtra("banner", highlight.getBanner());
                            profileIntent.putExtra("cookie", highlight.getCookie());

                            if (ads.toLowerCase().contains("http"))
                            {
                                // Hard limit on the ad: with no skip or tap it closes the dialog
                                // and opens the player after 17 s; its ticks do nothing.
                                CountDownTimer dismissTimer =  new CountDownTimer(17000, 1000) {
                                    public void onTick(long millisUntilFinished) {
                                    }

                                    public void onFinish() {
                                        mDialog.dismiss();
                                        startActivity(profileIntent);
                                        this.cancel();

                                    }
                                };
                                dismissTimer.start();
                                // The skip button stays hidden until the first tick of the skip
                                // timer.
                                mDialog.findViewById(R.id.button).setVisibility(View.INVISIBLE);

                                // Counts down 8 s, showing the whole seconds left on the button,
                                // e.g. 5400 ms left shows "5" by integer division. setContentView
                                // inflated a fresh button, so it has no click listener until
                                // onFinish adds one.
                                CountDownTimer skipTimer = new CountDownTimer(8000, 1000) {
                                    public void onTick(long millisUntilFinished) {
                                        mDialog.findViewById(R.id.button).setVisibility(View.VISIBLE);
                                        ((Button) mDialog.findViewById(R.id.button)).setText(""+millisUntilFinished / 1000);
                                        ((Button) mDialog.findViewById(R.id.button)).setBackgroundColor(Color.WHITE);
                                        ((Button) mDialog.findViewById(R.id.button)).setTextColor(Color.BLACK);
                                    }

                                    public void onFinish() {
                                        ((Button) mDialog.findViewById(R.id.button)).setText("x");
                                        mDialog.findViewById(R.id.textView3).setVisibility(View.INVISIBLE);
                                        // Skip also cancels the 17 s timer, so the player is not
                                        // started a second time when that timer would have fired.
                                        mDialog.findViewById(R.id.button).setOnClickListener(v -> {
                                            mDialog.dismiss();
                                            dismissTimer.cancel();
                                            startActivity(profileIntent);
                                            this.cancel();
                                        });
                                    }
                                };

                                skipTimer.start();
                                // Shown after both timers have started, so the 17 s limit counts
                                // from here.
                                mDialog.show();

                                // Tapping the video area cancels both timers and opens the player,
                                // then opens the item's landing page in a browser on top of it,
                                // Chrome first as above.
                                mDialog.findViewById(R.id.video1).setOnClickListener(view -> {
                                    dismissTimer.cancel();
                                    skipTimer.cancel();
                                    mDialog.dismiss();
                                    startActivity(profileIntent);

                                    if (ads.toLowerCase().contains("http")) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(highlight.getLanding()));
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setPackage("com.android.chrome");
                                        try {
                                            startActivity(intent);
                                        } catch (ActivityNotFoundException e)
                                        {
                                            //Incase chrome dont exists in the phone
                                            intent.setPackage(null);
                                            startActivity(intent);
                                        }
                                    }
                                });
                            }else if (ads.equals("n")) {
                                startActivity(profileIntent);
                            }
                            else if (!ads.equals("s")) {
                                startActivity(profileIntent);
                            }


                        }
                        else {

                            // Same flow as the branch above, but the dialog keeps its default size
                            // and the player intent has no "Multi" extra.
                            mDialog.setContentView(R.layout.ads);
                            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
                            mDialog.setCancelable(false);

                            VideoView videoview = mDialog.findViewById(R.id.video_view);

                            if (ads.toLowerCase().contains("http")) {
                                HttpProxyCacheServer proxyServer = App.getProxy();
                                String proxyURL = proxyServer.getProxyUrl(highlight.getAds());
                                videoview.setVideoPath(proxyURL);
                                videoview.start();
                            }

                            profileIntent = new Intent(HighlightActivity.this, PlayerActivity.class);

                            profileIntent.putExtra("channelName", name);
                            profileIntent.putExtra("url_media_item", link);
                            profileIntent.putExtra("ua", highlight.getUa());
                            profileIntent.putExtra("Referer", highlight.getReferer());
                            profileIntent.putExtra("headersName", highlight.getHeadersName());
                            profileIntent.putExtra("headersValue", highlight.getHeadersValue());
                            profileIntent.putExtra("banner", highlight.getBanner());
                            profileIntent.putExtra("cookie", highlight.getCookie());

                            if (ads.toLowerCase().contains("http"))
                            {
                                // Same 17 s limit as in the branch above: closes the dialog and
                                // opens the player when it runs out.
                                CountDownTimer dismissTimer =  new CountDownTimer(17000, 1000) {
                                    public void onTick(long millisUntilFinished) {
                                    }

                                    public void onFinish() {
                                        mDialog.dismiss();
                                        startActivity(profileIntent);
                                        this.cancel();

                                    }
                                };
                                dismissTimer.start();
                                mDialog.findViewById(R.id.button).setVisibility(View.INVISIBLE);

                                // Same 8 s skip countdown; the button only gets its click listener
                                // in onFinish.
                                CountDownTimer skipTimer = new CountDownTimer(8000, 1000) {
                                    public void onTick(long millisUntilFinished) {
                                        mDialog.findViewById(R.id.button).setVisibility(View.VISIBLE);
                                        ((Button) mDialog.findViewById(R.id.button)).setText(""+millisUntilFinished / 1000);
                                        ((Button) mDialog.findViewById(R.id.button)).setBackgroundColor(Color.WHITE);
                                        ((Button) mDialog.findViewById(R.id.button)).setTextColor(Color.BLACK);
                                    }

                                    public void onFinish() {
                                        ((Button) mDialog.findViewById(R.id.button)).setText("x");
                                        mDialog.findViewById(R.id.textView3).setVisibility(View.INVISIBLE);
                                        mDialog.findViewById(R.id.button).setOnClickListener(v -> {
                                            mDialog.dismiss();
                                            dismissTimer.cancel();
                                            startActivity(profileIntent);
                                            this.cancel();
                                        });
                                    }
                                };

                                skipTimer.start();
                                mDialog.show();

                                // Same tap handling as above: cancel both timers, open the player,
                                // then the landing page.
                                mDialog.findViewById(R.id.video1).setOnClickListener(view -> {
                                    dismissTimer.cancel();
                                    skipTimer.cancel();
                                    mDialog.dismiss();
                                    startActivity(profileIntent);

                                    if (ads.toLowerCase().contains("http")) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(highlight.getLanding()));
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setPackage("com.android.chrome");
                                        try
                                        {
                                            startActivity(intent);
                                        }
                                        catch (ActivityNotFoundException e)
                                        {
                                            //Incase chrome dont exists in the phone
                                            intent.setPackage(null);
                                            startActivity(intent);
                                        }
                                    }

                                });
                            }else if (ads.equals("n")) {
                                startActivity(profileIntent);
                            }
                            else if (!ads.equals("s")) {
                                startActivity(profileIntent);
                            }
                        }

                        // The branches above leave a value of "s" to this block: the player starts
                        // only after the StartApp ad.
                        if (ads.equals("s")) {
                            // A new StartApp ad object for each click; showAd follows loadAd
                            // straight away, and the listener decides when the player opens.
                            StartAppAd startAppAd = new StartAppAd(HighlightActivity.this);
                            startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
                            // The player starts whether the ad is closed or never shown.
                            startAppAd.showAd(new AdDisplayListener() {
                                @Override
                                public void adHidden(Ad ad) {
                                    startActivity(profileIntent);
                                }
                                @Override
                                public void adDisplayed(Ad ad) {

                                }

                                @Override
                                public void adClicked(Ad ad) {
                                }

                                @Override
                                public void adNotDisplayed(Ad ad) {
                                    startActivity(profileIntent);
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<List<Highlight>> call, Throwable t) {
                // On failure the spinner stops and a toast shows; the list keeps whatever adapter
                // it already had.
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getApplicationContext(), "Error Occurred Please Check your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * setHasFixedSize tells the list its own size does not depend on its contents, and a null item
     * animator turns off change animations when the data is replaced.
     */
    private void setUpRecyclerView() {

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(null);
    }

    @Override
    public void onBackPressed() {

        // An open drawer takes the first Back press and is closed instead of counting toward exit.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {

            // A second press within the window finishes the activity and then calls
            // ExitActivity.exitApplication.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                ExitActivity.exitApplication(getApplicationContext());
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // Clears the flag after 2000 ms: presses at 0 ms and 1500 ms exit, while presses at 0
            // ms and 2500 ms each show the toast.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, not only on creation.
        vpnControl.stopVpn(this);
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
        vpnControl.stopVpn(this);
        if (item.getItemId() == R.id.nav_telegram) {
            Intent telegram = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/examplechannel"));
            startActivity(telegram);
        } else if (item.getItemId() == R.id.nav_share) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT,"I Would like to share Sample TV App with you. Here You Can Download This Application from this link to watch live sports worldwide\n\nhttps://app.example");
            // createChooser makes the system show the chooser each time, with no default app
            // remembered.
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        } else if (item.getItemId() == R.id.nav_mail) {
            Intent mail = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:contact@mail.example"));
            startActivity(mail);
            // Closes the drawer right after handing off to the mail app.
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }else if (item.getItemId() == R.id.nav_privacy) {

            MaterialDialog mxDialog = new MaterialDialog.Builder(this)
                    .setTitle("Copyright")
                    .setMessage("SampleTV does not stream any of the channels included in this application, all the streaming links are from third party websites available freely on the internet. We're just giving way to stream and all content is the copgright of their owner.If you have any complain kindly email us.")
                    .setCancelable(true)
                    .setPositiveButton("Mail Us", R.drawable.ic_mail, new AbstractDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            Intent mail = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:contact@mail.example"));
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
            // Show Dialog
            mxDialog.show();
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;

        } else {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        return true;
    }
}

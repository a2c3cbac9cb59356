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
import com.dcastalia.localappupdate.DownloadApk;
import com.calnefen.livesports.BuildConfig;
import com.calnefen.livesports.R;
import com.calnefen.livesports.adapter.CategoryAdapter;
import com.calnefen.livesports.api.MyApi;
import com.calnefen.livesports.models.MainCategory;
import com.calnefen.livesports.player.PlayerActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.MaterialDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

import io.hopanet.Hopa;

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
 * Acts as its own drawer item listener; the bottom bar uses a separate anonymous listener set in
 * onCreate.
 */
public class CategoryActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    Dialog msDialog;
    /**
     * Root URL for every Retrofit call in getData; Retrofit needs the trailing slash for relative
     * endpoint paths to resolve under it.
     */
    private static final String BASE_URL = "https://sportshub.example/api/";
    private FirebaseAnalytics mFirebaseAnalytics;
    private CategoryAdapter adapter;
    private RecyclerView recyclerView;
    private ImageView imageView;
    private TextView textView;
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Obtained when the activity object is constructed, before onCreate runs.
     */
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    private DocumentReference documentReference;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * One dialog is reused for every video ad; each tap calls setContentView on it again, so its
     * views and listeners are replaced per ad rather than per activity.
     */
    Dialog mDialog;
    /**
     * Holds the last response body from getData, which is null when the server returns no body.
     */
    private List<MainCategory> categoryArrayList;
    private DrawerLayout drawerLayout;
    /**
     * Filled inside the Remote Config completion listener; UpdateAlertDialogue is only called from
     * that listener after UpdateLink is assigned, so the OK button always sees the fetched link.
     */
    private String fLatestVersion,  UpdateLink, currentVersion;
    /**
     * Installed version name parsed as a double, e.g. "2.3" becomes 2.3.
     */
    private Double fCurrentVersion;

    /**
     * Set by the first back press and cleared 2000 ms later by a posted runnable; see
     * onBackPressed.
     */
    boolean doubleBackToExitPressedOnce=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The same vpnControl.stopVpn call is repeated in onStart, onResume and on each drawer
        // selection.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        vpnControl.stopVpn(this);
        // Both dialogs need only the activity context, so they are created before super.onCreate;
        // mDialog gets its layout later, at the moment an ad is shown.
        mDialog = new Dialog(CategoryActivity.this);
        msDialog = new Dialog(CategoryActivity.this);
        super.onCreate(savedInstanceState);

        // Hopa is configured with a publisher ID and started once per onCreate.
        Hopa hopa = new Hopa.Builder()
                .withPublisher("YOUR_PUBLISHER_ID")
                .build(this);
        hopa.start();

        StartAppSDK.init(this, getString(R.string.start_app_id), false);
        StartAppAd.disableSplash();

        // Records the "pas" consent type as false, stamped with the current time.
        StartAppSDK.setUserConsent (this,
                "pas",
                System.currentTimeMillis(),
                false);

        if (getIntent().hasExtra("splash")) {
            StartAppAd.disableSplash();
        } else {
            StartAppAd.disableSplash();
        }

        // setContentView must come before every findViewById below, or each lookup returns null.
        setContentView(R.layout.activity_category);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // requireNonNull fails fast if setSupportActionBar left no support action bar.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayShowTitleEnabled(false);

        recyclerView = findViewById(R.id.recyclerView);
        textView =  findViewById(R.id.textView4);
        imageView =  findViewById(R.id.imageView2);

        // recyclerView must already be assigned here, since setUpRecyclerView dereferences it.
        setUpRecyclerView();

        drawerLayout = findViewById(R.id.draw_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The toggle ties the toolbar's menu icon to the drawer; syncState after addDrawerListener
        // draws the icon for the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        );

        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        // Starts the asynchronous version check; its result may arrive before or after the list
        // loads.
        getLatestVersion();

        StartAppSDK.init(this, getString(R.string.start_app_id), false);
        StartAppAd.disableSplash();

        StartAppSDK.setUserConsent (this,
                "pas",
                System.currentTimeMillis(),
                false);

        // The request is asynchronous and Retrofit delivers its callback on the main thread after
        // onCreate returns, so swipeRefreshLayout, assigned below, is already set when onResponse
        // or onFailure uses it.
        getData();

        swipeRefreshLayout = findViewById(R.id.catRefresh);

        // Shows the spinner during the first load; onResponse or onFailure turns it off.
        swipeRefreshLayout.setRefreshing(true);

        BottomNavigationView bottomBar = findViewById(R.id.bottomNav);

        // Selecting the item before the listener is attached highlights Live Events without firing
        // the listener, so no extra CategoryActivity is launched; on recreation the bar restores
        // its own selection.
        if (savedInstanceState == null) {
            bottomBar.setSelectedItemId(R.id.liveEvent);
        }

        // Each tab starts a new activity, including a new CategoryActivity for Live Events, and
        // overridePendingTransition(0, 0) removes the animation; true marks the tapped item
        // selected, false leaves the selection unchanged for other ids.
        bottomBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.liveEvent:

                        startActivity(new Intent(getApplicationContext(), CategoryActivity.class));
                        overridePendingTransition(0, 0);
                        return true;

                    case R.id.highlights:

                        startActivity(new Intent(getApplicationContext(), HighlightActivity.class));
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

        // getData runs asynchronously, so notifyDataSetChanged here acts on the current adapter
        // before new data arrives and the spinner is hidden at once; onResponse later replaces the
        // adapter entirely.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                getData();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                swipeRefreshLayout.setRefreshing(false);

            }
        });
    }

    /**
     * A new OkHttpClient and Retrofit instance are built on every call, with 600-second connect
     * and read timeouts, so a stalled request can wait up to ten minutes before onFailure runs.
     */
    private void getData() {

        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(600, TimeUnit.SECONDS)
                .connectTimeout(600, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        final MyApi myApi = retrofit.create(MyApi.class);

        final Call<List<MainCategory>> call = myApi.getCategory();

        // enqueue runs the request off the main thread and calls back on it, which is why both
        // callbacks can touch views directly.
        call.enqueue(new Callback<List<MainCategory>>() {

            @Override
            public void onResponse(@NonNull Call<List<MainCategory>> call, @NonNull Response<List<MainCategory>> response) {

                // Runs for every HTTP outcome, including error status codes, which Retrofit
                // reports here with a null body rather than through onFailure.
                swipeRefreshLayout.setRefreshing(false);

                // A null body swaps the list for the empty-state image and text; a non-null body
                // shows the list and hides the placeholders.
                if (response.body() == null) {

                    recyclerView.setVisibility(View.INVISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);

                } else {

                    recyclerView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.INVISIBLE);
                    textView.setVisibility(View.INVISIBLE);
                }

                // The adapter is rebuilt and a fresh click listener installed on every response,
                // so a refresh discards the previous adapter and its listener; the adapter
                // receives the body even when it is null.
                categoryArrayList = response.body();
                adapter = new CategoryAdapter(getApplicationContext(), categoryArrayList);
                recyclerView.setAdapter(adapter);

                // Each tap dispatches on the category's type, multi and ads fields; profileIntent
                // is assigned exactly once on each path, which keeps it effectively final so the
                // timers, dialog listeners and ad listener below can capture it.
                adapter.setOnItemClickListener((category) -> {

                    String name = category.getName();
                    final String link = category.getLink();
                    final String multi = category.getMulti();
                    final String ads = category.getAds();

                    // Type "ads" entries only open their link; no player is started for them.
                    if (category.getType().equals("ads")) {

                        // The intent first targets the browser package given to setPackage; if
                        // that app is absent, ActivityNotFoundException is caught and the package
                        // cleared so any app that handles the URL can open it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        // FLAG_ACTIVITY_NEW_TASK opens the page in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");

                        try {

                            startActivity(intent);

                        } catch (ActivityNotFoundException ex) {

                            intent.setPackage(null);
                            startActivity(intent);
                        }

                    } else {

                        Intent profileIntent;

                        // The multi "y" path differs from the else path only by adding the "Multi"
                        // extra to the player intent; the ad handling is otherwise the same.
                        if (multi.equals("y")) {

                            // Full-screen dialog that plays the ad video before the player opens
                            mDialog.setContentView(R.layout.ads1);
                            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

                            // Resources.getSystem() reports the whole display size, so setLayout
                            // makes the dialog window cover the screen.
                            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
                            int height = Resources.getSystem().getDisplayMetrics().heightPixels;

                            mDialog.getWindow().setLayout(width, height);
                            // Not cancelable, so back presses cannot close the ad; only the
                            // timers, the skip button or a tap on the video close it.
                            mDialog.setCancelable(false);

                            VideoView videoview = mDialog.findViewById(R.id.video_view);

                            // Any ads value containing "http" in any letter case counts as a video
                            // ad URL, since the check runs on the lower-cased string.
                            if(ads.toLowerCase().contains("http")) {

                                HttpProxyCacheServer proxyServer = App.getProxy();

                                // The video cache library returns a local proxy URL for the remote
                                // file, so the VideoView streams through it and repeat plays can
                                // be served from the cache.
                                String proxyURL = proxyServer.getProxyUrl(category.getAds());
                                videoview.setVideoPath(proxyURL);
                                videoview.start();
                            }

                            // The extras carry the stream link and the request metadata the player
                            // needs, all taken straight from the tapped category.
                            profileIntent = new Intent(CategoryActivity.this, PlayerActivity.class);
                            profileIntent.putExtra("channelName", name);
                            profileIntent.putExtra("Multi", multi);
                            profileIntent.putExtra("url_media_item", link);
                            profileIntent.putExtra("ua", category.getUa());
                            profileIntent.putExtra("Referer", category.getReferer());
                            profileIntent.putExtra("headersName", category.getHeadersName());
                            profileIntent.putExtra("headersValue", category.getHeadersValue());
                            profileIntent.putExtra("banner", category.getBanner());
                            profileIntent.putExtra("cookie", category.getCookie());

                            // The timed ad flow runs only for a video ad; other ads values fall to
                            // the "n" and later branches, and "s" is handled after this if/else.
                            if(ads.toLowerCase().contains("http")) {

                                // Closes the ad and opens the player after 17 seconds
                                final CountDownTimer dismissTimer = new CountDownTimer(17000, 1000) {

                                    // Ticks are ignored; only the 17000 ms deadline matters.
                                    public void onTick(long millisUntilFinished) {
                                    }

                                    public void onFinish() {

                                        mDialog.dismiss();
                                        startActivity(profileIntent);

                                        this.cancel();

                                    }
                                }.start();

                                // Hidden until the skip countdown's first tick makes it visible.
                                mDialog.findViewById(R.id.button).setVisibility(View.INVISIBLE);

                                // Shows a countdown on the close button, then lets the user skip the ad
                                CountDownTimer skipTimer = new CountDownTimer(8000, 1000) {
                                    // Shows whole seconds left by integer division, e.g. 5400 ms
                                    // remaining displays "5".
                                    public void onTick(long millisUntilFinished) {

                                        mDialog.findViewById(R.id.button).setVisibility(View.VISIBLE);
                                        ((Button) mDialog.findViewById(R.id.button)).setText("" + millisUntilFinished / 1000);
                                        ((Button) mDialog.findViewById(R.id.button)).setTextColor(Color.BLACK);

                                    }

                                    // After 8000 ms the button becomes an "x" close control and
                                    // textView3 is hidden, leaving about 9 seconds in which the
                                    // user can skip before the 17-second auto-close.
                                    public void onFinish() {

                                        ((Button) mDialog.findViewById(R.id.button)).setText("x");
                                        mDialog.findViewById(R.id.textView3).setVisibility(View.INVISIBLE);

                                        // Skipping cancels dismissTimer so its onFinish cannot
                                        // dismiss the dialog again and start a second
                                        // PlayerActivity.
                                        mDialog.findViewById(R.id.button).setOnClickListener(v -> {

                                            mDialog.dismiss();
                                            dismissTimer.cancel();
                                            startActivity(profileIntent);
                                            this.cancel();

                                        });
                                    }
                                }.start();

                                // Shown only after both timers are running; their callbacks look
                                // up views in mDialog, whose content was set above.
                                mDialog.show();

                                // Tapping the video cancels both timers so neither can later open
                                // a second player, starts the player, then starts the category's
                                // landing page after it.
                                mDialog.findViewById(R.id.video1).setOnClickListener(v -> {

                                    dismissTimer.cancel();
                                    skipTimer.cancel();
                                    mDialog.dismiss();
                                    startActivity(profileIntent);

                                    if(ads.toLowerCase().contains("http")) {

                                        // Same browser-first fallback as for type "ads" entries.
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(category.getLanding()));
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setPackage("com.android.chrome");

                                        try {

                                            startActivity(intent);

                                        } catch (ActivityNotFoundException ex) {

                                            intent.setPackage(null);
                                            startActivity(intent);

                                        }

                                    }
                                });

                            } else if (ads.equals("n")) {

                                // "n" opens the player with no ad.
                                startActivity(profileIntent);

                            } else if (!ads.equals("s")) {

                                // Any other value that is not a video URL also opens the player
                                // directly; "s" waits for the interstitial below.
                                startActivity(profileIntent);
                            }

                        } else {

                            // Non-multi entries go through the same ad flow as the branch above.
                            mDialog.setContentView(R.layout.ads1);
                            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

                            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
                            int height = Resources.getSystem().getDisplayMetrics().heightPixels;

                            mDialog.getWindow().setLayout(width, height);
                            mDialog.setCancelable(false);

                            VideoView videoview = mDialog.findViewById(R.id.video_view);

                            if(ads.toLowerCase().contains("http")) {

                                HttpProxyCacheServer proxyServer = App.getProxy();

                                String proxyURL = proxyServer.getProxyUrl(category.getAds());
                                videoview.setVideoPath(proxyURL);
                                videoview.start();
                            }

                            // This intent carries no "Multi" extra, which is the only difference
                            // from the multi "y" intent.
                            profileIntent = new Intent(CategoryActivity.this, PlayerActivity.class);
                            profileIntent.putExtra("channelName", name);
                            profileIntent.putExtra("url_media_item", link);
                            profileIntent.putExtra("ua", category.getUa());
                            profileIntent.putExtra("Referer", category.getReferer());
                            profileIntent.putExtra("headersName", category.getHeadersName());
                            profileIntent.putExtra("headersValue", category.getHeadersValue());
                            profileIntent.putExtra("banner", category.getBanner());
                            profileIntent.putExtra("cookie", category.getCookie());

                            if(ads.toLowerCase().contains("http")) {

                                // Same 17-second auto-close as above: dismisses the ad and opens
                                // the player.
                                final CountDownTimer dismissTimer = new CountDownTimer(17000, 1000) {

                                    public void onTick(long millisUntilFinished) {

                                    }

                                    public void onFinish() {

                                        mDialog.dismiss();
                                        startActivity(profileIntent);
                                        this.cancel();

                                    }
                                }.start();

                                mDialog.findViewById(R.id.button).setVisibility(View.INVISIBLE);

                                // Same 8-second skip countdown as above, ending with an "x" button
                                // that cancels dismissTimer before opening the player.
                                CountDownTimer skipTimer = new CountDownTimer(8000, 1000) {
                                    public void onTick(long millisUntilFinished) {

                                        mDialog.findViewById(R.id.button).setVisibility(View.VISIBLE);
                                        ((Button) mDialog.findViewById(R.id.button)).setText("" + millisUntilFinished / 1000);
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
                                }.start();

                                mDialog.show();

                                // Same tap-through behaviour as above: both timers are cancelled,
                                // the player opens, then the landing page.
                                mDialog.findViewById(R.id.video1).setOnClickListener(v -> {

                                    dismissTimer.cancel();
                                    skipTimer.cancel();
                                    mDialog.dismiss();
                                    startActivity(profileIntent);

                                    if(ads.toLowerCase().contains("http")) {

                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(category.getLanding()));
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setPackage("com.android.chrome");

                                        try {

                                            startActivity(intent);

                                        } catch (ActivityNotFoundException ex) {

                                            intent.setPackage(null);
                                            startActivity(intent);
                                        }
                                    }
                                });

                            } else if (ads.equals("n")) {
                                startActivity(profileIntent);

                            } else if (!ads.equals("s")) {

                                startActivity(profileIntent);
                            }
                        }

                        // Runs after either branch; for "s" nothing above started the player, and
                        // mDialog received its layout but was never shown.
                        if (ads.equals("s")) {

                            StartAppAd startAppAd = new StartAppAd(CategoryActivity.this);
                            // adHidden and adNotDisplayed both start the player, so the stream
                            // opens whether the interstitial is closed or fails to show.
                            startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);

                            startAppAd.showAd(new AdDisplayListener() {

                                @Override
                                public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                                    startActivity(profileIntent);
                                }

                                @Override
                                public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                                }

                                @Override
                                public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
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

            // Network or conversion failures land here; the current list and adapter are left as
            // they were.
            @Override
            public void onFailure(@NonNull Call<List<MainCategory>> call, @NonNull Throwable t) {

                swipeRefreshLayout.setRefreshing(false);

                Toast.makeText(getApplicationContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Fixed size lets RecyclerView skip re-measuring itself when item contents change; a null item
     * animator turns off change animations.
     */
    private void setUpRecyclerView() {

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(null);

    }

    /**
     * A 10-second minimum fetch interval lets fetchAndActivate reach the server again on nearly
     * every launch instead of serving cached values.
     */
    private void getLatestVersion() {

        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(10).build();
        remoteConfig.setConfigSettingsAsync(configSettings);

        // The listener runs on success and failure alike; after a failed fetch getString returns
        // the values already active.
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {

            fLatestVersion = remoteConfig.getString("version");
            UpdateLink = remoteConfig.getString("versionLink");
            currentVersion = BuildConfig.VERSION_NAME;

            // parseDouble throws NumberFormatException for a version name that is not a plain
            // number, such as "2.3.1".
            fCurrentVersion = Double.parseDouble(currentVersion);

            // Example: installed "2.3" and remote "2.4" give 2.3 < 2.4, so the dialog shows; an
            // empty remote value skips the comparison entirely.
            if (!fLatestVersion.isEmpty() && fCurrentVersion < Double.parseDouble(fLatestVersion)) {

                UpdateAlertDialogue();
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so the user must choose: OK downloads the APK from
     * UpdateLink, while Not Now calls ExitActivity.exitApplication instead of continuing into the
     * app.
     */
    private void UpdateAlertDialogue() {

        MaterialDialog mxDialog = new MaterialDialog.Builder(CategoryActivity.this)
                .setTitle("Please Update The App")
                .setMessage("IN order to use the app you have to update the app")
                .setCancelable(false)
                .setPositiveButton("OK", R.drawable.ic_baseline_system_update_24, new AbstractDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {

                        // DownloadApk gets the activity as context and the link read from Remote
                        // Config.
                        DownloadApk downloadApk = new DownloadApk(CategoryActivity.this);
                        downloadApk.startDownloadingApk(UpdateLink);
                    }
                })
                .setNegativeButton("Not Now", R.drawable.ic_baseline_close_24, new AbstractDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {

                ExitActivity.exitApplication(getApplicationContext());
            }
        })
                .build();

        mxDialog.show();
    }

    /**
     * Returns true on every path, so the tapped drawer item is always shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        vpnControl.stopVpn(CategoryActivity.this);

        // The Telegram and share items leave the drawer open; mail, privacy and any other item
        // close it.
        if (item.getItemId() == R.id.nav_telegram) {

            Intent telegram = new Intent(Intent.ACTION_VIEW, Uri.parse("https://chat.example/sportshub"));
            startActivity(telegram);

        }

        else if (item.getItemId() == R.id.nav_share) {

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The plain-text message is wrapped in a chooser, so the user picks the target app
            // each time.
            shareIntent.putExtra(Intent.EXTRA_TEXT,"I Would like to share Sports Hub App with you. Here You Can Download This Application from this link to watch live sports worldwide\n\nhttps://sportshub.example");
            startActivity(Intent.createChooser(shareIntent, "Share via"));

        }

        else if (item.getItemId() == R.id.nav_mail) {

            // The mailto URI opens an email app with the support address filled in.
            Intent mail = new Intent(Intent.ACTION_VIEW, Uri.parse( "mailto:support@sportshub.example"));
            startActivity(mail);
            drawerLayout.closeDrawer(GravityCompat.START);

            return true;

        }

        else if (item.getItemId() == R.id.nav_privacy){

            // Cancelable, so back or an outside tap also closes it, unlike the update dialog.
            MaterialDialog mxDialog = new MaterialDialog.Builder(CategoryActivity.this)
                    .setTitle("Copyright")
                    .setMessage("Sports Hub does not stream any of the channels included in this application, all the streaming links are from third party websites available freely on the internet. We're just giving way to stream and all content is the copgright of their owner.If you have any complain kindly email us.")
                    .setCancelable(true)
                    .setPositiveButton("Mail Us", R.drawable.ic_mail, new AbstractDialog.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {

                    Intent mail = new Intent(Intent.ACTION_VIEW, Uri.parse( "mailto:support@sportshub.example"));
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

            drawerLayout.closeDrawer(GravityCompat.START);

            return true;
        }
        else drawerLayout.closeDrawer(GravityCompat.START);

        return true;
    }

    /**
     * Loads a rewarded video and shows it only once onReceiveAd fires; load failures and video
     * completion are ignored.
     */
    public void showRewardedVideo() {

        final StartAppAd rewardedVideo = new StartAppAd(CategoryActivity.this);
        rewardedVideo.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {

            }
        });

        // StartApp Rewarded Video request
        rewardedVideo.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad arg0) {

                rewardedVideo.showAd();

            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad arg0) {

            }
        });
    }

    @Override
    protected void onStart() {

        super.onStart();

        // Runs after super.onStart on every return to the foreground.
        vpnControl.stopVpn(CategoryActivity.this);

    }

    /**
     * Example: a first back press at 0 ms shows the toast, a second one at 1500 ms exits, and one
     * at 2500 ms finds the flag already cleared and shows the toast again. An open drawer is
     * closed first without touching the flag.
     */
    @Override
    public void onBackPressed() {

        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);

        else

        {

            if(doubleBackToExitPressedOnce){

                // super.onBackPressed finishes this activity before ExitActivity.exitApplication
                // is called; the return skips re-arming the flag.
                super.onBackPressed();

                ExitActivity.exitApplication(getApplicationContext());
                return;

            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // Posting to the main looper runs the reset on the UI thread, the same thread that
            // reads the flag.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                @Override
                public void run() {

                    doubleBackToExitPressedOnce=false;
                }
            }, 2000);

        }

    }

    @Override
    protected void onResume() {

        // Called before super.onResume, unlike onStart, where it runs after the superclass call.
        vpnControl.stopVpn(CategoryActivity.this);
        super.onResume();

    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

}

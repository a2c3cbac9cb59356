/*
 * Shows the channel categories the API returns in a vertical list, refreshed by pull, with a
 * bottom bar linking the three top-level screens. onCreate wires the toolbar, list and bar, marks
 * the spinner as refreshing and calls getData. getData fetches asynchronously and, on an answer
 * with a body, replaces the list's adapter and hooks row taps to ChannelActivity. Both callbacks
 * stop the spinner, so a later pull can run again.
 */
package com.calnefen.livesports.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnefen.livesports.R;
import com.calnefen.livesports.adapter.channelCategoryAdapter;
import com.calnefen.livesports.api.MyApi;
import com.calnefen.livesports.models.channelCategory;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lists the channel categories loaded from the API, one row each. Tapping a category opens
 * ChannelActivity with it as the "category" extra.
 */
public class ChannelCategoryActivity extends AppCompatActivity {

    /**
     * Base of every API path; Retrofit requires it to end with "/" to join relative paths.
     */
    private static final String BASE_URL = "https://streamhub.example/api/";
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    BottomNavigationView bottomBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_category);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        recyclerView = findViewById(R.id.recyclerView);
        // Tells the list that its own size does not change with its contents, so adapter swaps
        // skip a relayout of the parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        bottomBar = findViewById(R.id.bottomNav);
        // Selected before the listener is attached, so this does not start this screen again.
        if (savedInstanceState == null) {
            bottomBar.setSelectedItemId(R.id.sportsCh);
        }
        // Returning true marks the tapped item as selected, and overridePendingTransition(0, 0)
        // after each start removes the switch animation.
        bottomBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.liveEvent:
                        startActivity(new Intent(getApplicationContext(), CategoryActivity.class));
                        overridePendingTransition(0, 0);
                        return true;

                    case R.id.highlights:
                        startActivity(new Intent(getApplicationContext(), HighlightActivity.class));
                        overridePendingTransition(0, 0);
                        return true;

                    // The current screen's own tab also starts a new ChannelCategoryActivity.
                    case R.id.sportsCh:
                        startActivity(new Intent(getApplicationContext(), ChannelCategoryActivity.class));
                        overridePendingTransition(0, 0);
                        return true;
                }
                // Ids not handled here return false, leaving the selection unchanged.
                return false;
            }
        });

        swipeRefreshLayout = findViewById(R.id.chRefresh);
        // Shows the spinner for the first load; a pull sets it on its own, and both callbacks
        // clear it.
        swipeRefreshLayout.setRefreshing(true);
        // Each pull runs getData again, which swaps in a new adapter when the answer arrives.
        swipeRefreshLayout.setOnRefreshListener(this::getData);
        getData();
    }

    private void getData() {
        // A new client and Retrofit instance is built on every call. The 600-second timeouts let a
        // slow server take up to ten minutes to connect and ten more to answer before onFailure
        // runs.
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
        Call<List<channelCategory>> call = myApi.getCHCategory();

        // enqueue runs the call off the main thread, and Retrofit delivers both callbacks on the
        // main thread, so they can touch views.
        call.enqueue(new Callback<List<channelCategory>>() {
            @Override
            public void onResponse(@NonNull Call<List<channelCategory>> call, @NonNull Response<List<channelCategory>> response) {
                // Cleared before the body check, so a bodyless answer such as a 404 still stops
                // the spinner; the old list then stays as it was.
                swipeRefreshLayout.setRefreshing(false);
                // channelCategoryAdapter counts its list without a null check
                if (response.body() == null) {
                    return;
                }
                channelCategoryAdapter adapter = new channelCategoryAdapter(getApplicationContext(), response.body());
                recyclerView.setAdapter(adapter);
                // The listener is set on each new adapter. The tapped category's getMc value, such
                // as "Live Events" for the third category the stub server gives, becomes the
                // "category" extra.
                adapter.setOnItemClickListener(category -> {
                    Intent intent = new Intent(ChannelCategoryActivity.this, ChannelActivity.class);
                    intent.putExtra("category", category.getMc());
                    startActivity(intent);
                });
            }

            @Override
            public void onFailure(@NonNull Call<List<channelCategory>> call, @NonNull Throwable t) {
                // Network errors and unreadable bodies come here; HTTP error codes go to
                // onResponse instead.
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getApplicationContext(), "Error Occurred Please Check your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

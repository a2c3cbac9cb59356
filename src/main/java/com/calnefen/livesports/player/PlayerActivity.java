/*
 * Plays one media URL from the launching intent in an ExoPlayer shown in the layout's video view.
 * Every HTTP request goes through a data source that carries the intent's optional headers and
 * User-Agent. onCreate gathers the extras, builds the data source factory and then the player, and
 * starts playback at once; onDestroy releases the player.
 */
package com.calnefen.livesports.player;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.calnefen.livesports.databinding.ActivityPlayerTextureviewBinding;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the "url_media_item" stream, sending with each request the User-Agent "ua" and the
 * headers Referer, Cookie and headersName: headersValue that the list screens put, where given.
 */
public class PlayerActivity extends AppCompatActivity {

    private ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPlayerTextureviewBinding binding = ActivityPlayerTextureviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        Map<String, String> headers = new HashMap<>();
        putHeader(headers, "Referer", intent.getStringExtra("Referer"));
        // The extra key is lowercase "cookie", while the header it fills is "Cookie".
        putHeader(headers, "Cookie", intent.getStringExtra("cookie"));
        putHeader(headers, intent.getStringExtra("headersName"), intent.getStringExtra("headersValue"));

        // Allowing cross-protocol redirects lets a redirect from http to https, or back, be
        // followed instead of failing the load.
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory()
                .setDefaultRequestProperties(headers)
                .setAllowCrossProtocolRedirects(true);
        String userAgent = intent.getStringExtra("ua");
        // Without a non-empty "ua", the factory keeps its default User-Agent.
        if (!TextUtils.isEmpty(userAgent)) {
            dataSourceFactory.setUserAgent(userAgent);
        }

        player = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory))
                .build();
        binding.videoView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(intent.getStringExtra("url_media_item")));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /**
     * Adds the header only when both name and value are non-empty. For example, name
     * "X-Stream-Token" with a null value is skipped, so the header is absent rather than sent
     * blank.
     */
    private static void putHeader(Map<String, String> headers, String name, String value) {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
            headers.put(name, value);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the player returns to the idle state, which PlayerActivityTest checks.
        player.release();
    }
}

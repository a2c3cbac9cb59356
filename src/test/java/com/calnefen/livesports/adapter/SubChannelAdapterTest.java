/*
 * Checks that a tap on a server row in SubChannelAdapter starts the player with the server's
 * stream details and also reports that server to the adapter's listener. The servers come from the
 * stub API, fetched synchronously for "Sports One". The row is created and bound by hand on a
 * RecyclerView that is never laid out.
 */
package com.calnefen.livesports.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnefen.livesports.R;
import com.calnefen.livesports.api.MyApiTest;
import com.calnefen.livesports.models.SubChannel;
import com.calnefen.livesports.player.PlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

import static com.calnefen.livesports.Screens.DATA;
import static com.calnefen.livesports.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SubChannelAdapterTest {

    @Before
    public void start() throws Exception {
        // Each test gets the stub server loaded with the shared data file before it fetches
        // anything.
        ApiServer.start(DATA);
    }

    @Test
    public void aTapOnAServerButtonPlaysItAndTellsTheListener() throws Exception {
        // execute runs the call on the test thread and returns its answer, so the list is ready
        // without waiting.
        List<SubChannel> servers = MyApiTest.api().getSubChannel("Sports One").execute().body();
        Context context = RuntimeEnvironment.getApplication();
        SubChannelAdapter adapter = new SubChannelAdapter(servers, context);
        List<SubChannel> tapped = new ArrayList<>();
        // Collects each SubChannel the listener receives, to count the calls and check which
        // server came through.
        adapter.setOnItemClickListener(tapped::add);
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        assertEquals(2, adapter.getItemCount());

        SubChannelAdapter.SubChannelViewHolder holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, 0);
        Button button = holder.itemView.findViewById(R.id.channelName);
        assertEquals("Server 1", button.getText().toString());
        // The tap goes to the whole row view, not only to the button inside it.
        holder.itemView.performClick();

        Intent player = nextStarted();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // The extras carry the category name, the server's name and stream URL, its User-Agent and
        // Referer, and the "Multi" and "server" values.
        assertEquals("Sports One", player.getStringExtra("catName"));
        assertEquals("Server 1", player.getStringExtra("channelName"));
        assertEquals("https://streamhub.example/media/live.m3u8", player.getStringExtra("url_media_item"));
        assertEquals("LiveSports/6.2", player.getStringExtra("ua"));
        assertEquals("https://streamhub.example/", player.getStringExtra("Referer"));
        assertEquals("tobin", player.getStringExtra("Multi"));
        assertTrue(player.getBooleanExtra("server", false));
        // The adapter's context here is the application, not an activity, and starting an activity
        // from such a context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((player.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // One tap reaches the listener exactly once, with the first server, whose priority is 1.
        assertEquals(1, tapped.size());
        assertEquals("Server 1", tapped.get(0).getName());
        assertEquals(1, tapped.get(0).getPriority());
    }
}

/*
 * Checks the player end to end. A tap on a launcher row starts PlayerActivity, whose stream
 * request must carry exactly the headers that row gives, and whose player must be released when
 * the activity is destroyed. play() builds the launcher against the stub server, taps a row, and
 * builds the player from the intent that tap started.
 */
package com.calnefen.livesports.player;

import androidx.recyclerview.widget.RecyclerView;

import com.calnefen.livesports.R;
import com.calnefen.livesports.ui.CategoryActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.RecordedRequest;
import stubserver.ApiServer;

import static com.calnefen.livesports.Screens.DATA;
import static com.calnefen.livesports.Screens.nextStarted;
import static com.calnefen.livesports.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Before
    public void start() throws Exception {
        // Serves both the launcher's list and the stream URL that each row points at.
        ApiServer.start(DATA);
    }

    /** Taps the launcher's row at position and opens the player that it starts. */
    private ActivityController<PlayerActivity> play(int position) throws Exception {
        // setup runs create, start and resume, so the launcher asks the server for its list before
        // row() waits for it.
        CategoryActivity launcher = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        RecyclerView list = launcher.findViewById(R.id.recyclerView);
        row(list, position).performClick();
        // nextStarted takes the tap's intent off the started list, so the player gets the same
        // extras the row put.
        return Robolectric.buildActivity(PlayerActivity.class, nextStarted()).setup();
    }

    @Test
    public void playsTheStreamWithTheRowsHeadersAndReleasesItOnLeaving() throws Exception {
        ActivityController<PlayerActivity> player = play(0);
        // Waits until the player's data source has asked for the stream, then checks the headers
        // on that request.
        RecordedRequest stream = ApiServer.awaitRequest("/media/live.m3u8");
        assertEquals("LiveSports/6.2", stream.getHeader("User-Agent"));
        assertEquals("https://sportshub.example/", stream.getHeader("Referer"));
        assertEquals("session=stub", stream.getHeader("Cookie"));
        assertEquals("final-2026", stream.getHeader("X-Stream-Token"));

        StyledPlayerView view = player.get().findViewById(R.id.video_view);
        Player exoPlayer = view.getPlayer();
        assertNotEquals(Player.STATE_IDLE, exoPlayer.getPlaybackState());
        // Destroying the activity releases the player, which drops it back to the idle state.
        player.pause().stop().destroy();
        assertEquals(Player.STATE_IDLE, exoPlayer.getPlaybackState());
    }

    @Test
    public void leavesOutTheHeadersThatTheRowLeavesEmpty() throws Exception {
        // Row 3 gives no User-Agent, Referer or Cookie, so the player leaves them out.
        ActivityController<PlayerActivity> player = play(3);
        RecordedRequest stream = ApiServer.awaitRequest("/media/live.m3u8");
        // the platform's own User-Agent
        assertEquals(System.getProperty("http.agent", "Java/" + System.getProperty("java.version")), stream.getHeader("User-Agent"));
        assertNull(stream.getHeader("Referer"));
        assertNull(stream.getHeader("Cookie"));
        player.pause().stop().destroy();
    }
}

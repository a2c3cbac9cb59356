/*
 * Drives ChannelActivity, which takes its category from the "category" extra and shows that
 * category's channels from the stub server in a grid. Tapping a plain channel starts the player,
 * and a channel with a video ad plays the ad first. A channel with an interstitial still opens the
 * player once. It also checks that only the live-events category shows the empty state, plus the
 * error toast, refresh, tabs and drawer links.
 */
package com.calnefen.livesports.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnefen.livesports.R;
import com.calnefen.livesports.player.PlayerActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import stubserver.ApiServer;

import static com.calnefen.livesports.Screens.DATA;
import static com.calnefen.livesports.Screens.assertToastWithoutServer;
import static com.calnefen.livesports.Screens.assertAdThenPlayer;
import static com.calnefen.livesports.Screens.assertDrawer;
import static com.calnefen.livesports.Screens.assertEmptyState;
import static com.calnefen.livesports.Screens.assertPlayerOpensOnce;
import static com.calnefen.livesports.Screens.assertRefreshReloads;
import static com.calnefen.livesports.Screens.assertTabs;
import static com.calnefen.livesports.Screens.nextStarted;
import static com.calnefen.livesports.Screens.row;
import static com.calnefen.livesports.Screens.startWithoutTables;
import static com.calnefen.livesports.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void start() throws Exception {
        ApiServer.start(DATA);
    }

    /**
     * The category extra sets both the toolbar title and which channels are listed.
     */
    private ChannelActivity launch(String category) {
        return Robolectric.buildActivity(ChannelActivity.class, new Intent().putExtra("category", category)).setup().get();
    }

    @Test
    public void showsTheCategoryInAThreeColumnGridAndPlaysATappedChannel() throws Exception {
        ChannelActivity activity = launch("Football");
        assertEquals("Football", text(activity.getWindow().getDecorView(), R.id.toolbar_title));
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Channels are laid out three per row.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // row waits for the adapter, so the item count below can only be read after it.
        View first = row(grid, 0);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Sports One", text(first, R.id.channelName));

        first.performClick();
        Intent player = nextStarted();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Sports One", player.getStringExtra("channelName"));
        // Each channel's own header name and value reach the player as extras.
        assertEquals("X-Channel", player.getStringExtra("headersName"));
        assertEquals("one", player.getStringExtra("headersValue"));
        assertFalse(player.hasExtra("Multi"));

        // The second Football channel has a video ad; skipping it gives a player intent marked
        // with "Multi".
        Intent second = assertAdThenPlayer(row(grid, 1), "https://streamhub.example/media/promo.mp4");
        assertEquals("y", second.getStringExtra("Multi"));
    }

    @Test
    public void opensThePlayerOnceWhenTheStartAppInterstitialHasNoAd() throws Exception {
        RecyclerView grid = launch("Cricket").findViewById(R.id.recyclerView);
        // The Cricket channel's ad is the interstitial. With no ad available in tests, the player
        // still opens exactly once.
        assertPlayerOpensOnce(row(grid, 0), "Cricket Plus");
    }

    @Test
    public void showsTheEmptyStateOnlyForLiveEvents() throws Exception {
        startWithoutTables(folder);
        // With no tables, the live-events category shows the empty image and text.
        assertEmptyState(launch("Live Events"));
        ChannelActivity other = launch("Football");
        RecyclerView grid = other.findViewById(R.id.recyclerView);
        // Another category given the same failing answer still shows its grid and keeps the empty
        // text hidden.
        ApiServer.awaitMain(() -> grid.getAdapter() != null);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.INVISIBLE, other.findViewById(R.id.textView4).getVisibility());
    }

    @Test
    public void toastsWhenTheServerIsMissing() throws Exception {
        // This grid screen shows a different error text from the event list's.
        assertToastWithoutServer(() -> launch("Football"), R.id.chRefresh, "Error Occurred Please Check your Internet Connection");
    }

    @Test
    public void refreshLoadsTheGridAgain() throws Exception {
        assertRefreshReloads(launch("Football"), R.id.chRefresh);
    }

    @Test
    public void opensEachTabWithoutAnimation() {
        assertTabs(launch("Football"));
    }

    @Test
    public void drawerItemsShareMailTelegramAndShowTheCopyright() {
        assertDrawer(launch("Football"), "https://t.me/streamhubchannel", "mailto:support@streamhub.example", "https://streamhub.example");
    }
}

package com.calnefen.livesports.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnefen.livesports.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import stubserver.ApiServer;

import static com.calnefen.livesports.Screens.DATA;
import static com.calnefen.livesports.Screens.assertEmptyState;
import static com.calnefen.livesports.Screens.assertPlayerOpensOnce;
import static com.calnefen.livesports.Screens.assertToastWithoutServer;
import static com.calnefen.livesports.Screens.assertAdThenPlayer;
import static com.calnefen.livesports.Screens.assertBackLeavesOnTheSecondPress;
import static com.calnefen.livesports.Screens.assertDrawer;
import static com.calnefen.livesports.Screens.assertRefreshReloads;
import static com.calnefen.livesports.Screens.assertTabs;
import static com.calnefen.livesports.Screens.row;
import static com.calnefen.livesports.Screens.startWithoutTables;
import static com.calnefen.livesports.Screens.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HighlightActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HighlightActivity activity;
    private RecyclerView list;

    @Before
    public void start() throws Exception {
        ApiServer.start(DATA);
    }

    private HighlightActivity launch() {
        activity = Robolectric.buildActivity(HighlightActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        return activity;
    }

    @Test
    public void listsTheHighlightsAndPlaysATappedOne() throws Exception {
        launch();
        View match = row(list, 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Brazil", text(match, R.id.home_team_name));
        assertEquals("Germany", text(match, R.id.away_team_name));
        assertEquals(1, list.getAdapter().getItemViewType(1));

        Intent player = assertAdThenPlayer(match, "https://api.streams.example/media/promo.mp4");
        assertEquals("y", player.getStringExtra("Multi"));
        assertEquals("Brazil vs Germany", player.getStringExtra("channelName"));
        assertEquals("https://api.streams.example/media/live.m3u8", player.getStringExtra("url_media_item"));
        assertEquals("https://api.streams.example/", player.getStringExtra("Referer"));
    }

    @Test
    public void opensThePlayerOnceWhenTheStartAppInterstitialHasNoAd() throws Exception {
        launch();
        assertPlayerOpensOnce(row(list, 1), "Goals of the week");
    }

    @Test
    public void showsTheEmptyStateWhenTheBodyIsNull() throws Exception {
        startWithoutTables(folder);
        assertEmptyState(launch());
    }

    @Test
    public void toastsWhenTheServerIsMissing() throws Exception {
        assertToastWithoutServer(this::launch, R.id.catRefresh, "Error Occurred Please Check your Internet Connection");
    }

    @Test
    public void refreshLoadsTheListAgain() throws Exception {
        assertRefreshReloads(launch(), R.id.catRefresh);
    }

    @Test
    public void opensEachTabWithoutAnimation() {
        assertTabs(launch());
    }

    @Test
    public void drawerItemsShareMailTelegramAndShowTheCopyright() {
        assertDrawer(launch(), "https://t.me/examplechannel", "mailto:contact@mail.example", "https://app.example");
    }

    @Test
    public void backClosesTheDrawerThenAsksThenLeavesWithinTwoSeconds() {
        assertBackLeavesOnTheSecondPress(launch());
    }
}

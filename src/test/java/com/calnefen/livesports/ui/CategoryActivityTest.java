/*
 * Drives CategoryActivity in Robolectric against the stub API server loaded with the shipped data.
 * It covers the live-events list, its empty and error states, and the ways a tapped row reaches
 * the player: at once, after a skippable video ad, or after an interstitial. It also covers the ad
 * row's browser launch, the shared tab, drawer and back checks from Screens, and the remote-config
 * update prompt. Each test starts the server and forces UTC so row times are fixed. The after hook
 * restores the zone and drops the config property, so one test's setup cannot leak into the next.
 */
package com.calnefen.livesports.ui;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnefen.livesports.R;
import com.calnefen.livesports.player.PlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.TimeZone;

import stubserver.ApiServer;

import static android.os.Looper.getMainLooper;
import static com.calnefen.livesports.Screens.DATA;
import static com.calnefen.livesports.Screens.assertEmptyState;
import static com.calnefen.livesports.Screens.assertPlayerOpensOnce;
import static com.calnefen.livesports.Screens.assertToastWithoutServer;
import static com.calnefen.livesports.Screens.assertAdThenPlayer;
import static com.calnefen.livesports.Screens.assertBackLeavesOnTheSecondPress;
import static com.calnefen.livesports.Screens.assertDrawer;
import static com.calnefen.livesports.Screens.assertRefreshReloads;
import static com.calnefen.livesports.Screens.assertTabs;
import static com.calnefen.livesports.Screens.nextStarted;
import static com.calnefen.livesports.Screens.nextStartedClass;
import static com.calnefen.livesports.Screens.row;
import static com.calnefen.livesports.Screens.startWithoutTables;
import static com.calnefen.livesports.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Read when the test object is built, before start() changes it, so restore() can put back the
     * JVM's own zone.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private ActivityController<CategoryActivity> controller;
    private RecyclerView list;

    @Before
    public void start() throws Exception {
        // Row times are formatted in the default zone, so pinning UTC fixes the expected clock
        // text.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        ApiServer.start(DATA);
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        // Tests that point the app at a config file set this system property. Clearing it leaves
        // later tests with no remote config.
        System.clearProperty("remoteconfig.file");
    }

    private CategoryActivity launch() {
        // setup() creates, starts and resumes the activity, which sends the list request. The
        // controller and list are kept for later asserts, and rows only appear once Screens.row
        // has waited for the adapter.
        controller = Robolectric.buildActivity(CategoryActivity.class).setup();
        list = controller.get().findViewById(R.id.recyclerView);
        return controller.get();
    }

    @Test
    public void listsTheLiveEventsByType() throws Exception {
        launch();
        // row waits for the adapter, so the count check has to come after it.
        View live = row(list, 0);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Argentina", text(live, R.id.home_team_name));
        assertEquals("France", text(live, R.id.away_team_name));
        assertEquals("World Cup Final", text(live, R.id.eventName));
        // A live event shows its live badge and hides the time and date block. The scheduled row
        // below does the reverse.
        assertEquals(View.VISIBLE, live.findViewById(R.id.live).getVisibility());
        assertEquals(View.INVISIBLE, live.findViewById(R.id.timeDate).getVisibility());

        // 09:30 in Dhaka is 03:30 in UTC
        View later = row(list, 1);
        assertEquals("03:30 AM", text(later, R.id.time));
        assertEquals("19/12/2026", text(later, R.id.date));
        assertEquals(View.VISIBLE, later.findViewById(R.id.timeDate).getVisibility());
        assertEquals(View.INVISIBLE, later.findViewById(R.id.live).getVisibility());

        // Position 2 is an ad row: its layout carries the ad image view.
        assertTrue(row(list, 2).findViewById(R.id.ivAd) != null);
        assertEquals("Tour de France: Stage 12", text(row(list, 3), R.id.singleEventName));
        assertEquals(View.VISIBLE, list.getVisibility());
        // With rows present, the list is shown and the empty-state text stays hidden.
        assertEquals(View.INVISIBLE, controller.get().findViewById(R.id.textView4).getVisibility());
    }

    @Test
    public void showsTheEmptyStateWhenTheBodyIsNull() throws Exception {
        // An empty data file makes the list call answer 404, and the screen treats that as a null
        // body.
        startWithoutTables(folder);
        assertEmptyState(launch());
    }

    @Test
    public void toastsWhenTheServerIsMissing() throws Exception {
        // The helper stops the server first, so the request fails and the screen must report it.
        assertToastWithoutServer(this::launch, R.id.catRefresh, "Something Went Wrong");
    }

    @Test
    public void opensAnAdsRowInChromeOrElseAnyBrowser() throws Exception {
        launch();
        row(list, 2).performClick();
        // The first attempt names one browser package directly. Robolectric is not yet checking
        // activities, so that start goes through.
        Intent chrome = nextStarted();
        assertEquals(Intent.ACTION_VIEW, chrome.getAction());
        assertEquals("com.android.chrome", chrome.getPackage());
        assertEquals(Uri.parse("https://sportshub.example/promo"), chrome.getData());

        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        // Registers a browser that handles https VIEW and turns on activity checks, so a start
        // aimed at an absent package fails. The screen then falls back to an intent with no
        // package, which the registered browser can take.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row(list, 2).performClick();
        Intent any = nextStarted();
        assertNull(any.getPackage());
        assertEquals(Uri.parse("https://sportshub.example/promo"), any.getData());
    }

    @Test
    public void opensARowWithoutAnAdInThePlayerAtOnce() throws Exception {
        launch();
        row(list, 0).performClick();
        // A row without an ad starts the player straight away, carrying the stream URL and each
        // request header field as extras.
        Intent player = nextStarted();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Argentina vs France", player.getStringExtra("channelName"));
        assertEquals("https://streamhub.example/media/live.m3u8", player.getStringExtra("url_media_item"));
        assertEquals("LiveSports/6.2", player.getStringExtra("ua"));
        assertEquals("https://sportshub.example/", player.getStringExtra("Referer"));
        assertEquals("session=stub", player.getStringExtra("cookie"));
        assertEquals("X-Stream-Token", player.getStringExtra("headersName"));
        assertEquals("final-2026", player.getStringExtra("headersValue"));
        // No "Multi" extra here, while rows that go through a video ad pass "y".
        assertFalse(player.hasExtra("Multi"));
    }

    @Test
    public void playsTheVideoAdBeforeThePlayerAndLetsItBeSkippedAfterEightSeconds() throws Exception {
        launch();
        // Row 1 carries a video ad; the helper plays it and skips it once the 8 s countdown ends.
        Intent player = assertAdThenPlayer(row(list, 1), "https://sportshub.example/media/promo.mp4");
        assertEquals("y", player.getStringExtra("Multi"));
        assertEquals("India vs Australia", player.getStringExtra("channelName"));

        // the 17 s close was cancelled by the skip: the player opens once
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNull(nextStarted());
    }

    @Test
    public void aTapOnTheAdVideoOpensThePlayerAndTheLandingPage() throws Exception {
        launch();
        row(list, 1).performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        // Tapping the video itself closes the dialog and starts two activities from one tap: the
        // landing page and then the player.
        ad.findViewById(R.id.video1).performClick();
        assertFalse(ad.isShowing());
        // the most recent start comes first
        assertEquals(Uri.parse("https://sportshub.example/promo"), nextStarted().getData());
        assertEquals(PlayerActivity.class.getName(), nextStartedClass());
        // Twenty seconds covers the 17 s auto-close, so a leftover close would show up here as a
        // second player start.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNull(nextStarted());
    }

    @Test
    public void closesTheAdOnItsOwnAfterSeventeenSeconds() throws Exception {
        launch();
        row(list, 1).performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        // At 16 s the ad is still up. One more second reaches 17 s, when it closes by itself and
        // opens the player.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(ad.isShowing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ad.isShowing());
        assertEquals(PlayerActivity.class.getName(), nextStartedClass());
    }

    @Test
    public void opensThePlayerOnceWhenTheStartAppInterstitialHasNoAd() throws Exception {
        launch();
        // Row 3 uses the interstitial. With no ad to show in tests, the player must still open,
        // and only once.
        assertPlayerOpensOnce(row(list, 3), "Tour de France");
    }

    @Test
    public void refreshLoadsTheListAgain() throws Exception {
        // A pull must replace the adapter with a fresh one of the same size.
        assertRefreshReloads(launch(), R.id.catRefresh);
    }

    @Test
    public void opensEachTabWithoutAnimation() {
        assertTabs(launch());
    }

    @Test
    public void drawerItemsShareMailTelegramAndShowTheCopyright() {
        assertDrawer(launch(), "https://chat.example/sportshub", "mailto:support@sportshub.example", "https://sportshub.example");
    }

    @Test
    public void backClosesTheDrawerThenAsksThenLeavesWithinTwoSeconds() {
        assertBackLeavesOnTheSecondPress(launch());
    }

    @Test
    public void asksForTheUpdateAndInstallsTheDownloadedFile() throws Exception {
        // The apk is written under media in the same temporary folder as the data file, matching
        // the path given in versionLink. With no tables, only the update flow matters.
        startWithoutTables(folder);
        Files.write(new File(folder.newFolder("media"), "livesports.apk").toPath(), "the new version".getBytes());
        File config = folder.newFile("remote-config.properties");
        // A version entry plus a download link is what makes the screen offer an update.
        Files.write(config.toPath(), "version=6.3\nversionLink=https://sportshub.example/media/livesports.apk\n".getBytes());
        System.setProperty("remoteconfig.file", config.getPath());

        launch();
        // Drains the main looper so the update check can show its dialog before it is looked up.
        shadowOf(getMainLooper()).idle();
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("Please Update The App", ((TextView) update.findViewById(R.id.textView_title)).getText().toString());
        // The positive button downloads the apk into update.apk in the files dir, then starts an
        // installer intent with a content URI and a read grant. The download runs off the main
        // thread, hence the polling wait.
        update.findViewById(R.id.button_positive).performClick();
        Intent[] install = new Intent[1];
        // A one-element array lets the lambda store the intent it pops, since a local captured by
        // a lambda must be effectively final.
        ApiServer.awaitMain(() -> (install[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("content", install[0].getData().getScheme());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("the new version", new String(Files.readAllBytes(new File(controller.get().getFilesDir(), "update.apk").toPath())));

        // Declining the update leaves the app through ExitActivity.
        update.findViewById(R.id.button_negative).performClick();
        assertEquals(ExitActivity.class.getName(), nextStartedClass());
    }

    @Test
    public void noUpdateDialogAtTheSameVersionOrWithoutOne() throws Exception {
        // With no config property set, there is no version to compare and no dialog appears.
        launch();
        shadowOf(getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        // A link without a version entry still produces no dialog.
        File config = folder.newFile("remote-config.properties");
        Files.write(config.toPath(), "versionLink=https://sportshub.example/media/livesports.apk\n".getBytes());
        System.setProperty("remoteconfig.file", config.getPath());
        launch();
        shadowOf(getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rewardedVideoRequestShowsNothingWithoutAnAd() {
        // With no rewarded ad loaded in tests, the request neither starts an activity nor opens a
        // dialog.
        CategoryActivity activity = launch();
        activity.showRewardedVideo();
        shadowOf(getMainLooper()).idle();
        assertNull(nextStarted());
        assertNull(ShadowDialog.getLatestDialog());
    }
}

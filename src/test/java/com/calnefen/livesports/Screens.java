package com.calnefen.livesports;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnefen.livesports.player.PlayerActivity;
import com.calnefen.livesports.ui.CategoryActivity;
import com.calnefen.livesports.ui.ChannelCategoryActivity;
import com.calnefen.livesports.ui.ExitActivity;
import com.calnefen.livesports.ui.HighlightActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Supplier;

import stubserver.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests of the screens share: the shipped data, rows, and the bars that each screen has. */
public final class Screens {

    public static final String DATA = "stubs/data.json";

    private Screens() {
    }

    /** Starts the server on a data file without tables: each list call answers 404. */
    public static void startWithoutTables(TemporaryFolder folder) throws Exception {
        File data = folder.newFile("data.json");
        Files.write(data.toPath(), "{}".getBytes());
        ApiServer.start(data.getPath());
    }

    /** With no list from the server, the screen shows its empty state instead of the list. */
    public static void assertEmptyState(Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ApiServer.awaitMain(() -> list.getAdapter() != null);
        assertEquals(View.INVISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageView2).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView4).getVisibility());
    }

    /**
     * With the server gone, the screen that launch opens shows text in a toast and stops its
     * refresh spinner, so that a pull can try again.
     */
    public static void assertToastWithoutServer(Supplier<Activity> launch, int refreshId, String text) throws Exception {
        ApiServer.stop();
        SwipeRefreshLayout refresh = launch.get().findViewById(refreshId);
        ApiServer.awaitMain(() -> ShadowToast.getLatestToast() != null);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        assertFalse(refresh.isRefreshing());
        pull(refresh);
        assertFalse(refresh.isRefreshing());
    }

    /** What a pull calls; the layout hands its listener on no other way. */
    private static void pull(SwipeRefreshLayout refresh) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** Waits for the list to get the server's answer, then binds its row at position. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        ApiServer.awaitMain(() -> list.getAdapter() != null);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The most recently started activity's intent, taken off the list. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String nextStartedClass() {
        return nextStarted().getComponent().getClassName();
    }

    /** A pull on the screen's refresh layout asks the server again and shows a new list. */
    public static void assertRefreshReloads(Activity activity, int refreshId) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ApiServer.awaitMain(() -> list.getAdapter() != null);
        RecyclerView.Adapter first = list.getAdapter();
        SwipeRefreshLayout refresh = activity.findViewById(refreshId);
        pull(refresh);
        ApiServer.awaitMain(() -> list.getAdapter() != first);
        assertEquals(first.getItemCount(), list.getAdapter().getItemCount());
        assertFalse(refresh.isRefreshing());
    }

    /**
     * A tap on a row with a video ad plays the ad first; after 8 s its button turns to "x", which
     * skips to the player. Gives the player's intent.
     */
    public static Intent assertAdThenPlayer(View row, String ad) {
        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(ad, shadowOf((VideoView) dialog.findViewById(R.id.video_view)).getVideoPath());
        Button button = dialog.findViewById(R.id.button);
        assertEquals(View.INVISIBLE, button.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, button.getVisibility());
        assertTrue(button.getText().toString().matches("[1-8]"));
        assertNull(nextStarted());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals("x", button.getText().toString());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.textView3).getVisibility());
        button.performClick();
        assertFalse(dialog.isShowing());
        Intent player = nextStarted();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        return player;
    }

    /** A tap on a row whose ad is the StartApp interstitial opens the player once, after the ad. */
    public static void assertPlayerOpensOnce(View row, String channelName) {
        row.performClick();
        shadowOf(getMainLooper()).idle();
        Intent player = nextStarted();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(channelName, player.getStringExtra("channelName"));
        assertNull(nextStarted());
    }

    /** Lets the drawer's animation end; it moves when drawn, which Robolectric does not do. */
    public static DrawerLayout settled(DrawerLayout layout) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout.computeScroll();
        shadowOf(getMainLooper()).idle();
        return layout;
    }

    /** Each tab of the bottom bar opens its screen, without animation. */
    public static void assertTabs(Activity activity) {
        BottomNavigationView tabs = activity.findViewById(R.id.bottomNav);
        int[] ids = {R.id.highlights, R.id.sportsCh, R.id.liveEvent};
        Class<?>[] screens = {HighlightActivity.class, ChannelCategoryActivity.class, CategoryActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // an animation that the tab must replace with none
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            tabs.setSelectedItemId(ids[i]);
            assertEquals(screens[i].getName(), nextStartedClass());
            assertEquals(0, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
            assertEquals(0, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        }
    }

    /** The drawer's telegram link, share text, mail and Copyright dialog. */
    public static void assertDrawer(Activity activity, String telegram, String mail, String site) {
        NavigationView.OnNavigationItemSelectedListener screen = (NavigationView.OnNavigationItemSelectedListener) activity;
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        DrawerLayout layout = activity.findViewById(R.id.draw_layout);

        screen.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_telegram));
        assertEquals(Uri.parse(telegram), nextStarted().getData());

        screen.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_share));
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\n" + site));

        layout.openDrawer(GravityCompat.START, false);
        screen.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_mail));
        assertEquals(Uri.parse(mail), nextStarted().getData());
        assertFalse(settled(layout).isDrawerOpen(GravityCompat.START));

        screen.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_privacy));
        Dialog copyright = ShadowDialog.getLatestDialog();
        assertEquals("Copyright", text(copyright.getWindow().getDecorView(), R.id.textView_title));
        assertEquals("Close", text(copyright.getWindow().getDecorView(), R.id.button_negative));
        copyright.findViewById(R.id.button_positive).performClick();
        assertEquals(Uri.parse(mail), nextStarted().getData());
        assertFalse(copyright.isShowing());
    }

    /** An open drawer closes first; then one back asks, and a second within 2 s leaves. */
    public static void assertBackLeavesOnTheSecondPress(Activity activity) {
        DrawerLayout layout = activity.findViewById(R.id.draw_layout);
        layout.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertFalse(settled(layout).isDrawerOpen(GravityCompat.START));
        assertNull(ShadowToast.getLatestToast());

        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.onBackPressed();
        assertNull(nextStarted());

        activity.onBackPressed();
        Intent exit = nextStarted();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS;
        assertEquals(flags, exit.getFlags() & flags);
        assertTrue(Robolectric.buildActivity(ExitActivity.class, exit).create().get().isFinishing());
    }
}

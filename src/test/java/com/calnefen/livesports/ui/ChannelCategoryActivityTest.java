/*
 * Checks ChannelCategoryActivity, the category list reached from the bottom bar. It lists
 * categories from the stub server and keeps its own tab selected. A tapped category starts
 * ChannelActivity with that category, whose grid then loads its channels. It also checks that a
 * failed list leaves the list without an adapter, along with the error toast and the tabs.
 */
package com.calnefen.livesports.ui;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnefen.livesports.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import stubserver.ApiServer;

import static android.os.Looper.getMainLooper;

import static com.calnefen.livesports.Screens.DATA;
import static com.calnefen.livesports.Screens.assertToastWithoutServer;
import static com.calnefen.livesports.Screens.assertTabs;
import static com.calnefen.livesports.Screens.nextStarted;
import static com.calnefen.livesports.Screens.row;
import static com.calnefen.livesports.Screens.startWithoutTables;
import static com.calnefen.livesports.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChannelCategoryActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void start() throws Exception {
        ApiServer.start(DATA);
    }

    @Test
    public void theSportsTabListsTheCategoriesAndATapShowsItsChannels() throws Exception {
        // Starts from the event screen, so the category screen is built from the exact intent its
        // tab sends.
        CategoryActivity launcher = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        ((BottomNavigationView) launcher.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.sportsCh);
        ChannelCategoryActivity categories = Robolectric.buildActivity(ChannelCategoryActivity.class, nextStarted()).setup().get();
        RecyclerView list = categories.findViewById(R.id.recyclerView);
        // Waits for the adapter; the item count is read only after it arrives.
        row(list, 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Cricket", text(row(list, 1), R.id.channelCatagory));
        // The bar on the new screen marks the sports tab as selected.
        assertEquals(R.id.sportsCh, ((BottomNavigationView) categories.findViewById(R.id.bottomNav)).getSelectedItemId());

        // Row 0 is Football, and its tap carries that name as the "category" extra.
        row(list, 0).performClick();
        Intent opened = nextStarted();
        assertEquals(ChannelActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Football", opened.getStringExtra("category"));
        // Building ChannelActivity from that intent shows the tap leads to a grid that loads.
        ChannelActivity channels = Robolectric.buildActivity(ChannelActivity.class, opened).setup().get();
        RecyclerView grid = channels.findViewById(R.id.recyclerView);
        assertEquals("Sports One", text(row(grid, 0), R.id.channelName));
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void aNullBodyLeavesTheListEmpty() throws Exception {
        startWithoutTables(folder);
        ChannelCategoryActivity activity = Robolectric.buildActivity(ChannelCategoryActivity.class).setup().get();
        SwipeRefreshLayout refresh = activity.findViewById(R.id.chRefresh);
        // Waits until the spinner stops, meaning the failed call has returned, then drains the
        // looper so any late UI work runs.
        ApiServer.awaitMain(() -> !refresh.isRefreshing());
        shadowOf(getMainLooper()).idle();
        // This screen sets no adapter when the body is null, so the list stays blank rather than
        // showing an empty state.
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void toastsWhenTheServerIsMissing() throws Exception {
        assertToastWithoutServer(() -> Robolectric.buildActivity(ChannelCategoryActivity.class).setup().get(), R.id.chRefresh, "Error Occurred Please Check your Internet Connection");
    }

    @Test
    public void opensEachTabWithoutAnimation() {
        assertTabs(Robolectric.buildActivity(ChannelCategoryActivity.class).setup().get());
    }
}

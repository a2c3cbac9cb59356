/*
 * Checks CategoryAdapter on rows built from compact strings. It covers which view type each row
 * type gets, how event times are shifted into the device time zone and formatted, and when the
 * live badge replaces the time and date. list() turns "type|time|date" strings into MainCategory
 * objects through Gson, and bound() creates and binds the row at a position. Tests that change the
 * default time zone rely on restore() to put it back.
 */
package com.calnefen.livesports.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnefen.livesports.R;
import com.calnefen.livesports.models.MainCategory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.TimeZone;

import static com.calnefen.livesports.Screens.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CategoryAdapterTest {

    /**
     * Captured when the test instance is made, so restore can undo the JVM-wide default that a
     * test sets.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(zone);
    }

    /** The rows as the API would give them, each "type|time|date". */
    private static RecyclerView list(String... rows) {
        StringBuilder json = new StringBuilder("[");
        for (String row : rows) {
            String[] fields = row.split("\\|");
            // The comma goes before every object but the first, because the builder holds only "["
            // (length 1) until one object is written.
            json.append(json.length() > 1 ? "," : "").append(String.format(
                    "{\"type\":\"%s\",\"time\":\"%s\",\"date\":\"%s\",\"homeTeam\":\"Home\"}", fields[0], fields[1], fields[2]));
        }
        List<MainCategory> data = new Gson().fromJson(json.append("]").toString(), new TypeToken<List<MainCategory>>() {}.getType());
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(new CategoryAdapter(RuntimeEnvironment.getApplication(), data));
        return list;
    }

    private static View bound(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding the holder directly gives the row's views even though the list is
        // never measured or laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void eventsIsMatchedBeforeAdsAndAnyOtherTypeIsASingleRow() {
        RecyclerView list = list("ads events|2026-12-19T10:00|x", "Live_EVENTS|2026-12-19T10:00|x", "ADS|x|x", "single|x|x");
        // "ads events" holds both words and gets 0, so events is matched first; "Live_EVENTS"
        // shows the match ignores case; "ADS" gets 1; anything else gets 2. Binding every row also
        // shows that ads and single rows accept "x" as a time.
        int[] kinds = {0, 0, 1, 2};
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(kinds[i], list.getAdapter().getItemViewType(i));
            bound(list, i);
        }
        assertEquals("Home", text(bound(list, 3), R.id.singleEventName));
    }

    @Test
    public void eventTimesMoveFromDhakaToTheDeviceZoneOnATwelveHourClock() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        RecyclerView list = list("events|2026-12-19T20:00|x", "events|2026-03-05T03:15|x");
        View evening = bound(list, 0);
        // 20:00 in Dhaka (UTC+6) is 14:00 UTC. 03:15 on 5 March is 21:15 UTC on the 4th, so the
        // date moves back a day, shown as "04/3/2026" with an unpadded month.
        assertEquals("02:00 PM", text(evening, R.id.time));
        assertEquals("19/12/2026", text(evening, R.id.date));
        View early = bound(list, 1);
        assertEquals("09:15 PM", text(early, R.id.time));
        assertEquals("04/3/2026", text(early, R.id.date));

        // Tokyo is UTC+9, so the same 14:00 UTC shows as 11:00 PM; the zone is read at bind time,
        // not when the adapter is made.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        assertEquals("11:00 PM", text(bound(list, 0), R.id.time));
    }

    @Test
    public void theLiveBadgeFollowsTheDateInAnyCase() {
        // A date of "LIVE now" shows the live badge and hides the time and date, while "19 Dec"
        // does the reverse.
        RecyclerView list = list("events|2026-12-19T20:00|LIVE now", "events|2026-12-19T20:00|19 Dec");
        View live = bound(list, 0);
        assertEquals(View.VISIBLE, live.findViewById(R.id.live).getVisibility());
        assertEquals(View.INVISIBLE, live.findViewById(R.id.timeDate).getVisibility());
        View later = bound(list, 1);
        assertEquals(View.INVISIBLE, later.findViewById(R.id.live).getVisibility());
        assertEquals(View.VISIBLE, later.findViewById(R.id.timeDate).getVisibility());
    }
}

// Starts the app as a user opens it, for the README: the stand-in API server on the shipped data
// (stubs/data.json), then the launcher, CategoryActivity, in Robolectric; prints what its list
// shows, a line per row. Run: mvn -q test -Dtest=StartScreen -Dsurefire.failIfNoSpecifiedTests=false
package stubserver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnefen.livesports.R;
import com.calnefen.livesports.ui.CategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartScreen {

    @Test
    public void launcher() throws Exception {
        // The stub.data system property can point the server at another data file; a repeat start
        // in the same JVM forgets the requests left over from earlier runs.
        ApiServer.start(System.getProperty("stub.data", "stubs/data.json"));
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter is set only after the app's API answer arrives, so awaitMain keeps idling
        // the main looper, for up to twenty seconds, until then.
        ApiServer.awaitMain(() -> list.getAdapter() != null);
        RecyclerView.Adapter adapter = list.getAdapter();
        System.out.println("Live events (" + adapter.getItemCount() + " rows):");
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row gets a fresh view holder bound here by index, so every row prints, not just
            // the ones the list has laid out.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            List<String> texts = new ArrayList<>();
            collectTexts(row.itemView, texts);
            // A row with no visible text, such as one showing only an image, prints as "[image]".
            System.out.println("  " + (i + 1) + ". " + (texts.isEmpty() ? "[image]" : String.join(" | ", texts)));
        }
    }

    /**
     * Depth-first walk that gathers visible text in child order; a hidden view skips its whole
     * subtree.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The live view counts as "LIVE" whatever its type; if it is also a TextView with text,
        // that text is added after it.
        if (view.getId() == R.id.live) {
            texts.add("LIVE");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

/*
 * Drives EndlessScrollListener.onScrolled by hand over a real RecyclerView of 20 rows, each 50
 * pixels tall, in a list 200 pixels high, so about four rows show at a time. The loading flag and
 * the page counter are fields the anonymous subclass shares with the test. They let the test mark
 * a load as running and count how often loadNextPage is called.
 */
package app.util2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EndlessScrollListenerTest {

    private RecyclerView list;
    private LinearLayoutManager manager;
    private int pagesAsked;
    private boolean loading;
    private EndlessScrollListener listener;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        list = new RecyclerView(context);
        manager = new LinearLayoutManager(context);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(100, 50));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Twenty rows of 50 pixels fill 1000 pixels, five times the list's height, so the
                // top of the list is far from its end.
                return 20;
            }
        });
        layOut();
        listener = new EndlessScrollListener(manager) {
            @Override public boolean isLoading2() { return loading; }
            @Override public boolean isLastPage() { return false; }
            @Override public int getTotalPageCount() { return 5; }
            @Override public void loadNextPage() { pagesAsked++; loading = true; }
            @Override public void onToolbarVisibilityChanged(boolean isVisible) { }
        };
    }

    private void layOut() {
        // Measuring and laying out here is what gives the layout manager its visible rows, since
        // the list sits in no window that would do it.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 200);
    }

    @Test
    public void asksForNextPageOnlyAtTheEndAndOnceWhileLoading() {
        listener.onScrolled(list, 0, 10);
        assertEquals("top of the list", 0, pagesAsked);

        // scrollToPosition only takes effect on the next layout, hence the call to layOut() before
        // any scroll events are sent.
        manager.scrollToPosition(19);
        layOut();
        listener.onScrolled(list, 0, 10);
        // This second call comes while loading is still true from the first request, so it must
        // not ask again.
        listener.onScrolled(list, 0, 10);
        assertEquals("same page asked once", 1, pagesAsked);

        loading = false;
        listener.onScrolled(list, 0, 10);
        assertEquals("next page after the load ends", 2, pagesAsked);
    }
}

/*
 * Both tests drive the adapters by hand in a Robolectric activity, with no RecyclerView doing
 * layout. Each test creates the strip's view holder, binds position 0 and checks the result
 * directly. That row hosts a nested list whose adapter the strip exposes through
 * getBookBannerAdapter.
 */
package app.bookpublisher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bravemex.android.R;
import com.bravemex.android.revamp.entity.book.BookBanner;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The publisher banner strip: its banners reach the inner list, and a tapped banner reaches the listener. */
@RunWith(RobolectricTestRunner.class)
public class BookBannerAdapterTest {

    @Test
    public void stripListsTheBannersAndPassesTheTappedOne() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // Set before any holder inflates its layout, so the inflated views resolve their
        // attributes against this theme.
        activity.setTheme(R.style.AppTheme_NoActionBar);
        List<BookBanner> tapped = new ArrayList<>();
        // tapped::add records, in order, each banner the listener receives.
        BookBannerAdapter strip = new BookBannerAdapter(activity, true, tapped::add);
        Gson gson = new Gson();
        // Minimal banners parsed with Gson; only banner_id tells them apart.
        BookBanner first = gson.fromJson("{\"banner_id\": 1, \"image_url\": \"\", \"publisher\": {}}", BookBanner.class);
        BookBanner second = gson.fromJson("{\"banner_id\": 2, \"image_url\": \"\", \"publisher\": {}}", BookBanner.class);
        strip.setData(Arrays.asList(first, second));

        FrameLayout parent = new FrameLayout(activity);
        BannerPublisherViewHolder row = strip.onCreateViewHolder(parent, 0);
        strip.onBindViewHolder(row, 0);
        // The row's nested list must use the very adapter the strip exposes, and that adapter must
        // hold both banners.
        ItemState banners = strip.getBookBannerAdapter();
        assertSame(banners, row.binding.bannerRecycler.getAdapter());
        assertEquals(2, banners.getItemCount());

        SelectableViewHolder card = banners.onCreateViewHolder(parent, 0);
        // Binding the card at position 1 and clicking it must hand the second banner, and nothing
        // else, to the listener.
        banners.onBindViewHolder(card, 1);
        card.itemView.performClick();
        assertEquals(Arrays.asList(second), tapped);
    }

    @Test
    public void stripHiddenWhileEmptyShowsOnceBannersArrive() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        activity.setTheme(R.style.AppTheme_NoActionBar);
        // A listener that ignores taps, since this test only checks visibility.
        BookBannerAdapter strip = new BookBannerAdapter(activity, true, banner -> {});
        FrameLayout parent = new FrameLayout(activity);
        BannerPublisherViewHolder row = strip.onCreateViewHolder(parent, 0);
        strip.onBindViewHolder(row, 0);
        // With no data the bound row is GONE. Rebinding the same holder after setData makes it
        // VISIBLE, so visibility follows the data at each bind.
        assertEquals(View.GONE, row.itemView.getVisibility());

        strip.setData(Arrays.asList(new Gson().fromJson("{\"banner_id\": 1, \"image_url\": \"\", \"publisher\": {}}", BookBanner.class)));
        strip.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.getVisibility());
    }
}

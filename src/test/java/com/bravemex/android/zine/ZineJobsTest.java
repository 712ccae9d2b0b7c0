/*
 * Covers magazine screens in both the legacy and the revamp ZineActivity. It tests the favourite
 * and subscribed tabs, the home timeline, an issue's download, preview, price, editorial and
 * contents actions, and a publisher's year list. Tests seed the store before building a screen,
 * wait on adapters and follow taps through captured Intents. The item helper lays a RecyclerView
 * out so row views can be found, opened taps a view and returns the issue id the detail Intent
 * carries, and next checks which activity was started.
 */
package com.bravemex.android.zine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.library.DownloadEditionTest;
import com.bravemex.android.payment.DetailPriceTest;
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineSubscribedFragment;
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineTimelineFragment;
import com.bravemex.android.revamp.ui.edisi.zine.fragment.ZineHomeTimelineFragment;
import com.bravemex.android.revamp.ui.pdf.PdfReaderActivity;
import com.bravemex.android.zine.fragment.ZineFavFragment;
import com.bravemex.model.zine.Zine;
import com.bravemex.model.zine.ZinePublisher;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import app.core3.PrefUtil;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Magazine tabs, an issue's actions, a publisher's years. */
public class ZineJobsTest extends StandInTest {
    /**
     * Filled through DownloadEditionTest.signInAndBind; tests wait for it to become non-empty
     * after a download tap.
     */
    private final List<Intent> downloads = new ArrayList<>();

    @Before
    public void picasso() {
        // Registered before each test, ahead of any screen being built.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
    }

    @Test
    public void favouritesTab() throws Exception {
        signIn(store, 1001, null);
        // Publisher 14 is made a favourite of member 1001 before the screen loads.
        store.find("zine_members", 1001).getAsJsonArray("favourites").add(14);
        var zines = Robolectric.buildActivity(ZineActivity.class).setup().get();
        // Tab 1 is the favourites tab; findCurrentFragment returns the fragment shown for it.
        zines.getTabLayout().getTabAt(1).select();
        var fm = zines.getSupportFragmentManager();
        waitFor(() -> zines.findCurrentFragment(fm) instanceof ZineFavFragment);
        var fav = (ZineFavFragment) zines.findCurrentFragment(fm);
        // A month header, then the favourite publisher's one issue.
        waitFor(() -> fav.getAdapter() != null && fav.getAdapter().getItemCount() == 2);
        // Row 1 is the one issue after the month header at row 0, and it opens issue 404.
        assertEquals(404L, opened(item(fav.getRecyclerView(), 1)));
    }

    @Test
    public void subscribedTab() throws Exception {
        signIn(store, 1001, null);
        // Sets the zine_subscribe preference to 1 before the revamp screen starts; the test then
        // expects its first page, f0, to be the subscribed list.
        PrefUtil.d("zine_subscribe", "1");
        var zines = (com.bravemex.android.revamp.ui.edisi.zine.ZineActivity) revamp();
        var fm = zines.getSupportFragmentManager();
        waitFor(() -> fm.findFragmentByTag("f0") instanceof NewZineSubscribedFragment);
        var tab = (NewZineSubscribedFragment) fm.findFragmentByTag("f0");
        // Six items are expected, and row 1 opens issue 403.
        waitFor(() -> tab.getAdapter().getItemCount() == 6);
        assertEquals(403L, opened(item(tab.requireView().findViewById(R.id.list), 1)));
        // Beranda belongs to the timeline tab: on Langganan the subscribed list stays in view.
        zines.getBinding().zineBottomNavigationView.findViewById(R.id.zine_home).performClick();
        assertTrue(!zines.getBinding().zineTimelineHome.isShown() && tab.requireView().isShown());
    }

    @Test
    public void homeTimeline() throws Exception {
        // Adds a Kampus zine category with id 1403 and copies issue 404 into it as 405, so the
        // home timeline has two sections to wait for.
        store.seedList("categories").add(JsonParser.parseString("{id:1403,name:'Kampus',type:'zine',parent_id:0}"));
        var campus = store.find("zines", 404).deepCopy();
        campus.addProperty("id", 405);
        campus.addProperty("category_id", 1403);
        store.seedList("zines").add(campus);
        var zines = (com.bravemex.android.revamp.ui.edisi.zine.ZineActivity) revamp();
        var bottom = zines.getBinding().zineBottomNavigationView;
        bottom.findViewById(R.id.zine_home).performClick();
        assertTrue(zines.getBinding().zineTimelineHome.isShown());
        var home = (ZineHomeTimelineFragment) zines.getSupportFragmentManager().findFragmentByTag("zine_timeline_home");
        // The first row of section 0 must hold four issues, the first of which opens 403.
        waitFor(() -> home.getAdapter().getDatas().size() == 2);
        var row = (RecyclerView) item(home.getBinding().recyclerViewTab, 0).findViewById(R.id.recycler_view_new_release);
        assertEquals(4, row.getAdapter().getItemCount());
        assertEquals(403L, opened(item(row, 0).findViewById(R.id.image_view)));
        // Home belongs to the timeline tab's Beranda.
        zines.getBinding().tabZine.getTabAt(1).select();
        assertTrue(!zines.getBinding().zineTimelineHome.isShown());
        zines.getBinding().tabZine.getTabAt(0).select();
        assertTrue(zines.getBinding().zineTimelineHome.isShown());
        // A section's "see all" picks its category on the bottom bar; the timeline then lists that category.
        item(home.getBinding().recyclerViewTab, 1).findViewById(R.id.button_see_all_new_release).performClick();
        // See all on section 1 must select the campus item and hide the home; the f0 timeline must
        // then list the copied issue 405 and not issue 401.
        assertEquals(R.id.campus, bottom.getSelectedItemId());
        assertTrue(!zines.getBinding().zineTimelineHome.isShown());
        var timeline = (NewZineTimelineFragment) zines.getSupportFragmentManager().findFragmentByTag("f0");
        waitFor(() -> lists(timeline, 405));
        assertTrue(!lists(timeline, 401));
    }

    @Test
    public void ownedIssueDownloadsThenReads() throws Exception {
        // Signs in and collects download Intents before the library entry is added.
        DownloadEditionTest.signInAndBind(store, downloads);
        // Puts issue 402 in member 1001's library, so the action text is expected to read
        // download.
        store.member(1001).getAsJsonArray("library").add(JsonParser.parseString("{type:'zine',id:402}"));
        var detail = open(402);
        var action = (TextView) detail.findViewById(R.id.text7);
        waitFor(() -> detail.getString(R.string.download).contentEquals(action.getText()));
        action.performClick();
        waitFor(() -> !downloads.isEmpty());
        // After the download, the same view must be shown and read read; a second tap starts
        // PdfReaderActivity with 402 in x_data.
        waitFor(() -> action.isShown() && detail.getString(R.string.read).contentEquals(action.getText()));
        action.performClick();
        assertEquals(402L, next(PdfReaderActivity.class).getLongExtra("x_data", 0));
    }

    @Test
    public void previewDownloadsThenOpens() throws Exception {
        DownloadEditionTest.signInAndBind(store, downloads);
        // Issue 401 is not in the library. The first tap of button1 downloads its preview, and a
        // second tap opens the reader with isPreview set to true.
        var detail = open(401);
        waitFor(() -> detail.getZine() != null);
        detail.findViewById(R.id.button1).performClick();
        waitFor(() -> !downloads.isEmpty());
        detail.findViewById(R.id.button1).performClick();
        assertTrue(next(PdfReaderActivity.class).getBooleanExtra("isPreview", false));
    }

    @Test
    public void unownedIssuePricePutsItInTheCart() throws Exception {
        signIn(store, 1001, null);
        app.core3.AppUtils.updateConnectionStatus(); // as AppLoader does at the start
        var detail = open(404);
        var price = detail.findViewById(R.id.text_price);
        waitFor(() -> detail.getZine() != null && price.getVisibility() == View.VISIBLE);
        // The price tap goes through DetailPriceTest helpers, and the resulting title must be
        // issue 404's.
        assertEquals("Ragam Remaja Januari 2024", DetailPriceTest.title(DetailPriceTest.buy(detail, price)));
    }

    @Test
    public void editorialAndContents() throws Exception {
        var detail = open(401);
        // Waits for a non-empty table of contents, so the contents screen has text to show.
        waitFor(() -> detail.getZine() != null && !detail.getZine().getToc().isEmpty());
        // Both screens set the text as it is: the stand-in sends it plain.
        assertEquals("Salam redaksi Majalah Kita Januari 2024.", text(detail, R.id.button2, ZineEditorialActivity.class, R.id.zde_text));
        // Two articles give two lines joined by a newline.
        assertEquals("Liburan hemat ke Bandung\nKuliner kaki lima", text(detail, R.id.button3, ZineTocActivity.class, R.id.zt_text));
    }

    @Test
    public void publisherYearDrawer() throws Exception {
        // A copy of 404 with its own pub_date joins publisher 14's issues.
        var older = store.find("zines", 404).deepCopy();
        older.addProperty("id", 405);
        older.addProperty("pub_date", 1701388800L);
        store.seedList("zines").add(older);
        var publisher = new ZinePublisher();
        publisher.id = 14;
        publisher.release_time = 1;
        var screen = Robolectric.buildActivity(ZinePublisherActivity.class,
                new Intent(app(), ZinePublisherActivity.class).putExtra("zp_publisher", publisher)).setup().get();
        // There are three year entries and four issues at first. Tapping entry 2 must narrow the
        // list to two issues, set categoryId to 2023 and put 405 second.
        waitFor(() -> screen.categoryAdapter.getItemCount() == 3 && screen.zineAdapter.getItemCount() == 4);
        item(screen.categoryRecycler, 2).findViewById(R.id.rc_category_layout).performClick();
        waitFor(() -> screen.zineAdapter.getItemCount() == 2);
        assertEquals(2023L, screen.categoryId);
        assertEquals(405L, screen.zineAdapter.getZineList().get(1).id);
    }

    /**
     * The revamp ZineActivity shares its simple name with the legacy one, so it is named in full
     * here.
     */
    private static androidx.fragment.app.FragmentActivity revamp() {
        return launchWithDisplay(com.bravemex.android.revamp.ui.edisi.zine.ZineActivity.class, null);
    }

    /**
     * Reads the snapshot of loaded items from the paged adapter; only revamp Zine entries are
     * compared by id.
     */
    private static boolean lists(NewZineTimelineFragment timeline, long id) {
        return timeline.getAdapter().snapshot().getItems().stream()
                .anyMatch(z -> z instanceof com.bravemex.android.revamp.entity.Zine && ((com.bravemex.android.revamp.entity.Zine) z).getId() == id);
    }

    /**
     * Opens the legacy detail with only the issue id extra.
     */
    private static ZineDetailActivity open(long id) {
        var intent = new Intent(app(), ZineDetailActivity.class).putExtra("extra_zine_id", id);
        return Robolectric.buildActivity(ZineDetailActivity.class, intent).setup().get();
    }

    /**
     * Forces a 4000 by 4000 layout because view holders exist only for laid-out rows; a position
     * outside the laid-out rows gives null and then a NullPointerException.
     */
    private static View item(RecyclerView list, int position) {
        int size = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 4000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Takes the next Intent the application started, so each call uses up one, and fails if it
     * targets another activity.
     */
    private static Intent next(Class<?> screen) {
        var intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The issue arrives as a parcelable Zine under extra_zine_model, and its id is returned.
     */
    private static long opened(View tapped) {
        tapped.performClick();
        return ((Zine) next(ZineDetailActivity.class).getParcelableExtra("extra_zine_model")).id;
    }

    /**
     * Clicks button on from, builds the started screen of the expected class and returns the text
     * of view.
     */
    private static String text(Activity from, int button, Class<? extends Activity> screen, int view) {
        from.findViewById(button).performClick();
        Activity to = Robolectric.buildActivity(screen, next(screen)).setup().get();
        return ((TextView) to.findViewById(view)).getText().toString();
    }
}

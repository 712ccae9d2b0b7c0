package com.bravemex.android.zine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.entity.Zine;
import com.bravemex.android.revamp.entity.ZineArticle;
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity;
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineArticlesFragment;
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineTimelineFragment;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Magazines against the stand-in: browse the timeline, open an issue and its article, follow its publisher. */
public class ZineTest extends StandInTest {

    @Test
    public void timelineTabListsTheCategoryIssues() throws Exception {
        // The timeline fragment may not be added yet, so the poll tests for null before looking
        // for issue 404.
        ZineActivity zines = launchWithDisplay(ZineActivity.class, new Intent(app(), ZineActivity.class));
        waitFor(() -> timeline(zines) != null && hasZine(timeline(zines), 404));
        assertTrue(hasZine(timeline(zines), 401));
        assertTrue(hasZine(timeline(zines), 403));
        // Only the drawer lies beside the content: a child without gravity would be laid over it.
        DrawerLayout drawer = zines.getBinding().zineDrawerLayout;
        // The loop starts at 1 because a DrawerLayout's first child is its main content, which
        // takes no gravity; every later child must carry one.
        for (int i = 1; i < drawer.getChildCount(); i++) {
            assertNotEquals(Gravity.NO_GRAVITY, ((DrawerLayout.LayoutParams) drawer.getChildAt(i).getLayoutParams()).gravity);
        }
        // An issue's row: its cover slot, then its title's holder, then its price.
        RecyclerView list = timeline(zines).requireView().findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Position 1 is read as an issue row. A cover height above zero shows the slot was sized,
        // and the two bottom-to-top comparisons fix the vertical order: cover, title holder,
        // price.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        View cover = row.findViewById(R.id.image_view), title = row.findViewById(R.id.textview_subtitle), price = row.findViewById(R.id.textview_price);
        assertTrue(cover.getHeight() > 0 && cover.getBottom() <= title.getTop() && row.findViewById(R.id.holder_title).getBottom() <= price.getTop());
    }

    @Test
    public void articlesTabListsTheFavouriteArticles() throws Exception {
        signIn(store, 1001, null);
        ZineActivity zines = launchWithDisplay(ZineActivity.class, new Intent(app(), ZineActivity.class));
        // Member 1001 sees three tabs here, and index 2 holds the articles fragment.
        assertEquals(3, zines.getBinding().tabZine.getTabCount());
        zines.getBinding().tabZine.getTabAt(2).select();
        // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, which by
        // default is its position, so "f2" is the fragment at tab 2.
        waitFor(() -> zines.getSupportFragmentManager().findFragmentByTag("f2") instanceof NewZineArticlesFragment);
        NewZineArticlesFragment articles = (NewZineArticlesFragment) zines.getSupportFragmentManager().findFragmentByTag("f2");
        waitFor(() -> {
            // snapshot() gives the items loaded so far, and the poll ends once article 4011 is
            // among them.
            for (Object item : articles.getAdapter().snapshot().getItems()) if (((ZineArticle) item).getId() == 4011) return true;
            return false;
        });
    }

    @Test
    public void firstFollowAddsTheSubscribedTab() throws Exception {
        signIn(store, 1002, "budi@example.com");
        ActivityController<ZineActivity> zines;
        // The Robolectric property is set only for this one setup and cleared in finally. This
        // keeps it from carrying over to the activities launched later in this test or to other
        // tests.
        System.setProperty("robolectric.createActivityContexts", "true");
        try {
            zines = Robolectric.buildActivity(ZineActivity.class, new Intent(app(), ZineActivity.class)).setup();
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
        assertEquals(3, zines.get().getBinding().tabZine.getTabCount());
        // Pausing stands for leaving the magazines for the issue's detail screen; the resume below
        // is where the screen reacts to the new follow.
        zines.pause();
        ZineDetailActivity detail = open(402);
        View follow = detail.findViewById(R.id.button4);
        waitFor(() -> follow.getVisibility() == View.VISIBLE);
        follow.performClick();
        // button5, which the unfollow test later clicks to stop following, appears once the follow
        // has gone through.
        waitFor(() -> detail.findViewById(R.id.button5).getVisibility() == View.VISIBLE);
        // Back on the magazines, the screen rebuilds its tabs with the subscribed one first.
        zines.resume();
        // The rebuild starts a fresh ZineActivity. Robolectric records that Intent rather than
        // launching it, so the test launches it itself.
        Intent again = shadowOf(app()).getNextStartedActivity();
        assertEquals(ZineActivity.class.getName(), again.getComponent().getClassName());
        ZineActivity rebuilt = launchWithDisplay(ZineActivity.class, again);
        // The rebuilt screen has four tabs, with the subscribed one at index 0 ahead of the three
        // seen before.
        assertEquals(4, rebuilt.getBinding().tabZine.getTabCount());
        assertEquals(rebuilt.getString(R.string.subscribe), rebuilt.getBinding().tabZine.getTabAt(0).getText().toString());
    }

    @Test
    public void issueShowsTitleAndArticles() throws Exception {
        ZineDetailActivity detail = open(401);
        // Issue 401's title arrives asynchronously; contentEquals compares the string with the
        // TextView's CharSequence.
        waitFor(() -> "Majalah Kita Januari 2024".contentEquals(((TextView) detail.findViewById(R.id.text9)).getText()));
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.linear_holder)).getChildCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.button1).getVisibility());
        // The cover the stand-in generates replaces the placeholder.
        ImageView cover = detail.findViewById(R.id.image3);
        // Picasso loads the cover off the main thread, so the test polls until a bitmap has
        // replaced the placeholder drawable.
        waitFor(() -> cover.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void memberFollowsThePublisherForFree() throws Exception {
        signIn(store, 1002, "budi@example.com");
        ZineDetailActivity detail = open(402);
        View follow = detail.findViewById(R.id.button4);
        waitFor(() -> follow.getVisibility() == View.VISIBLE);
        follow.performClick();
        waitFor(() -> detail.findViewById(R.id.button5).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, follow.getVisibility());
        // Stopping asks first, then the publisher is no longer followed.
        detail.findViewById(R.id.button5).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The issue reloads from the stand-in with its publisher no longer followed.
        waitFor(() -> follow.getVisibility() == View.VISIBLE);
    }

    @Test
    public void openArticleOutlivesARotation() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        // The controller is kept, not just the activity, so the same activity can be recreated;
        // c.get() then returns the new instance.
        ActivityController<ZineDetailActivity> c = Robolectric.buildActivity(ZineDetailActivity.class,
                new Intent(app(), ZineDetailActivity.class).putExtra("extra_zine_id", 401L)).setup();
        LinearLayout articles = c.get().findViewById(R.id.linear_holder);
        waitFor(() -> articles.getChildCount() == 2);
        // Tapping the first article row opens its dialog fragment under the tag article_4011.
        articles.getChildAt(0).performClick();
        waitFor(() -> c.get().getSupportFragmentManager().findFragmentByTag("article_4011") != null);
        // recreate() destroys and rebuilds the activity the way a configuration change does. The
        // fragment manager restores the dialog fragment, which must then be showing again.
        c.recreate();
        waitFor(() -> c.get().getSupportFragmentManager().findFragmentByTag("article_4011") instanceof ArticleDialogFragment);
        assertTrue(((ArticleDialogFragment) c.get().getSupportFragmentManager().findFragmentByTag("article_4011")).getDialog().isShowing());
        // destroy() ends the controller's activity at the close of the test.
        c.destroy();
    }

    private static ZineDetailActivity open(long id) {
        // The platform starts the app's content providers (Picasso's among them) with the process.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        // The id goes in as a long under extra_zine_id, the same as the 401L the rotation test
        // passes.
        Intent intent = new Intent(app(), ZineDetailActivity.class).putExtra("extra_zine_id", id);
        return Robolectric.buildActivity(ZineDetailActivity.class, intent).setup().get();
    }

    /**
     * Returns the first timeline fragment the activity's fragment manager holds, or null while
     * none has been added.
     */
    private static NewZineTimelineFragment timeline(ZineActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewZineTimelineFragment) return (NewZineTimelineFragment) f;
        }
        return null;
    }

    private static boolean hasZine(NewZineTimelineFragment f, long id) {
        // The instanceof test skips any snapshot entry that is not a Zine, null entries included.
        for (Object item : f.getAdapter().snapshot().getItems()) {
            if (item instanceof Zine && ((Zine) item).getId() == id) return true;
        }
        return false;
    }
}

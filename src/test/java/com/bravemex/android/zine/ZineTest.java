package com.bravemex.android.zine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.entity.Zine;
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity;
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineTimelineFragment;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Magazines against the stand-in: browse the timeline, open an issue, follow its publisher. */
public class ZineTest extends StandInTest {

    @Test
    public void timelineTabListsTheCategoryIssues() throws Exception {
        ZineActivity zines = launchWithDisplay(ZineActivity.class, new Intent(app(), ZineActivity.class));
        waitFor(() -> timeline(zines) != null && hasZine(timeline(zines), 404));
        assertTrue(hasZine(timeline(zines), 401));
        assertTrue(hasZine(timeline(zines), 403));
    }

    @Test
    public void issueShowsTitleAndArticles() throws Exception {
        ZineDetailActivity detail = open(401);
        waitFor(() -> "Majalah Kita Januari 2024".contentEquals(((TextView) detail.findViewById(R.id.text9)).getText()));
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.linear_holder)).getChildCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.button1).getVisibility());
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

    private static ZineDetailActivity open(long id) {
        // The platform starts the app's content providers (Picasso's among them) with the process.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        Intent intent = new Intent(app(), ZineDetailActivity.class).putExtra("extra_zine_id", id);
        return Robolectric.buildActivity(ZineDetailActivity.class, intent).setup().get();
    }

    private static NewZineTimelineFragment timeline(ZineActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewZineTimelineFragment) return (NewZineTimelineFragment) f;
        }
        return null;
    }

    private static boolean hasZine(NewZineTimelineFragment f, long id) {
        for (Object item : f.getAdapter().snapshot().getItems()) {
            if (item instanceof Zine && ((Zine) item).getId() == id) return true;
        }
        return false;
    }
}

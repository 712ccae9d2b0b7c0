package com.bravemex.android.zine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.zine.fragment.ZineTimelineFragment;
import com.bravemex.model.zine.Zine;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The legacy magazine screen against the stand-in: pick a category tab, list its issues. */
public class ZineLegacyTest extends StandInTest {

    @Test
    public void categoryTabListsItsIssues() throws Exception {
        // The platform starts the app's content providers (Picasso's among them) with the process.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        ZineActivity zines = Robolectric.buildActivity(ZineActivity.class,
                new Intent(app(), ZineActivity.class)).setup().get();
        waitFor(() -> !zines.getCategories().isEmpty());
        zines.getBottomTabs().setSelectedItemId(R.id.general);
        ZineTimelineFragment timeline = (ZineTimelineFragment) zines.findCurrentFragment(zines.getSupportFragmentManager());
        waitFor(() -> has(timeline, 404));
        assertEquals(1400, zines.getCategoryId());
        assertTrue(has(timeline, 401));
    }

    private static boolean has(ZineTimelineFragment timeline, long id) {
        for (Zine z : timeline.getZineAdapter().getZineList()) if (z.id == id) return true;
        return false;
    }
}

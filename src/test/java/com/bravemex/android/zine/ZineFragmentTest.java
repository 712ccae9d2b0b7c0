/*
 * Adds a new ZineFragment to a ZineActivity's content view and checks that it lists four issues.
 * The count is checked both in the adapter's zine list and in the adapter of f_zine_recycler.
 */
package com.bravemex.android.zine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.zine.fragment.ZineFragment;
import com.bravemex.model.zine.Zine;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The magazine grid on the legacy magazine screen: every issue of its category (0: all). */
public class ZineFragmentTest extends StandInTest {

    @Test
    public void gridListsTheCategorysIssues() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        ZineActivity zines = Robolectric.buildActivity(ZineActivity.class,
                new Intent(app(), ZineActivity.class)).setup().get();
        ZineFragment grid = new ZineFragment();
        // commitNow attaches the fragment at once, so its view exists before the wait starts.
        zines.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        waitFor(() -> grid.getAdapter() != null && !grid.getAdapter().getZineList().isEmpty());
        List<Long> ids = new ArrayList<>();
        for (Zine z : grid.getAdapter().getZineList()) ids.add(z.id);
        // The id list is the failure message, so a wrong count shows which issues came back.
        assertEquals(ids.toString(), 4, ids.size());
        RecyclerView list = grid.requireView().findViewById(R.id.f_zine_recycler);
        assertEquals(4, list.getAdapter().getItemCount());
    }
}

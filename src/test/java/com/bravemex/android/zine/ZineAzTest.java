/*
 * Opens SearchActivity with id_publication 1 and checks that, before any keyword is typed, its
 * content fragment lists four magazines with the February issue first.
 */
package com.bravemex.android.zine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bravemex.android.SearchActivity;
import com.bravemex.android.StandInTest;
import com.bravemex.android.zine.fragment.ZinePublisherFragment;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Magazines A to Z, as the search screen browses them before a keyword is typed. */
public class ZineAzTest extends StandInTest {

    @Test
    public void searchBrowsesMagazinesAtoZ() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(app(), SearchActivity.class).putExtra("id_publication", 1)).setup().get();
        ZinePublisherFragment az = (ZinePublisherFragment) search.getContentFragment();
        // The adapter exists only after loading starts, so it is null-checked before its count is
        // read.
        waitFor(() -> az.adapter != null && az.adapter.getItemCount() == 4);
        // By title, Februari sorts before Januari, so the February issue leads the A to Z order.
        assertEquals("Majalah Kita Februari 2024", az.adapter.zines.get(0).title);
    }
}

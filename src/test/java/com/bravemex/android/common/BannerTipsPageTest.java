package com.bravemex.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A banner page shows its image from the stand-in; a tips page its text, arrows on the first page, its button when asked. */
public class BannerTipsPageTest extends StandInTest {

    private static View show(Fragment page, Bundle args) {
        page.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.getView();
    }

    @Test
    public void bannerShowsItsImageAndTipsTheirText() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        Bundle banner = new Bundle();
        banner.putString("image", server.baseUrl() + "covers/book/501");
        ImageView image = show(new BannerFragment(), banner).findViewById(R.id.image_slider_banner);
        waitFor(() -> image.getDrawable() != null);

        Bundle first = new Bundle();
        first.putInt("index", 0);
        first.putString("desc", "Geser untuk melihat edisi lain");
        first.putBoolean("show_btn", true);
        View tips = show(new TipsFragment(), first);
        assertEquals("Geser untuk melihat edisi lain", ((TextView) tips.findViewById(R.id.tips_description)).getText().toString());
        assertEquals(View.VISIBLE, tips.findViewById(R.id.tips_arrows).getVisibility());
        assertEquals(View.VISIBLE, tips.findViewById(R.id.tips_button).getVisibility());

        Bundle next = new Bundle();
        next.putInt("index", 1);
        View second = show(new TipsFragment(), next);
        assertNotNull(second);
        assertEquals(View.GONE, second.findViewById(R.id.tips_arrows).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.tips_button).getVisibility());
    }
}

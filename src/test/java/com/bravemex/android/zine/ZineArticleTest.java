package com.bravemex.android.zine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

/** One magazine article against the stand-in: the article, then its issue and the issue's other articles. */
public class ZineArticleTest extends StandInTest {

    @Test
    public void articleShowsWithItsIssueAndTheOtherArticles() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        // As a shared link opens it: only the article id.
        Intent intent = new Intent(app(), ZineArticleActivity.class).putExtra("zia_index", 4011L);
        ZineArticleActivity article = Robolectric.buildActivity(ZineArticleActivity.class, intent).setup().get();
        LinearLayout others = article.findViewById(R.id.zia_articles_holder);
        waitFor(() -> others.getChildCount() > 0);
        assertEquals("Liburan hemat ke Bandung", ((TextView) article.findViewById(R.id.zia_title)).getText().toString());
        assertEquals("Tips perjalanan murah.", ((TextView) article.findViewById(R.id.zia_content)).getText().toString());
        assertEquals("Majalah Kita", article.toolbar.getTitle().toString());
        // The article being read is left out of its issue's list.
        assertEquals(1, others.getChildCount());
        assertEquals("Kuliner kaki lima", ((TextView) others.getChildAt(0).findViewById(R.id.zal_title)).getText().toString());
    }
}

/*
 * Checks that a signed-in member whose subscription carries an article quota of 1 can open a paid
 * article and read its full text. The edition's detail screen is opened first so that a fully
 * loaded newspaper, publisher included, can be passed to the article reader in the same extras the
 * edition's article list uses. The reader then offers to spend the quota, and a tap on that button
 * must lead to the full body being shown.
 */
package com.bravemex.android.payment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.newspaper.NewspaperDetailNavActivity;
import com.bravemex.reader.activity.HotspotArticleActivity;
import com.bravemex.reader.activity.HotspotArticleFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A subscriber's article quota: a paid article asks to use one, then reads in full. */
public class ArticleQuotaTest extends StandInTest {

    @Test
    public void subscriberSpendsOneQuotaAndReadsThePaidArticle() throws Exception {
        ShoppingCartTest.signIn(store);
        // Rina's Harian Pagi subscription lets her open one paid article of its editions.
        store.list("member_subscriptions").get(0).addProperty("article_quota", 1);
        Intent detail = new Intent(app(), NewspaperDetailNavActivity.class).putExtra("nsd_extra_ns_id", 301L);
        NewspaperDetailNavActivity edition = Robolectric.buildActivity(NewspaperDetailNavActivity.class, detail).setup().get();
        // The newspaper is handed on only once its publisher is filled in, because the reader gets
        // the edition through the "x_newspaper" extra.
        waitFor(() -> edition.detailFragment != null && edition.detailFragment.newspaper.publisher != null);
        // As the edition's article list opens a tapped article.
        Intent intent = new Intent(app(), HotspotArticleActivity.class).putExtra("x_id", 902)
                .putExtra("x_newspaper_id", 301).putExtra("x_newspaper", edition.detailFragment.newspaper);
        HotspotArticleActivity reader = Robolectric.buildActivity(HotspotArticleActivity.class, intent).setup().get();
        // Waits until the fragment exists and its forceRender flag is set before the button is
        // read.
        waitFor(() -> reader.articleFragment != null && reader.articleFragment.forceRender);
        HotspotArticleFragment page = reader.articleFragment;
        // With quota left, the button must carry the "use it" hint instead of a price, so the
        // click below spends quota.
        assertEquals(reader.getString(R.string.button_hint_use_it), page.subscribeButton.getText().toString());
        page.subscribeButton.performClick();
        TextView body = reader.findViewById(R.id.raf_body_textview);
        // Only the full text contains this sentence, so seeing it shows the quota was accepted and
        // the paid body loaded.
        waitFor(() -> body.getText().toString().contains("Isi lengkap laporan khusus."));
        reader.finish();
    }
}

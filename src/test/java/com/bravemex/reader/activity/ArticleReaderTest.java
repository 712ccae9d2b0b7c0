package com.bravemex.reader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.core3.PrefUtil;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.newspaper.NewspaperDetailNavActivity;
import com.bravemex.android.payment.ShoppingCartTest;
import com.bravemex.android.revamp.ui.pdf.PdfReaderTest;
import com.bravemex.db.LibraryData;
import com.bravemex.util.MyPayment;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A tapped article opens with its text from the stand-in; font size, night mode, background and bookmark; a locked one offers the edition, which its buy puts in the cart. */
public class ArticleReaderTest extends StandInTest {
    @Test
    public void showsTheTappedArticleThenFontSizeNightModeAndBookmark() throws Exception {
        ShoppingCartTest.signIn(store);
        Intent intent = new Intent(app(), HotspotArticleActivity.class).putExtra("x_id", 901).putExtra("x_pub_type", "newspaper");
        HotspotArticleActivity reader = Robolectric.buildActivity(HotspotArticleActivity.class, intent).setup().get();
        // articleFragment and its title view exist only after the article loads, so both are
        // null-checked before the title text is compared.
        waitFor(() -> reader.articleFragment != null && reader.articleFragment.titleText != null
                && "Pasar pagi kembali ramai".equals(reader.articleFragment.titleText.getText().toString()));
        TextView body = reader.findViewById(R.id.raf_body_textview);
        assertTrue(body.getText().toString().contains("Pasar pagi di pusat kota"));
        float before = body.getTextSize();
        // One step up from the starting size enlarges the body text and labels the level with
        // R.string.sedang.
        reader.fontPlusButton.performClick();
        assertTrue(body.getTextSize() > before);
        assertEquals(reader.getString(R.string.sedang), reader.fontStatusText.getText().toString());
        reader.nightModeSwitch.setChecked(true);
        assertTrue(reader.articleFragment.nightMode);
        reader.bookmarkButton.performClick();
        // The bookmark is saved asynchronously, so the flag is polled.
        waitFor(() -> reader.bookmarked);
    }

    @Test
    public void anArticleOfALibraryZineCountsAsAZineRead() throws Exception {
        ShoppingCartTest.signIn(store);
        // The zine is saved locally under id 401, so the lib_data_id of 401L in the Intent finds
        // it in the library.
        LibraryData zine = new LibraryData(LibraryData.ZINE);
        zine.id = 401;
        zine.sku = zine.title = "MK-2024-01";
        zine.client_id = 12;
        zine.saveToDatabase();
        Intent intent = new Intent(app(), HotspotArticleActivity.class).putExtra("x_id", 4011)
                .putExtra("lib_data_id", 401L).putExtra("x_pub_type", LibraryData.ZINE);
        HotspotArticleActivity reader = Robolectric.buildActivity(HotspotArticleActivity.class, intent).setup().get();
        // A zine's article has no share or bookmark button, and its read counts as a zine's.
        waitFor(() -> reader.shareButton != null);
        assertEquals(View.GONE, reader.shareButton.getVisibility());
        waitFor(() -> PdfReaderTest.counters(server.baseUrl()).contains("\"kind\":\"zine-article-detail\""));
    }

    private HotspotArticleActivity open(Intent intent) throws Exception {
        HotspotArticleActivity reader = Robolectric.buildActivity(HotspotArticleActivity.class, intent).setup().get();
        // The wait on forceRender lets callers read the fragment's views as soon as this returns.
        waitFor(() -> reader.articleFragment != null && reader.articleFragment.forceRender);
        return reader;
    }

    @Test
    public void backgroundChoiceShadesThePageAndIsKeptForTheNextArticle() throws Exception {
        ShoppingCartTest.signIn(store);
        Intent intent = new Intent(app(), HotspotArticleActivity.class).putExtra("x_id", 901).putExtra("x_pub_type", "newspaper");
        HotspotArticleActivity reader = open(intent);
        // Moving the seek bar stores the level as a string under setting_background_change. The
        // "10" is only the fallback used when nothing is stored.
        reader.backgroundSeekBar.setProgress(4);
        assertEquals("4", PrefUtil.getString("setting_background_change", "10"));
        // Level 4 shades the page by (10 - 4) / 20.
        assertEquals(0.3f, reader.articleFragment.backgroundBrightnessView.getAlpha(), 0.001f);
        // A second reader opened with the same Intent reads the stored level, so its seek bar and
        // its fragment both start at 4.
        HotspotArticleActivity next = open(intent);
        assertEquals(4, next.backgroundSeekBar.getProgress());
        assertEquals(4, next.articleFragment.backgroundBright);
    }

    @Test
    public void lockedArticleOffersTheEditionToAMemberWhoDoesNotOwnIt() throws Exception {
        ShoppingCartTest.signIn(store);
        Intent detail = new Intent(app(), NewspaperDetailNavActivity.class).putExtra("nsd_extra_ns_id", 301L);
        // The edition's detail is loaded first only to get a newspaper object with its publisher
        // filled in, which is then passed to the reader.
        NewspaperDetailNavActivity edition = Robolectric.buildActivity(NewspaperDetailNavActivity.class, detail).setup().get();
        waitFor(() -> edition.detailFragment != null && edition.detailFragment.newspaper.publisher != null);
        // As the edition's article list opens a tapped article of an edition the member does not own.
        Intent intent = new Intent(app(), HotspotArticleActivity.class).putExtra("x_id", 902)
                .putExtra("x_newspaper_id", 301).putExtra("x_newspaper", edition.detailFragment.newspaper);
        HotspotArticleActivity reader = open(intent);
        HotspotArticleFragment page = reader.articleFragment;
        // The member does not own edition 301, so the body stays empty and the subscribe holder
        // with its buying hint shows instead.
        assertEquals(View.VISIBLE, page.subscribeHolder.getVisibility());
        assertEquals("", page.bodyText.getText().toString());
        assertEquals(reader.getString(R.string.button_hint_see_choose_buying), page.subscribeButton.getText().toString());
        page.subscribeButton.performClick();
        // The offer opens edition 301's detail with action 1 and closes the reader.
        Intent offer = shadowOf(reader).getNextStartedActivity();
        assertEquals(NewspaperDetailNavActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals(301L, offer.getLongExtra("nsd_extra_ns_id", 0));
        assertEquals(1, offer.getIntExtra("nsd_extra_action", 0));
        assertTrue(reader.isFinishing());
        // The edition's screen opens on its price, the member's way to buy it.
        NewspaperDetailNavActivity buy = Robolectric.buildActivity(NewspaperDetailNavActivity.class, offer).setup().get();
        waitFor(() -> buy.detailFragment != null && buy.detailFragment.newspaper.publisher != null
                && buy.detailFragment.priceButton.getVisibility() == View.VISIBLE);
        // The buying choice appears in a dialog. Its buy button puts the edition in the cart,
        // which then holds one item.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.buy_button) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.buy_button).performClick();
        waitFor(() -> MyPayment.cartSize() == 1);
    }
}

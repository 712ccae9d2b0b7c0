package com.bravemex.reader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.payment.ShoppingCartTest;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A tapped article opens with its text from the stand-in; font size, night mode and bookmark. */
public class ArticleReaderTest extends StandInTest {
    @Test
    public void showsTheTappedArticleThenFontSizeNightModeAndBookmark() throws Exception {
        ShoppingCartTest.signIn(store);
        Intent intent = new Intent(app(), HotspotArticleActivity.class).putExtra("x_id", 901).putExtra("x_pub_type", "newspaper");
        HotspotArticleActivity reader = Robolectric.buildActivity(HotspotArticleActivity.class, intent).setup().get();
        waitFor(() -> reader.articleFragment != null && reader.articleFragment.titleText != null
                && "Pasar pagi kembali ramai".equals(reader.articleFragment.titleText.getText().toString()));
        TextView body = reader.findViewById(R.id.raf_body_textview);
        assertTrue(body.getText().toString().contains("Pasar pagi di pusat kota"));
        float before = body.getTextSize();
        reader.fontPlusButton.performClick();
        assertTrue(body.getTextSize() > before);
        assertEquals(reader.getString(R.string.sedang), reader.fontStatusText.getText().toString());
        reader.nightModeSwitch.setChecked(true);
        assertTrue(reader.articleFragment.nightMode);
        reader.bookmarkButton.performClick();
        waitFor(() -> reader.bookmarked);
    }
}

package com.bravemex.android.revamp.ui.article;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import app.core3.AppUtils;

import com.bravemex.android.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A yearbook's article against the stand-in: the member's page with her impression and event photos. */
public class BookYearArticleTest extends StandInTest {

    @Test
    public void articleShowsTheMembersPage() throws Exception {
        // The start checks the network before any screen opens (DelayedLaunch).
        AppUtils.updateConnectionStatus();
        Intent intent = new Intent(app(), BookYearArticleActivity.class).putExtra("article_id", 9101);
        BookYearArticleActivity article = Robolectric.buildActivity(BookYearArticleActivity.class, intent).setup().get();
        waitFor(() -> article.getBinding().rvEventPhotos.getAdapter() != null);
        assertEquals("Rina Wulandari", article.getBinding().toolbar.getTitle().toString());
        assertEquals("Tiga tahun yang tak terlupakan.", article.getBinding().tvImpression.getText().toString());
        assertEquals("2024-06-01", article.getBinding().tvReleaseDate.getText().toString());
        assertEquals(1, article.getBinding().rvEventPhotos.getAdapter().getItemCount());
        assertEquals(View.GONE, article.getBinding().layoutNoInternet.getVisibility());
    }
}

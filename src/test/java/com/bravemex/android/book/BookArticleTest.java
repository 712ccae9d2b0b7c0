package com.bravemex.android.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.model.SimpleArticle;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A book's preface pages, opened as the detail screen's openPreface opens them. */
public class BookArticleTest extends StandInTest {

    @Test
    public void showsTheFirstOfThePrefacePages() {
        ArrayList<SimpleArticle> pages = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            SimpleArticle page = new SimpleArticle();
            page.title = "Prolog " + i;
            page.content = "Isi halaman " + i;
            pages.add(page);
        }
        Intent intent = new Intent(app(), BookArticleActivity.class)
                .putExtra("baa_title", "Pendahuluan / Prolog")
                .putExtra("baa_content", pages);
        BookArticleActivity screen = Robolectric.buildActivity(BookArticleActivity.class, intent).setup().get();

        assertEquals("Pendahuluan / Prolog", screen.toolbar.getTitle().toString());
        assertEquals("1 / 2", screen.toolbar.getMenu().findItem(R.id.menu_ba_title).getTitle().toString());
        assertFalse(screen.toolbar.getMenu().findItem(R.id.menu_ba_prev).isEnabled());
        assertEquals("Prolog 1", ((TextView) screen.findViewById(R.id.book_article_title)).getText().toString());
        assertEquals("Isi halaman 1", ((TextView) screen.findViewById(R.id.book_article_body)).getText().toString());
    }
}

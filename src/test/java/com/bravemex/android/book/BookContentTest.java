package com.bravemex.android.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A book's table of contents, opened as the detail screen's openToc opens it; back closes it. */
public class BookContentTest extends StandInTest {

    @Test
    public void showsContentsAndNavigatesBack() {
        Intent intent = new Intent(app(), BookContentActivity.class)
                .putExtra("title", "Daftar Isi")
                .putExtra("content", "1. Pelabuhan\n2. Senja");
        BookContentActivity screen = Robolectric.buildActivity(BookContentActivity.class, intent).setup().get();

        assertEquals("1. Pelabuhan\n2. Senja", ((TextView) screen.findViewById(R.id.bdc_text)).getText().toString());
        MaterialToolbar toolbar = screen.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(screen.isFinishing());
    }
}

/*
 * Shows the text from the "content" extra in a TextView under a toolbar whose navigation button
 * closes the screen.
 */
package com.bravemex.android.book;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import app.ui.base.BaseOfflineActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravemex.android.R;

public class BookContentActivity extends BaseOfflineActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_activity_content);

        // get argument content string
        Bundle extras = getIntent().getExtras();
        extras.getString("title");
        String value = extras.getString("content");

        TextView textContent = findViewById(R.id.bdc_text);

        if (textContent != null) {
            textContent.setText(value);
        }

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the home item finishes, but true is returned for every item, marking all selections
        // as handled.
        if (id == android.R.id.home) {
            BookContentActivity.this.finish();
        }

        return true;
    }
}

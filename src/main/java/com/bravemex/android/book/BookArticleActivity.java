/*
 * Pages through a list of articles passed in the intent extras, with the toolbar showing the
 * position as "n / total" plus previous and next items. onCreate reads the title and list, builds
 * the pager, and closes with a toast when the list is missing. setMenuPager sets which of those
 * items are usable for a given index. The static handleMenuItem moves the pager one page and
 * refreshes the menu through updateMenuPager.
 */
package com.bravemex.android.book;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.ui.base.BaseOfflineActivity;

import app.listener.CallbackDispatcher;

import app.book.ui.ArticlePagerAdapter;

import app.library.PageChangeListener;

import app.core3.AppUtils;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravemex.android.R;

import java.util.ArrayList;

public class BookArticleActivity extends BaseOfflineActivity {
    public static final String extraTitle = "baa_title";
    public static final String extraContent = "baa_content";

    /**
     * Parcelable list from the extraContent extra; if it is null, onCreate finishes the screen.
     */
    public ArrayList articles;

    public ViewPager pager;
    public MaterialToolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_activity_article);

        Intent i = getIntent();
        Bundle extras = i.getExtras();

        // The intent must carry extras, since getExtras is dereferenced without a check.
        String title = extras.getString(extraTitle);
        articles = extras.getParcelableArrayList(extraContent);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setOnMenuItemClickListener(new CallbackDispatcher(this, 29));

        if (articles != null) {
            // Looks up the same toolbar view again under the appcompat Toolbar type to set the
            // title and back navigation.
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(title);
            toolbar.setNavigationOnClickListener(v -> finish());

            pager = findViewById(R.id.book_article_pager);
            setMenuPager(0);

            ArticlePagerAdapter pagerAdapter = new ArticlePagerAdapter(getSupportFragmentManager(), articles);
            pager.setAdapter(pagerAdapter);
            pager.addOnPageChangeListener(new PageChangeListener(this, 1));
        } else {
            AppUtils.showToast(R.string.my_error_open_content);
            finish();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything; the items used here are read from the toolbar's
        // own menu.
        super.onCreateOptionsMenu(menu);
        return true;
    }

    /**
     * With more than one article the title shows the 1-based position, and only the edge arrow is
     * disabled and blanked. With 3 articles, index 0 gives "1 / 3" with prev off, index 2 gives "3
     * / 3" with next off, and index 1 enables both. With one article or none, all three items are
     * hidden.
     */
    private void setMenuPager(int current) {
        Menu menu = toolbar.getMenu();

        if (articles.size() > 1) {
            menu.findItem(R.id.menu_ba_title).setTitle((current + 1) + " / " + articles.size());

            if (current == 0) {
                menu.findItem(R.id.menu_ba_prev).setEnabled(false);
                menu.findItem(R.id.menu_ba_prev).setIcon(null);

                menu.findItem(R.id.menu_ba_next).setEnabled(true);
                menu.findItem(R.id.menu_ba_next).setIcon(R.drawable.ic_action_forward);
            } else if (current == (articles.size() - 1)) {
                menu.findItem(R.id.menu_ba_next).setEnabled(false);
                menu.findItem(R.id.menu_ba_next).setIcon(null);

                menu.findItem(R.id.menu_ba_prev).setEnabled(true);
                menu.findItem(R.id.menu_ba_prev).setIcon(R.drawable.ic_action_back);
            } else {
                menu.findItem(R.id.menu_ba_prev).setEnabled(true);
                menu.findItem(R.id.menu_ba_prev).setIcon(R.drawable.ic_action_back);

                menu.findItem(R.id.menu_ba_next).setEnabled(true);
                menu.findItem(R.id.menu_ba_next).setIcon(R.drawable.ic_action_forward);
            }

            return;
        }

        menu.findItem(R.id.menu_ba_prev).setVisible(false);
        menu.findItem(R.id.menu_ba_title).setVisible(false);
        menu.findItem(R.id.menu_ba_next).setVisible(false);
    }

    /**
     * Reads the pager position before moving, so next from page 1 of 3 sets page 2 and passes 2 to
     * the menu update.
     */
    public static void handleMenuItem(BookArticleActivity activity, MenuItem item) {
        int current = activity.pager.getCurrentItem();
        int id = item.getItemId();

        if (id == android.R.id.home) {
            activity.finish();
        } else if (id == R.id.menu_ba_prev) {
            if (current > 0) {
                activity.pager.setCurrentItem(current - 1);
            }

            updateMenuPager(activity, current - 1);
        } else if (id == R.id.menu_ba_next) {
            if (current < activity.articles.size() - 1) {
                activity.pager.setCurrentItem(current + 1);
            }

            updateMenuPager(activity, current + 1);
        }
    }

    public static void updateMenuPager(BookArticleActivity activity, int value) {
        activity.setMenuPager(value);
    }
}

/*
 * Shows one newspaper editorial passed in through the launching Intent and marks whether it is
 * already bookmarked. onCreate reads the editorial and newspaper id from the extras and the
 * font-size preference, then binds the views. It picks the bookmark icon from a database lookup by
 * article id and then calls bindEditorial to fill the text views. Toolbar, refresh and menu
 * handling go to dispatcher objects built from this activity and a numeric code. getApiTaskHotspot
 * builds a request task whose results go to an EditorialApiListener holding this activity.
 */
package com.bravemex.android.newspaper;

import app.callbacks.AppScope;

import app.ui.ViewDispatcher;

import app.ui.base.BaseActivity;

import app.newspaper.listener.EditorialApiListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravemex.android.R;
import com.bravemex.db.MyDatabase;
import com.bravemex.model.newspaper.NewspaperBookmark;
import com.bravemex.model.newspaper.NewspaperEditorial;
import com.bravemex.net.ApiTask;

import app.core3.DownloadUtils;
import app.core3.PrefUtil;
import app.library.ClickHandler;

public class NewspaperEditorialActivity extends BaseActivity {
    public static final int DEFAULT_ID = 0;
    public NewspaperEditorial editorial;
    public MyDatabase database;
    public boolean isBookmarked = false;
    public NewspaperBookmark bookmark;
    public int newspaperId = 0;
    public final String bookmarkKey = "bookmark_article";
    /**
     * Offset in sp added to the 18sp base size of the body text; it is read from preferences in
     * onCreate.
     */
    public int fontSize = 0;
    public ApiTask apiTask;

    // view holder
    public MaterialToolbar toolbar;
    public SwipeRefreshLayout refreshLayout;
    public TextView titleView;
    public TextView authorView;
    public TextView dateView;
    public TextView leadView;
    public TextView contentView;
    public TextView footnoteView;
    public TextView subjectView;
    public LinearLayout authorHolder;

    public NewspaperEditorialActivity() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        database = DownloadUtils.getDb();
        if (intent.hasExtra("nse_editorial")) {
            editorial = intent.getParcelableExtra("nse_editorial");
            // The id arrives as a long extra and is narrowed to int; a missing extra gives 0.
            newspaperId = (int) intent.getLongExtra("nse_newspaper_id", 0L);
        }
        // The preference stores the offset as a string and defaults to "0"; for example "2" makes
        // the body 20sp in bindEditorial.
        String value = PrefUtil.getString("setting_font_size_2", "0");
        fontSize = Integer.parseInt(value);

        setContentView(R.layout.ns_activity_editorial);
        refreshLayout = findViewById(R.id.refresh);
        subjectView = findViewById(R.id.nse_subject);
        titleView = findViewById(R.id.nse_title);
        authorView = findViewById(R.id.nse_author);
        dateView = findViewById(R.id.nse_date);
        leadView = findViewById(R.id.nse_lead);
        contentView = findViewById(R.id.nse_content);
        footnoteView = findViewById(R.id.raf_footmark);
        authorHolder = findViewById(R.id.authorHolder);
        toolbar = findViewById(R.id.toolbar);

        refreshLayout.setOnRefreshListener(refreshListener);
        toolbar.setNavigationOnClickListener(new ClickHandler(this, 8));

        // The toolbar title falls back to an empty string when editorialText is null or empty.
        if (!TextUtils.isEmpty(editorial.editorialText)) {
            toolbar.setTitle(editorial.editorialText);
        } else {
            toolbar.setTitle("");
        }

        // isBookmarked mirrors whether a bookmark row exists for this article id, and the filled
        // icon is shown only when one does.
        bookmark = database.getBookmarkArticleDataByArticleID(editorial.id);
        if (bookmark == null) {
            toolbar.getMenu().findItem(R.id.menu_fav).setIcon(R.drawable.ic_bookmark_border_black_24dp);
            isBookmarked = false;
        } else {
            toolbar.getMenu().findItem(R.id.menu_fav).setIcon(R.drawable.ic_bookmark_black_orange_24dp);
            isBookmarked = true;
        }

        toolbar.setOnMenuItemClickListener(new AppScope(this, 26));

        // Must run after the views are found above, since bindEditorial writes into them.
        bindEditorial();

    }

    /**
     * Copies each editorial field into its view and hides the view when the field is null or
     * empty. Subject, author, date and lead are also set visible when present, so a rebind shows
     * them again. Title, body and footnote are only ever hidden here, never made visible again.
     */
    public final void bindEditorial() {
        if (!TextUtils.isEmpty(editorial.subject)) {
            subjectView.setVisibility(View.VISIBLE);
            subjectView.setText(editorial.subject);
        } else {
            subjectView.setVisibility(View.GONE);
        }
        if (editorial.title != null && !editorial.title.equals("")) {
            titleView.setText(editorial.title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(editorial.author)) {
            authorView.setText(editorial.author);
            authorView.setVisibility(View.VISIBLE);
            // The author holder follows the author text, so the whole author row appears and
            // disappears together.
            authorHolder.setVisibility(View.VISIBLE);
        } else {
            authorView.setVisibility(View.GONE);
            authorHolder.setVisibility(View.GONE);
        }

        if (editorial.pubDate != null && !editorial.pubDate.equals("")) {
            dateView.setText(editorial.pubDate);
            dateView.setVisibility(View.VISIBLE);
        } else {
            dateView.setVisibility(View.GONE);
        }

        if (editorial.introduction != null && !editorial.introduction.equals("")) {
            leadView.setText(editorial.introduction);
            leadView.setVisibility(View.VISIBLE);
        } else {
            leadView.setVisibility(View.GONE);
        }
        // The size is applied even when the body is empty and the view is about to be hidden.
        contentView.setTextSize(18 + fontSize);
        if (editorial.body != null && !editorial.body.equals("")) {
            contentView.setText(editorial.body);
        } else {
            contentView.setVisibility(View.GONE);
        }

        if (editorial.footNoteBody != null && !editorial.footNoteBody.equals("")) {
            footnoteView.setText(editorial.footNoteBody);
        } else {
            footnoteView.setVisibility(View.GONE);
        }
    }

    /**
     * Pull-to-refresh handler registered in onCreate; as a field initializer it already exists
     * when onCreate runs.
     */
    public final ViewDispatcher refreshListener = new ViewDispatcher(this, 23);
    /**
     * Returns a new task on each call; its results go to an EditorialApiListener built on this
     * activity.
     */
    public ApiTask getApiTaskHotspot() {
        return new ApiTask(new EditorialApiListener(this));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Puts null under the same key that onCreate reads from the Intent, so the saved Bundle
        // carries no editorial object.
        outState.putParcelable("nse_editorial", null);
        super.onSaveInstanceState(outState);
    }
}

/*
 * Shows a book author: a photo, a collapsible about text, and two grids of books, one by the
 * author and one edited by them. The author arrives as a parcelable from the intent or, after
 * recreation, from saved state; without one, a dialog closes the screen. onCreate starts the two
 * book requests, onStart fills the toolbar and details and asks for favourite status, and
 * onMyApiResult routes each response by its task name. All three requests are kept in fields so
 * onDestroy can cancel them.
 */
package com.bravemex.android.book;

import app.book.ui.ZineGridAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseOfflineActivity;

import app.core3.AppUtils;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravemex.android.R;
import com.bravemex.model.book.Book;
import com.bravemex.model.book.BookAuthor;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.util.MyConfig;
import com.bravemex.util.MyMember;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONObject;

public class BookAuthorActivity extends BaseOfflineActivity implements ApiTask.ApiTaskInterface {
    /**
     * Null when neither the intent nor saved state carries one; the requests and the detail
     * display are then skipped.
     */
    public BookAuthor author;

    public ApiTask authorTask, editorTask, favTask;
    public ZineGridAdapter booksAdapter, editorsAdapter;

    /**
     * Found in onStart and set visible when a favourite check returns a parseable answer.
     */
    public MenuItem favMenuItem;

    public MaterialToolbar toolbar;
    public ImageView photo, expandImage;
    public RecyclerView booksGrid, editorsGrid;
    public TextView about, editorsTitle;
    public View expandAbout;

    /**
     * Set when onCreate has already shown the no-data dialog, so onStart does not show a second
     * one.
     */
    public boolean initialized = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            author = intent.getParcelableExtra("extraBookAuthor");
        }

        // Saved state overrides the intent extra when the activity is recreated.
        if (savedInstanceState != null) {
            author = savedInstanceState.getParcelable("extraBookAuthor");
        }

        setContentView(R.layout.book_activity_author);

        toolbar = findViewById(R.id.toolbar);

        findViewById(R.id.ba_layout);
        photo = findViewById(R.id.ba_photo);
        about = findViewById(R.id.ba_about);
        expandAbout = findViewById(R.id.ba_expand_about);
        expandImage = findViewById(R.id.ba_expand_image);

        booksGrid = findViewById(R.id.ba_books_grid_view);
        editorsTitle = findViewById(R.id.ba_editors_title);
        editorsGrid = findViewById(R.id.ba_editors_grid_view);

        booksAdapter = new ZineGridAdapter();
        editorsAdapter = new ZineGridAdapter();

        booksAdapter.setFinishOnNewActivity(true);
        // Both grids, and the editors' title, start hidden and appear only when their request
        // returns a non-empty list.
        booksGrid.setVisibility(View.GONE);
        booksGrid.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.column_count)));
        booksGrid.setAdapter(booksAdapter);

        editorsAdapter.setFinishOnNewActivity(true);
        editorsGrid.setVisibility(View.GONE);
        editorsGrid.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.column_count)));
        editorsGrid.setAdapter(editorsAdapter);

        editorsTitle.setVisibility(View.GONE);

        // ambil data penulis
        authorTask = new ApiTask(this, "taskBookAuthor");
        editorTask = new ApiTask(this, "taskBookEditor");

        if (author != null) {
            authorTask.execute(MyConfig.BASE_API_URL + "/book/by-author/" + author.id);
            // Both requests use the author id and are handled separately on return, so the order
            // in which they finish doesn't matter.
            editorTask.execute(MyConfig.BASE_API_URL + "/book/by-editor/" + author.id);
        } else {
            initialized = true;
            AppUtils.showConfirmDialogCancelable(this,
                    "Error",
                    "Tidak ada data.",
                    "Ok",
                    new BookAuthorDialogListener(this, 0),
                    false);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saved so onCreate can restore the author after recreation.
        outState.putParcelable("extraBookAuthor", author);

        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onDestroy() {
        if (authorTask != null) authorTask.cancel();
        if (editorTask != null) editorTask.cancel();
        if (favTask != null) favTask.cancel();
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Runs on every start, so the favourite icon is refreshed each time the screen comes back
        // into view.
        checkFavourite();
        if (author != null) {
            toolbar.setTitle(author.name);
            toolbar.setNavigationOnClickListener(v -> finish());
            favMenuItem = toolbar.getMenu().findItem(R.id.menu_book_author_fav);
            toolbar.setOnMenuItemClickListener(new CallbackDispatcher(this, 0));

            // set detail penulis
            if (author.photo != null && author.about != null && author.photo.isEmpty() && author.about.isEmpty()) {
                expandAbout.setVisibility(View.GONE);
                photo.setVisibility(View.GONE);
                about.setVisibility(View.GONE);
            } else {
                if (author.photo != null && !author.photo.isEmpty()) {
                    Picasso.get().load(author.photo).into(photo);
                } else {
                    photo.setVisibility(View.GONE);
                }

                if (author.about != null) {
                    int maxline;

                    // Tablets show 6 lines of about before collapsing, phones 5; the layout
                    // listener gets this same number to decide whether to collapse.
                    if (AppUtils.isTablet()) {
                        maxline = 6;
                    } else {
                        maxline = 5;
                    }

                    about.setMaxLines(maxline);
                    about.setText(author.about);

                    // The line count is known only after layout, which is why the overflow check
                    // lives in a layout listener.
                    about.addOnLayoutChangeListener(new AboutLayoutListener(this, maxline));
                } else {
                    about.setVisibility(View.GONE);
                    expandAbout.setVisibility(View.GONE);
                }
            }
        } else if (!initialized) {
            AppUtils.showConfirmDialog(this, "Error", "Penulis tidak dapat ditampilkan.",
                    "Ok", new BookAuthorDialogListener(this, 1));
        }
    }

    /**
     * Runs only for a known author and a logged-in member. Any check still pending is cancelled
     * first so only the newest is expected to answer. Posts author_id to /book/favourite.
     */
    public final void checkFavourite() {
        if (author != null && MyMember.isLoggedIn()) {
            if (favTask != null) favTask.cancel();
            favTask = new ApiTask(this, "taskFavCheck");
            String args = "author_id=" + author.id;

            favTask.setPost(args);
            favTask.execute(MyConfig.BASE_API_URL + "/book/favourite");
        }
    }

    @Override
    public final void onMyApiResult(String task, String result) {
        switch (task) {
            case "taskBookAuthor": {
                List<Book> list = Book.parseJson(result);

                // An empty list leaves the grid hidden.
                if (list.size() > 0) {
                    booksAdapter.setData(list);
                    booksGrid.setVisibility(View.VISIBLE);
                }
                break;
            }

            case "taskBookEditor": {
                List<Book> list = Book.parseJson(result);
                if (list.size() > 0) {
                    editorsAdapter.setData(list);
                    editorsTitle.setVisibility(View.VISIBLE);
                    editorsGrid.setVisibility(View.VISIBLE);
                }
                break;
            }

            case "taskFavCheck": {
                JSONObject obj = MyJson.getJSONObject(result);

                // An unparseable response or a missing author leaves the icon as it was, as a failed
                // check does (onMyApiError); the next start checks again.
                if (obj == null || author == null) {
                    break;
                } else {
                    // A missing favourite key counts as false, giving the outline icon.
                    author.is_fav = MyJson.getBoolean(obj, "favourite", false);
                    if (author.is_fav) {
                        favMenuItem.setIcon(R.drawable.ic_fav_toolbar);
                    } else {
                        favMenuItem.setIcon(R.drawable.ic_fav_outline_toolbar);
                    }
                    favMenuItem.setVisible(true);
                }
            } break;
        }
    }

    @Override
    public final void onMyApiError(String task, String reason) {
        if ("taskFavCheck".equals(task)) {
            // Not sent again at once: onStart checks again on the next start.
        }
    }
}

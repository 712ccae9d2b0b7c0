/*
 * Lists the publisher's newspaper bookmarks in pages of 48, loads them from the API and also saves
 * each page to the local database. The month and year filter is read from the parent
 * NewspaperNavSavedFragment when the view is created, and loadBookmarks builds the request URL
 * from that filter and the page offset. onMyApiResult clears the list when the request started at
 * offset 0, appends the page, moves offset on after a full page, sets hasMore, and shows the empty
 * view when the list is empty. Both API callbacks hide the loading indicators and clear the
 * loading flag. The parent must implement VisibilityCallback and ArticleCallbacks and be a
 * NewspaperNavSavedFragment, because all three casts are unchecked.
 */
package com.bravemex.android.newspaper.fragment;

import app.library.ScrollVisibilityListener;

import app.newspaper.BookmarkAdapter;

import app.listener.ArticleCallbacks;
import app.listener.BookmarkRefreshListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravemex.android.R;
import com.bravemex.android.newspaper.NewspaperDetailNavActivity;
import com.bravemex.db.MyDatabase;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.model.newspaper.NewspaperBookmark;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.util.MyConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.core3.AppUtils;
import app.core3.DownloadUtils;

import welbetec.listener.VisibilityCallback;

public class NewspaperBookmarkFragment extends Fragment implements ApiTask.ApiTaskInterface {
    /**
     * When this and bookmarkYear are both 0 there is no filter; otherwise they hold the filter
     * last copied from the parent.
     */
    public int bookmarkMonth = 0;

    public int bookmarkYear = 0;
    public ArrayList bookmarks;
    public BookmarkAdapter bookmarkAdapter;
    public ArticleCallbacks parentCallback;

    public RecyclerView recyclerView;
    public RelativeLayout emptyView;
    public ProgressBar loadingBar;
    public Newspaper newspaper;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Start of the page last requested. After a full page it moves past that page, so it becomes
     * the start of the next page.
     */
    public int offset = 0;
    public VisibilityCallback navListener;
    public MyDatabase database;
    /**
     * True while a request is in flight; both API callbacks reset it.
     */
    public boolean loading = false;
    public View bottomLoading;
    /**
     * Stays true only while the last page came back full.
     */
    public boolean hasMore = true;

    @Override
    public final void onAttach(Context ctx) {
        super.onAttach(ctx);
        // Runs before onCreate. The cast throws ClassCastException if the parent does not
        // implement VisibilityCallback.
        navListener = (VisibilityCallback) getParentFragment();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = DownloadUtils.getDb();
        parentCallback = (ArticleCallbacks) getParentFragment();
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_newspaper_bookmark, container, false);
        newspaper = ((NewspaperDetailNavActivity) getActivity()).getNewspaper();
        swipeRefresh = view.findViewById(R.id.refresh);
        swipeRefresh.setOnRefreshListener(new BookmarkRefreshListener(this));

        bookmarks = new ArrayList();
        // The swipe gesture and the adapter each get their own instance of
        // BookmarkRefreshListener.
        bookmarkAdapter = new BookmarkAdapter(getContext(), bookmarks, new BookmarkRefreshListener(this), newspaper);
        recyclerView = view.findViewById(R.id.ns_bookmark_newspaper_recycle_view);
        emptyView = view.findViewById(R.id.nsf_empty_view);
        loadingBar = view.findViewById(R.id.loading);
        recyclerView.setHasFixedSize(true);
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        recyclerView.setAdapter(bookmarkAdapter);
        bottomLoading = view.findViewById(R.id.nsf_loading_bottom);
        int spacing = AppUtils.dpToPx(16.0F);

        recyclerView.addOnScrollListener(new ScrollVisibilityListener(this, spacing, 4));
        NewspaperNavSavedFragment savedFragment = (NewspaperNavSavedFragment) getParentFragment();
        if (bookmarks.size() > 0) {
            if (savedFragment.bookmarkMonth != bookmarkMonth || savedFragment.bookmarkYear != bookmarkYear) {
                bookmarkMonth = savedFragment.bookmarkMonth;
                bookmarkYear = savedFragment.bookmarkYear;
                loadingBar.setVisibility(View.VISIBLE);
                loadBookmarks(0);
            } else {
                bookmarkAdapter.notifyDataSetChanged();
            }
        } else {
            // The filter is taken from the parent when it has changed; the fresh list is always
            // loaded from the first page.
            if (savedFragment.bookmarkMonth != bookmarkMonth || savedFragment.bookmarkYear != bookmarkYear) {
                bookmarkMonth = savedFragment.bookmarkMonth;
                bookmarkYear = savedFragment.bookmarkYear;
                offset = 0;
            }
            loadingBar.setVisibility(View.VISIBLE);
            loadBookmarks(0);
        }

        return view;
    }

    public final void loadBookmarks(int offset) {
        loading = true;
        this.offset = offset;
        ApiTask apiTask = new ApiTask(this, "do_load_bookmark_newspaper");
        // Unfiltered requests end with the page size 48. A filter appends the year and then the
        // month right after it, for example year 2023 and month 5 give .../48/20235, and month 11
        // gives .../48/202311.
        if (bookmarkMonth == 0 && bookmarkYear == 0) {
            apiTask.execute(new String[]{MyConfig.BASE_API_URL + "/newspaper/list-bookmark-newspaper/" + newspaper.publisher.id + "/" + offset + "/48"});
        } else {
            apiTask.execute(new String[]{MyConfig.BASE_API_URL + "/newspaper/list-bookmark-newspaper/"+newspaper.publisher.id+"/"+offset+"/48/"+bookmarkYear +bookmarkMonth});
        }
    }

    @Override
    public final void onMyApiError(String tagName, String errMsg) {
        tagName.equals("do_load_bookmark_newspaper");
        if (loadingBar.getVisibility() == View.VISIBLE) {
            loadingBar.setVisibility(View.GONE);
        }
        SwipeRefreshLayout refreshLayout = swipeRefresh;
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        if (bottomLoading.getVisibility() == View.VISIBLE) {
            bottomLoading.setVisibility(View.GONE);
        }
        loading = false;
    }

    @Override
    public final void onMyApiResult(String tagName, String result) {
        if(loadingBar.getVisibility() == View.VISIBLE){
            loadingBar.setVisibility(View.GONE);
        }
        if(tagName.equals("do_load_bookmark_newspaper")) {
            JSONArray items = MyJson.getJSONArray(result);
            // A request from offset 0 is a first load or a refresh, so earlier rows are dropped
            // before the new ones are appended.
            if (this.offset == 0) {
                this.bookmarks.clear();
            }

            List<NewspaperBookmark> bookmarks = NewspaperBookmark.parseJson(items);
            int size = bookmarks.size();
            // A full page of 48 means more may follow, and offset grows by 48, for example from 0
            // to 48, so the next load starts after this page. Any shorter page, including an empty
            // one, ends paging.
            if (size == 48) {
                hasMore = true;
                this.offset += bookmarks.size();
            } else {
                hasMore = false;
            }
            // Each received page is written to the local database before it is shown.
            database.saveBookmarkArticles(bookmarks);
            this.bookmarks.addAll(bookmarks);

            if (this.bookmarks.size() > 0) {
                this.emptyView.setVisibility(View.GONE);
                this.bookmarkAdapter.notifyDataSetChanged();
            } else {
                if (this.offset == 0) {
                    this.bookmarks.clear();
                    this.bookmarkAdapter.notifyDataSetChanged();
                }
                // An empty list shows the empty view in place of the rows.
                this.emptyView.setVisibility(View.VISIBLE);
            }
        }

        // The loading flag and the indicators are reset after a result with any tag, not only
        // bookmark replies.
        loading = false;

        SwipeRefreshLayout refreshLayout = swipeRefresh;
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        if (bottomLoading.getVisibility() == View.VISIBLE) {
            bottomLoading.setVisibility(View.GONE);
        }
    }
}

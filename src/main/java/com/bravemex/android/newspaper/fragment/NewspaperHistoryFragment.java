/*
 * Shows a newspaper publisher's reading history as a list that is fetched from the API 48 items at
 * a time and can be filtered by year and month. loadPage sends the request through ApiTask, and
 * this object receives the outcome in onMyApiResult or onMyApiError. Those callbacks update the
 * shared articles list, the adapter, the empty view and both the refresh and bottom loading
 * indicators. The filter fields are either copied from the parent NewspaperNavSavedFragment on
 * resume or set by the parent directly just before it calls loadPage(0).
 */
package com.bravemex.android.newspaper.fragment;

import app.newspaper.BookmarkAdapter;

import app.listener.ArticleCallbacks;
import app.listener.HistoryRefreshListener;
import app.listener.ReaderScrollListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.AnalyticsHelper;
import app.core3.AppUtils;
import app.core3.DownloadUtils;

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

import welbetec.listener.VisibilityCallback;

/**
 * onAttach, onCreate and onResume each cast getParentFragment(), so this fragment must be a child
 * of a fragment that is a VisibilityCallback, an ArticleCallbacks and a NewspaperNavSavedFragment.
 */
public class NewspaperHistoryFragment extends Fragment implements ApiTask.ApiTaskInterface {

    public Newspaper newspaper;
    public RecyclerView recyclerView;
    public BookmarkAdapter adapter;
    public ArrayList articles;
    public RelativeLayout emptyView;

    /**
     * When both are zero there is no filter and loadPage uses the shorter URL; the parent's
     * leading category entry sets exactly these values.
     */
    public int categoryYear = 0;
    public int categoryMonth = 0;

    public View loadingView;
    public SwipeRefreshLayout refreshLayout;

    public MyDatabase database;

    public VisibilityCallback parentCallback;
    public ArticleCallbacks parentListener;
    /**
     * Offset of the request in flight; once a full page arrives it is moved to the start of the
     * next page.
     */
    public int loadOffset = 0;
    public boolean hasMore = true;
    /**
     * True from the moment loadPage sends a request until its result or error arrives.
     */
    public boolean loading = false;
    /**
     * One-shot flag: when set, the next onResume clears it and skips the reload.
     */
    public boolean skipResume = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.parentCallback = (VisibilityCallback) getParentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = DownloadUtils.getDb();

        parentListener = (ArticleCallbacks) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newspaper_bookmark, container, false);
        // The host activity must be NewspaperDetailNavActivity, or this cast throws.
        newspaper = ((NewspaperDetailNavActivity) getActivity()).getNewspaper();
        refreshLayout = view.findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(new HistoryRefreshListener(this));
        articles = new ArrayList<>();
        BookmarkAdapter bookmarkAdapter = new BookmarkAdapter();
        bookmarkAdapter.alwaysShowDateTime = false;
        bookmarkAdapter.dateBelowShowing = false;
        bookmarkAdapter.context = this.getContext();
        // The adapter gets the same list object, so the clear and addAll in onMyApiResult reach it
        // once notifyDataSetChanged runs.
        bookmarkAdapter.bookmarks = articles;
        bookmarkAdapter.changeListener = new HistoryRefreshListener(this);
        bookmarkAdapter.database = DownloadUtils.getDb();
        bookmarkAdapter.newspaper = newspaper;
        bookmarkAdapter.hotArticleHolder = new HistoryRefreshListener(this);
        adapter = bookmarkAdapter;

        recyclerView = view.findViewById(R.id.ns_bookmark_newspaper_recycle_view);
        emptyView = view.findViewById(R.id.nsf_empty_view);

        recyclerView.setHasFixedSize(true);
        recyclerView.setClipToPadding(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        loadingView = view.findViewById(R.id.nsf_loading_bottom);
        // The 16 dp value is converted to pixels for the current screen before it is handed to the
        // scroll listener.
        int _16dp = AppUtils.dpToPx(16.0F);
        recyclerView.addOnScrollListener(new ReaderScrollListener(this, _16dp, 1));
        return view;
    }

    public final void loadPage(int offset) {
        // Without a publisher no request is sent and loading stays false; the toast, the
        // analytics event and stopping the refresh indicator are the only effect.
        if (newspaper.publisher == null) {
            refreshLayout.setRefreshing(false);
            Toast.makeText(requireActivity(), "Publisher tidak ditemukan", Toast.LENGTH_LONG).show();
            Bundle params = new Bundle();
            params.putString("item_id", newspaper.id + "");
            params.putString("item_name", newspaper.title);
            AnalyticsHelper.create(requireActivity()).logSelectContent(params);
            return;
        }
        loading = true;
        // Stored before sending so that onMyApiResult can tell a first page (offset 0, which
        // replaces the list) from a following one.
        this.loadOffset = offset;
        ApiTask task = new ApiTask(this, "do_load_history_newspaper");
        // Year and month are appended as text rather than added, and the month is not zero-padded:
        // month 3 adds one digit and month 12 adds two. A year with month 0 still takes this
        // branch and ends in "0".
        if (categoryMonth == 0 && categoryYear == 0)
            task.execute(MyConfig.BASE_API_URL + "/history/newspaper/" + newspaper.publisher.id + "/" + offset + "/48");
        else
            task.execute(MyConfig.BASE_API_URL + "/history/newspaper/" +
                    newspaper.publisher.id + "/" + offset + "/48/" + categoryYear + categoryMonth);
    }

    @Override
    public void onMyApiResult(String action, String process) {
        if (action.equals("do_load_history_newspaper")) {
            // update from server
            JSONArray news = MyJson.getJSONArray(process);
            // A request at offset 0 is a refresh or a new filter, so the old rows are dropped
            // instead of kept in front of the new ones.
            if (this.loadOffset == 0)
                articles.clear();
            List<NewspaperBookmark> newNews = NewspaperBookmark.parseJson(news);
            // A full page means more may follow: loadPage(0) returning 48 rows sets loadOffset to
            // 48, and the next page would ask for 48. A shorter page leaves loadOffset unchanged.
            if (newNews.size() >= 48) {
                hasMore = true;
                this.loadOffset += newNews.size();
            } else
                hasMore = false;
            // insert to db
            database.saveBookmarkArticles(newNews);
            // update ui
            articles.addAll(newNews);
            adapter.notifyDataSetChanged();
            if (articles.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        // This runs for every action, so any result ends the loading state and hides both
        // indicators.
        loading = false;
        if (refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMyApiError(String action, String result) {
        // An error stops the refresh indicator and the loading state; the list and offset are
        // left as they were.
        loading = false;
        if (refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (skipResume) {
            skipResume = false;
            return;
        }
        NewspaperNavSavedFragment parent = (NewspaperNavSavedFragment) getParentFragment();
        if (parent != null) {
            // Both branches reload from the first page. A changed parent filter is adopted first
            // and the refresh spinner is shown explicitly.
            if (parent.historyMonth == categoryMonth && parent.historyYear == categoryYear) {
                loadPage(0);
            } else {
                categoryMonth = parent.historyMonth;
                categoryYear = parent.historyYear;
                refreshLayout.setRefreshing(true);
                loadPage(0);
            }
        }
    }
}

/*
 * Shows the user's favourite zine articles in a grid and fetches them from the API in pages of 48.
 * Page 0 loads when the view is created, and again when the page becomes visible after the host
 * reports that favourite data changed. The host Context must implement ZineFavDataSource, or
 * onAttach throws. Every fetch goes through the single fetchTask field: a new request cancels the
 * previous one, and onDestroy cancels it and drops any pending refreshRunnable. Results go to a
 * ZineArticleApiCallback, which is told whether the page was the first.
 */
package com.bravemex.android.zine.fragment;

import app.newspaper.listener.ZineGridSpanSizeLookup;

import app.listener.ReaderScrollListener;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.datepicker.SharedClickListener;
import com.bravemex.android.R;
import com.bravemex.android.book.CallbackDispatcher;
import com.bravemex.android.common.BaseRecyclerFragment;
import com.bravemex.android.revamp.viewmodel.ActionRunnable;
import com.bravemex.android.zine.ZineActivity;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;

import app.calvanix.ZineArticleAdapter;
import app.calvanix.ZineArticleApiCallback;
import app.calvanix.ZineFavDataSource;

import app.core3.AppUtils;

public class ZineFragmentArticle extends BaseRecyclerFragment {
    public ZineArticleAdapter adapter;
    public RecyclerView recyclerView;
    public ZineFavDataSource fragmentListener;
    public SwipeRefreshLayout swipeRefresh;
    public View toTopButton;
    public View progressView;
    public View emptyView;
    public View loadingBigView;
    public ApiTask fetchTask;
    /**
     * Bound to the main looper, so runnables posted here, such as refreshRunnable, run on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ActionRunnable refreshRunnable = new ActionRunnable(this, 8);
    /**
     * Set to true by each loadFavArticles call; nothing in this class resets it.
     */
    public boolean fetchStarted = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast throws when the host lacks the interface and is rethrown with a shorter
            // message, so fragmentListener is non-null after a successful attach.
            this.fragmentListener = (ZineFavDataSource) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement ZineFragmentInterface");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.zine_fragment_article, container, false);
        this.swipeRefresh = rootView.findViewById(R.id.zfa_swipe_refresh);
        this.recyclerView = rootView.findViewById(R.id.zfa_recycler_view);
        this.toTopButton = rootView.findViewById(R.id.zfa_to_top);
        this.progressView = rootView.findViewById(R.id.zfa_progress);
        this.emptyView = rootView.findViewById(R.id.zfa_empty);
        this.loadingBigView = rootView.findViewById(R.id.f_zine_loading_big);
        // The secondary indicators start hidden; loadFavArticles decides which loader becomes
        // visible.
        this.toTopButton.setVisibility(View.GONE);
        this.progressView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.GONE);
        this.adapter = new ZineArticleAdapter(this);
        // The column count comes from a resource, so it can differ by configuration; the same
        // value goes to the span lookup so span sizes agree with the grid.
        int columnCount = getResources().getInteger(R.integer.column_count_article_zine);
        this.recyclerView.setHasFixedSize(true);
        GridLayoutManager lm = new GridLayoutManager(getContext(), columnCount);
        lm.setSpanSizeLookup(new ZineGridSpanSizeLookup(this, columnCount, 8));
        this.recyclerView.setLayoutManager(lm);
        this.recyclerView.setAdapter(this.adapter);
        int space = AppUtils.dpToPx(8.0f);
        int progressOffset = AppUtils.dpToPx(48.0f);
        // When pulled, the refresh spinner moves from 48dp to 96dp below the top.
        this.swipeRefresh.setProgressViewOffset(false, progressOffset, progressOffset * 2);
        this.swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 17));
        this.toTopButton.setOnClickListener(new SharedClickListener(this, 11));
        this.recyclerView.addOnScrollListener(new ReaderScrollListener(this, space));
        // The first page is requested on every view creation, before the view is returned.
        loadFavArticles(0);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        this.handler.removeCallbacks(this.refreshRunnable);
        if (this.fetchTask != null) {
            this.fetchTask.cancel();
            this.fetchTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Reloads only while the fragment is resumed and visible, and only if the host's
        // data-changed flag is set, so switching to the page alone does not refetch.
        if (isResumed() && visible && this.fragmentListener.getFavArticleDataChanged()) {
            loadFavArticles(0);
        }
    }

    @Override
    public final void reloadData() {
        this.handler.removeCallbacks(this.refreshRunnable);
        // Resets the scroll and to-top state here and in the host; the casts need the host to be a
        // ZineActivity, and requireActivity throws if the fragment is detached.
        this.recyclerView.scrollToPosition(0);
        this.toTopButton.setVisibility(View.GONE);
        ((ZineActivity) requireActivity()).hideBtnToTop();
        ((ZineActivity) requireActivity()).setLoading(true);
    }

    public final void loadFavArticles(int page) {
        // Example: page 0 with no pull-to-refresh running shows loadingBigView; page 2, or page 0
        // during a pull, shows the small progressView instead, and the URL ends in
        // /favourite-articles/2/48.
        boolean firstPage = true;
        this.fetchStarted = true;
        if (page != 0) {
            firstPage = false;
        }
        // The big loader is only shown for the first page when no pull-to-refresh is running
        if (firstPage && !this.swipeRefresh.isRefreshing()) {
            this.loadingBigView.setVisibility(View.VISIBLE);
        } else {
            this.progressView.setVisibility(View.VISIBLE);
        }
        // The previous request is asked to cancel before the field is overwritten, so the old task
        // is no longer referenced.
        if (this.fetchTask != null) {
            this.fetchTask.cancel();
        }
        this.fetchTask = new ApiTask(new ZineArticleApiCallback(this, firstPage), "zfa_fetch");
        this.fetchTask.execute(MyConfig.BASE_API_URL + "/zine/favourite-articles/" + page + "/48");
    }
}

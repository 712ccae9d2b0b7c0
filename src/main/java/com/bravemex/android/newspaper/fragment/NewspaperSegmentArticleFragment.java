/*
 * Shows the articles of one segment inside a parent NewspaperArticleFragment and loads them in
 * pages of 48 rows. The segment id chooses the request: one literal id loads index entries under
 * its own tag, and every other segment loads articles. An article request adds a filter path part
 * when the parent's selection is not zero. onViewCreated reads the arguments and picks the adapter
 * constructor by comparing the id with two string resources. It then copies the parent's filter
 * selection and decides whether to load. Results are appended and cleared when the request was for
 * offset 0. The offset advances only after a full page, and both callbacks reset loading and the
 * progress views.
 */
package com.bravemex.android.newspaper.fragment;

import app.callbacks.ViewActionRunnable;

import app.library.ClickHandler;
import app.library.ScrollVisibilityListener;

import app.newspaper.NewspaperAdapter;

import app.listener.CallbackDispatcher;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravemex.android.R;
import com.bravemex.android.common.BaseRecyclerFragment;
import com.bravemex.model.newspaper.Index;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.model.newspaper.SegmentNewspaper;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.util.MyConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.core3.AppUtils;

public class NewspaperSegmentArticleFragment extends BaseRecyclerFragment implements ApiTask.ApiTaskInterface {

    public NewspaperArticleFragment parentArticleFragment;

    public SwipeRefreshLayout refreshLayout;
    public String segmentId;
    public Newspaper newspaper;
    public RecyclerView recyclerView;
    public RelativeLayout emptyView;
    public ProgressBar loadingBar;
    public View loadingBottomView;
    public View toTopView;

    public NewspaperAdapter adapter;
    /**
     * Mirror the parent's selectedItems and selectedSerial. When both are 0, loadPage uses the
     * unfiltered URL.
     */
    public int filterIndex = 0;
    public int filterPage = 0;
    public int offset = 0;
    public boolean hasMore = true, loading = false;
    public ArrayList articles;
    public ArrayList indexes;

        /**
         * Example: publisher P, segment S, offset 0, filterIndex 2 and filterPage 3 give
         * .../segmen-newspaper/P/S/0/48/23. Index mode uses the same URL shape as the unfiltered
         * case but a different tag, so onMyApiResult parses it as Index rows.
         */
        public final void loadPage(int offset) {
            loading = true;
            this.offset = offset;
            if (segmentId.equals("9999999")) {
                new ApiTask(this, "do_load_index").execute(MyConfig.BASE_API_URL + "/newspaper/segmen-newspaper" + "/" + newspaper.publisher.id + "/" + segmentId + "/" + offset + "/48");
            } else if (this.filterPage == 0 && this.filterIndex == 0) {
                new ApiTask(this, "load_segment_newspaper").execute(MyConfig.BASE_API_URL + "/newspaper/segmen-newspaper" + "/" + newspaper.publisher.id + "/" + segmentId + "/" + offset + "/48");
            } else {
                // both filter values are appended as one path segment
                new ApiTask(this, "load_segment_newspaper").execute(MyConfig.BASE_API_URL + "/newspaper/segmen-newspaper" + "/" + newspaper.publisher.id + "/" + segmentId + "/" + offset + "/48" + "/" + this.filterIndex + this.filterPage);
            }
        }

    /**
     * reloadData removes refreshTask from this main-thread handler, so any pending run of it is
     * cancelled.
     */
    public Handler handler;
    public ViewActionRunnable refreshTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());
        refreshTask = new ViewActionRunnable(this, 19);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_newspaper_segment, container, false);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh);
        // The parent must be a NewspaperArticleFragment. reloadData later reads its nsdFab.
        parentArticleFragment = (NewspaperArticleFragment) getParentFragment();
        refreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 4));

        return rootView;
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // The arguments are read again on each view creation, before segmentId is used below.
        Bundle extras = getArguments();
        if (extras != null) {
            segmentId = extras.getString("extra_string_segment_id");
            newspaper = extras.getParcelable("extra_newspaper");
        }
        View rootView2 = getView();

        emptyView = (RelativeLayout) rootView2.findViewById(R.id.nsf_empty_view);
        recyclerView = (RecyclerView) rootView2.findViewById(R.id.ns_segment_newspaper_recycle_view);
        loadingBar = (ProgressBar) rootView2.findViewById(R.id.loading);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);

        recyclerView.setClipToPadding(false);

        loadingBottomView = rootView2.findViewById(R.id.nsf_loading_bottom);
        toTopView = rootView2.findViewById(R.id.nsf_to_top);
        int paddingDp = AppUtils.dpToPx(16.0F);

        recyclerView.addOnScrollListener(new ScrollVisibilityListener(this, paddingDp, 6));

        // Both lists are fields, so rows loaded earlier survive a recreated view.
        if (articles == null) {
            articles = new ArrayList();
        }
        if (indexes == null) {
            indexes = new ArrayList();
        }
        toTopView.setOnClickListener(new ClickHandler(this, 16));
        // The news segment's adapter is bound to indexes, and every other segment's adapter to
        // articles.
        if (segmentId.equals(getResources().getString(R.string.id_segment_news))) {
            adapter = new NewspaperAdapter(getContext(), indexes, getActivity(), newspaper);
        } else if (segmentId.equals(getResources().getString(R.string.id_segment_focus))) {
            adapter = new NewspaperAdapter(getContext(), articles, getActivity(), newspaper, 0);
        } else {
            adapter = new NewspaperAdapter(getContext(), articles, (Activity) getActivity(), newspaper);
        }
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // If rows are already held and the parent's filter has changed, the new filter is adopted
        // and the list reloads from offset 0, so the result replaces the old rows. If the filter
        // is unchanged, the held rows are reused. If no rows are held, the parent's filter is
        // adopted when it is present, and loading starts at the current offset with the spinner
        // shown.
        NewspaperArticleFragment parent = (NewspaperArticleFragment) getParentFragment();
        if (articles.size() > 0) {
            if (parent != null) {
                if (parent.selectedSerial != this.filterPage || parent.selectedItems != this.filterIndex) {
                    this.filterPage = parent.selectedSerial;
                    this.filterIndex = parent.selectedItems;
                    loadPage(0);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            if (parent != null && (parent.selectedSerial != this.filterPage || parent.selectedItems != this.filterIndex)) {
                this.filterPage = parent.selectedSerial;
                this.filterIndex = parent.selectedItems;
            }
            loadingBar.setVisibility(View.VISIBLE);
            loadPage(offset);
        }
    }

    @Override
    public final void reloadData() {
        if (getActivity() == null) {
            return;
        }
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
        recyclerView.scrollToPosition(0);
        toTopView.setVisibility(View.GONE);
        if (parentArticleFragment.nsdFab.isShown()) {
            parentArticleFragment.nsdFab.hide();
        }
    }

    @Override
    public final void onMyApiError(String tag, String error) {
        if ("load_segment_newspaper".equals(tag)) {
            Log.e(tag, error);
        }

        loading = false;

        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        if (loadingBottomView.getVisibility() == View.VISIBLE) {
            loadingBottomView.setVisibility(View.GONE);
        }

        if (loadingBar.getVisibility() == View.VISIBLE) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onMyApiResult(String tag, String result) {
        loading = false;

        if ("load_segment_newspaper".equals(tag)) {
            if (!TextUtils.isEmpty(result)) {
                if (offset == 0) {
                    articles.clear();
                }
                JSONArray jArr = MyJson.getJSONArray(result);
                List<SegmentNewspaper> newData = SegmentNewspaper.parseJson(jArr);
                if (newData.size() == 48) {
                    hasMore = true;
                    offset += newData.size();
                } else {
                    hasMore = false;
                }
                articles.addAll(newData);

                if (articles.size() > 0) {
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                } else {
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        } else if (tag.equals("do_load_index")) {
            if (offset == 0) {
                indexes.clear();
            }

            JSONArray indexArray = MyJson.getJSONArray(result);
            List<Index> newIndexes = Index.parseJson(indexArray);
            if (newIndexes.size() == 48) {
                hasMore = true;
                offset += newIndexes.size();
            } else {
                hasMore = false;
            }
            indexes.addAll(newIndexes);

            adapter.notifyDataSetChanged();

        }
        // Runs after either branch and for any tag, so every result stops the progress indicators.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        if (loadingBar.getVisibility() == View.VISIBLE) {
            loadingBar.setVisibility(View.GONE);
        }

        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        if (loadingBottomView.getVisibility() == View.VISIBLE) {
            loadingBottomView.setVisibility(View.GONE);
        }

    }
}

/*
 * Shows the articles of one online segment of a newspaper and loads them from the API in pages of
 * 48 rows. onCreateView reads the online id and the newspaper from the arguments and builds the
 * adapter. It starts the first request only when segmentList is still empty. onMyApiResult appends
 * the parsed rows and clears the list first when the request was for offset 0. The offset advances
 * only after a full page, and hasMore records whether another page may exist. The host is either
 * NewspaperOnlineActivity or a parent NewspaperOnlineFragment, and scrollToTop works on whichever
 * one onCreateView captured.
 */
package com.bravemex.android.newspaper.fragment;

import app.library.ClickHandler;

import app.library.ScrollVisibilityListener;

import app.newspaper.NewspaperOnlineAdapter;

import app.listener.CallbackDispatcher;

import android.content.Context;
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
import com.bravemex.android.common.BaseFragment;
import com.bravemex.android.newspaper.NewspaperOnlineActivity;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.model.newspaper.SegmentNewspaper;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.util.MyConfig;

import app.callbacks.ViewActionRunnable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.core3.AppUtils;

public class NewspaperOnlineArticleFragment extends BaseFragment implements ApiTask.ApiTaskInterface {

    public View rootView;
    public SwipeRefreshLayout refreshLayout;
    public String onlineId;
    public Newspaper newspaper;
    public RecyclerView recyclerView;
    public RelativeLayout emptyView;
    public ProgressBar loadingBar;
    public View loadingBottomView;
    public View toTopView;

    public NewspaperOnlineAdapter adapter;
    public ArrayList segmentList;
    /**
     * Start index of the page being requested. onMyApiResult advances it only when a full page of
     * 48 comes back.
     */
    public int offset = 0;
    /**
     * loadPage sets loading to true, and both API callbacks set it back to false, whether the
     * request succeeded or failed.
     */
    public boolean hasMore = true, loading = false;
    /**
     * onCreateView sets only one of these two, depending on the host, and both branches of
     * scrollToTop depend on that choice.
     */
    public NewspaperOnlineActivity activity;
    public NewspaperOnlineFragment parentOnlineFragment;
    /**
     * offset is stored before the request so that onMyApiResult knows whether to replace the list
     * (offset 0) or append to it. With publisher id P, online id O and offset 48, the URL ends in
     * /article-online/P-O/48/48. The last 48 is the page size that onMyApiResult checks. newspaper
     * and onlineId must already be set from the arguments.
     */
    public final void loadPage(int offset) {
        loading = true;
        this.offset = offset;
        new ApiTask(this, "load_online_newspaper").execute(MyConfig.BASE_API_URL + "/newspaper/article-online" + "/" + newspaper.publisher.id + "-" + onlineId + "/" + offset + "/48");
    }

    public Handler handler;
    public ViewActionRunnable refreshTask;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // scrollToTop removes refreshTask from this main-thread handler, so any pending run of it
        // is cancelled.
        handler = new Handler(Looper.getMainLooper());
        refreshTask = new ViewActionRunnable(this, 18);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_newspaper_online_article, container, false);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh);

        // When the host is not NewspaperOnlineActivity, the parent fragment is cast to
        // NewspaperOnlineFragment, so no other host is supported.
        if (getActivity() instanceof NewspaperOnlineActivity) {
            activity = (NewspaperOnlineActivity) getActivity();
        } else {
            parentOnlineFragment = (NewspaperOnlineFragment) getParentFragment();
        }
        refreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 2));

        // These keys match the ones that NewspaperOnlineFragment.setupViewPager puts into each
        // page's arguments.
        Bundle extras = getArguments();
        if (extras != null) {
            onlineId = extras.getString("extra_string_online_id");
            newspaper = extras.getParcelable("extra_newspaper");
        }
        emptyView = (RelativeLayout) rootView.findViewById(R.id.nsf_empty_view);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.ns_segment_newspaper_recycle_view);
        loadingBar = (ProgressBar) rootView.findViewById(R.id.loading);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);

        recyclerView.setClipToPadding(false);

        loadingBottomView = rootView.findViewById(R.id.nsf_loading_bottom);
        toTopView = rootView.findViewById(R.id.nsf_to_top);
        int paddingDp = AppUtils.dpToPx(16.0F);

        recyclerView.addOnScrollListener(new ScrollVisibilityListener(this, paddingDp, 5));

        // The list is a field, so it outlives a recreated view. Rows loaded earlier are kept, and
        // the check further down then skips the first request.
        if (segmentList == null) {
            segmentList = new ArrayList();
        }
        toTopView.setOnClickListener(new ClickHandler(this, 15));

        Context context = getContext();
        NewspaperOnlineAdapter onlineAdapter = new NewspaperOnlineAdapter();
        onlineAdapter.items = new ArrayList<>();
        onlineAdapter.color = "1D784D";
        onlineAdapter.context = context;
        onlineAdapter.newspaper = newspaper;
        adapter = onlineAdapter;
        // Only an activity host supplies a filter color. A fragment host keeps the fixed color set
        // above.
        if (getActivity() instanceof NewspaperOnlineActivity) {
            adapter.setColor(activity.filter.color);
        }
        // onlineId must have come from the arguments by this point, because it is dereferenced
        // here.
        if (onlineId.equals("9999991")) {
            adapter.setBeranda(true);
        }
        adapter.setData(segmentList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // A non-empty list means the view was rebuilt over rows already loaded. Otherwise the
        // spinner is shown and loading starts at the current offset, which is 0 on first creation.
        if (segmentList.size() > 0) {
            adapter.notifyDataSetChanged();
        } else {
            loadingBar.setVisibility(View.VISIBLE);
            loadPage(offset);
        }
        return rootView;
    }

    @Override
    public final void onMyApiError(String tag, String error) {

        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        if ("load_online_newspaper".equals(tag)) {
            Log.e(tag, error);
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        if (loadingBottomView.getVisibility() == View.VISIBLE) {
            loadingBottomView.setVisibility(View.GONE);
        }

        if (loadingBar.getVisibility() == View.VISIBLE) {
            loadingBar.setVisibility(View.GONE);
        }

        loading = false;

    }

    @Override
    public final void onMyApiResult(String tag, String result) {
        loading = false;

        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        if (loadingBar.getVisibility() == View.VISIBLE) {
            loadingBar.setVisibility(View.GONE);
        }

        if ("load_online_newspaper".equals(tag)) {

            if (!TextUtils.isEmpty(result)) {
                // offset still holds the value that loadPage set, because it is advanced only
                // after this check.
                if (offset == 0) {
                    segmentList.clear();
                }
                JSONArray jArr = MyJson.getJSONArray(result);
                List<SegmentNewspaper> newData = SegmentNewspaper.parseJson(jArr);
                if (newData.size() == 48) {
                    hasMore = true;
                    offset += newData.size();
                } else {
                    hasMore = false;
                }

                segmentList.addAll(newData);
                // The empty view is shown for an empty list and hidden once rows arrive.
                if (segmentList.size() > 0) {
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                } else {
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.VISIBLE);
                }


            }

        }

    }

    /**
     * Cancels a pending refreshTask and jumps to the first row. It then hides the to-top button
     * and the host's FAB. Finally it asks the host to bring up its flying menu, by a toggle on the
     * activity or by showFlyingMenu on the parent fragment.
     */
    public final void scrollToTop() {
        handler.removeCallbacks(refreshTask);
        recyclerView.scrollToPosition(0);
        toTopView.setVisibility(View.GONE);
        if (getActivity() instanceof NewspaperOnlineActivity) {

            if (activity.fab.isShown()) {
                activity.fab.hide();
            }
            activity.toggleFlyingMenu();

        } else {
            if (parentOnlineFragment.fab.isShown()) {
                parentOnlineFragment.fab.hide();
            }
            parentOnlineFragment.showFlyingMenu();
        }
    }
}

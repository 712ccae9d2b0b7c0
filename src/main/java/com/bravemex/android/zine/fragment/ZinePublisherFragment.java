/*
 * Lists zines A to Z in a vertical list, loading pages of 48 from the zine data endpoint and
 * either replacing the adapter's list or appending to it. loadAzPage records the mode in
 * replaceData and resets the paging flags. The fragment is itself the ApiTask callback, so
 * onMyApiResult and onMyApiError read those flags to decide how to merge data and which loaders to
 * hide. The adapter outlives view recreation, so only the first onCreateView starts a fetch.
 */
package com.bravemex.android.zine.fragment;

import app.library.ScrollVisibilityListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravemex.android.R;
import com.bravemex.android.book.CallbackDispatcher;
import com.bravemex.android.common.BaseFragment;
import com.bravemex.model.zine.Zine;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;

import app.catalog.ui.ZineListAdapter;

import app.calvanix.ZineFavDataSource;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core3.AppUtils;

public class ZinePublisherFragment extends BaseFragment implements ApiTask.ApiTaskInterface {
    /**
     * loading stays true from loadAzPage until a result or an error arrives; hasMore turns false
     * only when a page parses to no zines.
     */
    public boolean loading = false;
    public boolean replaceData = true;
    public boolean hasMore = true;
    public ZineListAdapter adapter;
    public ProgressBar loadingBar;
    public ZineFavDataSource fragmentListener;
    public View loadingSmallView;
    public SwipeRefreshLayout swipeRefresh;
    public ApiTask fetchTask;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The listener is kept only when the host implements ZineFavDataSource; otherwise it
            // stays null.
            if (context instanceof ZineFavDataSource) {
                this.fragmentListener = (ZineFavDataSource) context;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement BookFragmentInterface");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.zine_fragment_az, container, false);
        this.swipeRefresh = rootView.findViewById(R.id.zaz_zine_swipe);
        RecyclerView recyclerView = rootView.findViewById(R.id.zaz_zine_recycler);
        this.loadingSmallView = rootView.findViewById(R.id.zaz_zine_loading_small);
        this.loadingBar = rootView.findViewById(R.id.loading);
        int space = AppUtils.dpToPx(8.0f);
        AppUtils.dpToPx(16.0f);
        int progressOffset = AppUtils.dpToPx(48.0f);
        // The adapter and its list are created once per fragment instance; a recreated view reuses
        // them and skips both the initial fetch and the full-screen loader.
        if (this.adapter == null) {
            this.adapter = new ZineListAdapter();
            this.adapter.zines = new ArrayList<>();
            this.loadingBar.setVisibility(View.VISIBLE);
            loadAzPage(0);
        }
        recyclerView.setHasFixedSize(true);
        // The pull gesture starts disabled; the spinner offset and refresh listener are still
        // configured below.
        this.swipeRefresh.setEnabled(false);
        // 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        recyclerView.setAdapter(this.adapter);
        recyclerView.addOnScrollListener(new ScrollVisibilityListener(this, space));
        this.swipeRefresh.setProgressViewOffset(false, progressOffset, progressOffset * 2);
        this.swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 18));
        return rootView;
    }

    @Override
    public final void onDestroy() {
        if (this.fetchTask != null) {
            this.fetchTask.cancel();
            this.fetchTask = null;
        }
        super.onDestroy();
    }

    public final void loadAzPage(int page) {
        this.loading = true;
        if (this.fetchTask != null) {
            this.fetchTask.cancel();
            this.fetchTask = null;
        }
        // Page 0 replaces the list and any other page appends. Example: page 3 requests
        // /zine/data/0/48/3/az, sets replaceData to false and shows the small loader.
        this.replaceData = page == 0;
        // hasMore is reset to true for every request and is only cleared by an empty result.
        this.hasMore = true;
        // These null checks guard calls made before the views are bound.
        if (this.loadingSmallView != null && this.swipeRefresh != null) {
            if (this.replaceData) {
                this.loadingSmallView.setVisibility(View.GONE);
            } else {
                this.loadingSmallView.setVisibility(View.VISIBLE);
            }
        }
        this.fetchTask = new ApiTask(this, "zaz_zine_az");
        this.fetchTask.execute(MyConfig.BASE_API_URL + "/zine/data/0/48/" + page + "/az");
    }

    @Override
    public final void onMyApiResult(String tag, String result) {
        // 0 is View.VISIBLE; the full-screen loader is shown only for the first load from
        // onCreateView.
        if (this.loadingBar.getVisibility() == 0) {
            this.loadingBar.setVisibility(View.GONE);
        }
        ArrayList<Zine> zines = new ArrayList<>();
        try {
            JSONArray jln = new JSONArray(result);
            if (jln.length() > 0) {
                for (int i = 0; i < jln.length(); i++) {
                    JSONObject jo = jln.getJSONObject(i);
                    if (jo != null) {
                        Zine zine = Zine.parseJson(jo);
                        // Objects that parse to an id of 0 or less are dropped.
                        if (zine.id > 0) {
                            zines.add(zine);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is handled as an error and returns before the adapter is touched, so
            // the current list stays as it was.
            e.printStackTrace();
            onMyApiError(tag, e.toString());
            return;
        }
        // An empty page ends paging, including one where every item was dropped.
        if (zines.isEmpty()) {
            this.hasMore = false;
        }
        // In replace mode an empty page clears the list through setData.
        if (this.replaceData) {
            this.adapter.setData(zines);
        } else {
            ZineListAdapter zineListAdapter = this.adapter;
            // When appending, a null list is replaced by the new page; otherwise the items are
            // added in server order, and the whole list is redrawn either way.
            if (zineListAdapter.zines == null) {
                zineListAdapter.zines = zines;
            } else {
                zineListAdapter.zines.addAll(zines);
            }
            zineListAdapter.notifyDataSetChanged();
        }
        if (this.loadingSmallView != null) {
            this.loadingSmallView.setVisibility(View.GONE);
        }
        if (this.swipeRefresh != null) {
            this.swipeRefresh.setRefreshing(false);
        }
        // The flag is cleared only after the data and loaders are updated.
        this.loading = false;
    }

    @Override
    public final void onMyApiError(String tag, String error) {
        // Resets the loading flag and hides every loader, but leaves the adapter data unchanged.
        this.loading = false;
        this.loadingBar.setVisibility(View.GONE);
        if (this.loadingSmallView != null) {
            this.loadingSmallView.setVisibility(View.GONE);
        }
        if (this.swipeRefresh != null) {
            this.swipeRefresh.setRefreshing(false);
        }
    }
}

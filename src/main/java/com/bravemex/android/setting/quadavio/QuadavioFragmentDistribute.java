/*
 * Distribute tab: a vertical RecyclerView whose adapter is handed this fragment, plus a request to
 * the distribute endpoint. The request runs each time the view is created and again on
 * pull-to-refresh, through a dispatcher tied to this fragment. The result goes to a fetch callback
 * that also holds this fragment and can reach its public fields.
 */
package com.bravemex.android.setting.quadavio;

import app.listener.CallbackDispatcher;

import app.quadavio.QuadavioDistributeAdapter;
import app.quadavio.QuadavioDistributeFetchCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravemex.android.R;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;

/**
 * Distribute tab: a list loaded from "/quadavio-distribute" when the view is created and on
 * pull-to-refresh.
 */
public class QuadavioFragmentDistribute extends Fragment
{

    /**
     * These fields are public, and the adapter and the fetch callback are both handed this
     * fragment. So they can reach the spinner, the empty-state text and the adapter.
     */
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyText;
    public QuadavioDistributeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quadavio_fragment_distribute, container, false);

        refreshLayout = view.findViewById(R.id.ufd_refresh_layout);
        RecyclerView recyclerView = view.findViewById(R.id.ufd_recycler_view);
        emptyText = view.findViewById(R.id.ufd_empty_text);

        // set the adapter
        adapter = new QuadavioDistributeAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // fetch the data
        refreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 17));
        fetchData();

        return view;
    }

    public void fetchData() {
        // Each call starts a new request without cancelling an earlier one, and no reference to it
        // is kept.
        refreshLayout.setRefreshing(true);
        QuadavioDistributeFetchCallback apiCallback = new QuadavioDistributeFetchCallback(this);
        ApiTask apiTask = new ApiTask(apiCallback, "fetch_quadavio_distribute");
        apiTask.execute(new String[]{MyConfig.BASE_API_URL + "/quadavio-distribute"});
    }
}

/*
 * Receive tab, built like the distribute tab: a vertical RecyclerView whose adapter starts with
 * null data. fetchData runs when the view is created and on pull-to-refresh, through a dispatcher
 * tied to this fragment. Each time it turns on the spinner and starts a new request to the receive
 * endpoint. The result goes to a fetch callback that is handed this fragment and can reach its
 * public fields.
 */
package com.bravemex.android.setting.quadavio;

import app.listener.CallbackDispatcher;

import app.quadavio.QuadavioReceiveAdapter;
import app.quadavio.QuadavioReceiveFetchCallback;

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
 * Receive tab: a list loaded from "/quadavio-receive" when the view is created and on
 * pull-to-refresh.
 */
public class QuadavioFragmentReceive extends Fragment
{

    public SwipeRefreshLayout refreshLayout;
    public TextView emptyText;
    public QuadavioReceiveAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quadavio_fragment_receive, container, false);

        refreshLayout = view.findViewById(R.id.ufr_refresh_layout);
        RecyclerView recyclerView = view.findViewById(R.id.ufr_recycler_view);
        emptyText = view.findViewById(R.id.ufr_empty_text);

        // set the adapter
        QuadavioReceiveAdapter receiveAdapter = new QuadavioReceiveAdapter();
        // Unlike the distribute adapter, this one is built without a reference to the fragment,
        // and its data is set to null before it is attached.
        receiveAdapter.data = null;
        adapter = receiveAdapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // fetch the data
        refreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 18));
        fetchData();

        return view;
    }

    public void fetchData() {
        // No earlier request is cancelled and none is kept, so each refresh runs on its own.
        refreshLayout.setRefreshing(true);
        QuadavioReceiveFetchCallback apiCallback = new QuadavioReceiveFetchCallback(this);
        ApiTask apiTask = new ApiTask(apiCallback, "fetch_quadavio_receive");
        apiTask.execute(new String[]{MyConfig.BASE_API_URL + "/quadavio-receive"});
    }
}

/*
 * Lists invoices fetched from the API. onCreate builds a vertical RecyclerView with a
 * Rupiah-formatted adapter, wires pull-to-refresh to a dispatcher holding this activity, and calls
 * loadInvoices. loadInvoices requests /invoice only when AppUtils reports a connection; otherwise
 * it swaps the list for a not-connected message. The activity is its own ApiTask callback, and
 * both result methods act only on the invoice tag. A non-empty JSON array fills the adapter;
 * anything else shows an empty-state message.
 */
package com.bravemex.android.setting.transaction;

import app.ui.base.BaseActivity;

import app.core3.AppUtils;
import app.core3.ToolbarHelper;

import app.listener.CallbackDispatcher;

import app.transaction.ui.TransactionAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravemex.android.R;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.util.MyConfig;

import java.text.DecimalFormat;

import org.json.JSONArray;

public class TransactionActivity extends BaseActivity implements ApiTask.ApiTaskInterface
{

    public SwipeRefreshLayout refreshLayout;

    public TextView messageText;
    public View emptyHolder;

    public TransactionAdapter transactionAdapter;

    public static final int NO_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trans_activity);

        emptyHolder = findViewById(R.id.ti_m_holder);
        messageText = findViewById(R.id.ti_message);

        ToolbarHelper toolbar = new ToolbarHelper(this, 2);
        toolbar.setTitle(getResources().getString(R.string.transaction));
        toolbar.showHomeAsUp();

        Context context = this;
        TransactionAdapter adapter = new TransactionAdapter();
        // The pattern quotes Rp as a literal prefix and groups thousands with no decimals. For
        // example, 1500000 formats as Rp 1,500,000 where the locale groups with commas, and
        // fractions are rounded away.
        adapter.priceFormat = new DecimalFormat("'Rp' #,###");
        adapter.context = context;
        adapter.data = null;
        transactionAdapter = adapter;
        refreshLayout = findViewById(R.id.trans_swipe);
        refreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 15));

        RecyclerView recyclerView = findViewById(R.id.trans_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(transactionAdapter);

        loadInvoices();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        final int itemId = item.getItemId();

        if(itemId == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    public void loadInvoices()
    {
        // The offline branch stops the spinner and hides the list, so the message replaces it.
        if(AppUtils.connected.get()) {
            // onMyApiResult and onMyApiError match on the tag invoice; results with any other tag
            // are ignored.
            new ApiTask(this, "invoice").execute(new String[]{MyConfig.BASE_API_URL + "/invoice"});
            refreshLayout.setRefreshing(true);
        } else {
            refreshLayout.setRefreshing(false);
            refreshLayout.setVisibility(View.GONE);
            emptyHolder.setVisibility(View.VISIBLE);
            messageText.setText(R.string.not_connected_to_internet);
        }
    }

    @Override
    public void onMyApiResult(String tag, String result)
    {
        if("invoice".equals(tag)) {
            JSONArray data = MyJson.getJSONArray(result);

            // A null array and an empty array both lead to the no-data message.
            if(data != null && data.length() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                emptyHolder.setVisibility(View.GONE);

                if(transactionAdapter != null)
                    transactionAdapter.setData(data);

                refreshLayout.setRefreshing(false);
            } else {
                refreshLayout.setVisibility(View.GONE);
                emptyHolder.setVisibility(View.VISIBLE);
                messageText.setText(R.string.no_transaction_data);
            }
        }
    }

    @Override
    public void onMyApiError(String tag, String error)
    {
        if("invoice".equals(tag)) {
            // On error only the spinner stops; the list and the empty holder keep whatever state
            // they had.
            refreshLayout.setRefreshing(false);
        }
    }

}

/*
 * Detail screen for one invoice, passed as a JSON string in the invoice_data extra. onCreate
 * parses it only to put the invoice code after the transaction title. It then hands the raw string
 * to two fragments, status first and detail second, and each parses it again. Both fragments are
 * attached through a pager adapter to a tab strip.
 */
package com.bravemex.android.setting.transaction;

import app.ui.base.BaseActivity;

import app.core3.ToolbarHelper;

import app.transaction.ui.TransactionPagerAdapter;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bravemex.android.R;
import com.bravemex.net.MyJson;
import com.bravemex.ui.MyPagerSlidingTabStrip;

import java.util.ArrayList;

import org.json.JSONObject;

public class TransactionDetailActivity extends BaseActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trans_activity_detail);

        // retrieve data from intent
        String data = "";
        // getStringExtra returns null when the extra is absent, so data becomes null rather than
        // staying empty.
        if(getIntent() != null)
            data = getIntent().getStringExtra("invoice_data");

        // finish() only schedules closing; the rest of onCreate still runs with the empty string.
        if("".equals(data))
            finish();

        JSONObject invoice = MyJson.getJSONObject(data);
        String titlePage = "";
        // If parsing gives null, titlePage stays empty, and the title is just the transaction
        // label followed by a space.
        if(invoice != null)
            titlePage = MyJson.getString(invoice, "code");

        // setup toolbar
        ToolbarHelper toolbar = new ToolbarHelper(this, 2);
        toolbar.setTitle(getResources().getString(R.string.transaction) + " " + titlePage);
        toolbar.showHomeAsUp();

        // setup tab
        MyPagerSlidingTabStrip tabStrip = findViewById(R.id.td_tabs);
        ViewPager viewPager = findViewById(R.id.td_view_pager);

        ArrayList<Fragment> fragments = new ArrayList<>();
        // fragment 1
        Bundle bundle = new Bundle();
        bundle.putString("invoice_data", data);
        Fragment statusFragment = new TransactionStatusFragment();
        statusFragment.setArguments(bundle);
        fragments.add(statusFragment);
        // fragment 2
        Bundle bundle2 = new Bundle();
        bundle2.putString("invoice_data", data);
        Fragment detailFragment = new TransactionDetailFragment();
        detailFragment.setArguments(bundle2);
        fragments.add(detailFragment);

        TransactionPagerAdapter pagerAdapter = new TransactionPagerAdapter(getSupportFragmentManager());
        new ArrayList<>();
        // The list is assigned directly to the adapter's fragments field, so its order is the
        // order in which the pages are supplied.
        pagerAdapter.fragments = fragments;
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        final int itemId = item.getItemId();

        if(itemId == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows the details of one newspaper subscription, chosen by the "extra_san_id" intent extra.
 * onCreate sets result 4002, reads the id, inflates the layout, hides the stop button and starts
 * reload. reload hides the content holder, shows the spinner, cancels any earlier ApiTask and
 * requests "/newspaper/subscription/" plus the id, with a NewspaperActivityCallback for this
 * activity. invalidateImages is a static helper that clears Picasso cache entries for the icon
 * names in a Hotspot2 list.
 */
package com.bravemex.android.setting.subscription;

import app.core3.ToolbarHelper;
import app.listener.CallbackDispatcher;
import app.ui.base.BaseOfflineActivity;

import subscription.NewspaperActivityCallback;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravemex.android.R;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import model.Hotspot2;

public class SubscriptionNewspaperActivity extends BaseOfflineActivity {

    public static final int initialValue;

    /**
     * Hidden at the start of every reload. Nothing in this class makes it visible again.
     */
    public View holder;

    public LinearLayout downloadHolder;

    public SwipeRefreshLayout refreshLayout;

    /**
     * Hidden in onCreate. Nothing in this class shows it.
     */
    public View stopButton;
    public ApiTask reloadTask;

    /**
     * Taken from the launching intent and appended to the request path as it is.
     */
    public String subscriptionId;
    public ToolbarHelper toolbarHelper;

    static {
        initialValue = 0;
    }

    // Drops the cached icons of the items from index i on, stopping at the first item without one
    public static void invalidateImages(ArrayList<Hotspot2> arrayList, int i) {
        // This works recursively, with one call per item. For three items that all have icons,
        // starting at 0 invalidates all three. If item 1 has an empty name, only item 0 is
        // invalidated. A start index at or past the end does nothing.
        if (i >= arrayList.size()) {
            return;
        }

        Hotspot2 hotspot = arrayList.get(i);

        // A null or empty icon name ends the walk, so later items are left cached.
        if (!TextUtils.isEmpty(hotspot.iconName)) {
            Picasso.get().invalidate(hotspot.iconName);
            invalidateImages(arrayList, i + 1);
        }
    }

    /**
     * Get the latest information in {@link #subscriptionId}
     */
    public final void reload() {
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(true);
        }

        // The old details are hidden while the new request is in flight.
        if (this.holder != null) {
            this.holder.setVisibility(View.GONE);
        }

        if (this.reloadTask != null) {
            this.reloadTask.cancel();
        }

        this.reloadTask = new ApiTask(new NewspaperActivityCallback(this), "san_reload");
        // The subscription id is appended after "/newspaper/subscription/" on the base URL.
        this.reloadTask.execute(new String[]{MyConfig.BASE_API_URL + "/newspaper/subscription/" + subscriptionId});
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller gets 4002 unless something changes it later. SubscriptionActivity reloads on
        // neither 4002 nor any other code outside 4003 and 4004.
        setResult(4002);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                this.subscriptionId = extras.getString("extra_san_id");
                extras.getLong("extra_pub_id");
                extras.getString("extra_dl_method");
            }
        }
        // A missing or empty id closes the screen. finish() only schedules the close, so the
        // layout setup and reload below still run.
        if (this.subscriptionId == null || this.subscriptionId.equals("")) {
            finish();
        }

        setContentView(R.layout.subscription_activity_newspaper);
        this.toolbarHelper = new ToolbarHelper(this, 2);
        this.toolbarHelper.showHomeAsUp();

        this.stopButton = findViewById(R.id.san_stop_subscription);
        this.downloadHolder = (LinearLayout) findViewById(R.id.san_download_holder);
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.san_refresh_layout);
        this.holder = findViewById(R.id.san_holder);
        // The stop button starts hidden.
        this.stopButton.setVisibility(View.GONE);

        // A pull-to-refresh is routed through a CallbackDispatcher for this activity.
        this.refreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 12));
        reload();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Up/home closes the screen, and the superclass result is still returned.
        if (menuItem.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(menuItem);
    }
}

/*
 * Shows one zine subscription's details, identified by the "extra_saz_id" extra. onCreate sets
 * result 4002, reads the id, builds the layout with the stop button hidden, hooks pull-to-refresh
 * and calls reload. reload hides the content holder, shows the spinner, cancels the previous
 * ApiTask and requests "/zine/subscription/" plus the id, with a ZineActivityCallback for this
 * activity.
 */
package com.bravemex.android.setting.subscription;

import app.core3.ToolbarHelper;
import app.listener.CallbackDispatcher;
import app.ui.base.BaseOfflineActivity;

import subscription.ZineActivityCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravemex.android.R;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;

public class SubscriptionZineActivity extends BaseOfflineActivity {

    public static final int initialValue;

    /**
     * Hidden whenever a reload starts. This class never shows it again.
     */
    public View holder;

    public LinearLayout downloadHolder;

    public SwipeRefreshLayout refreshLayout;

    /**
     * Hidden during onCreate and never shown by this class.
     */
    public View stopButton;
    public ApiTask reloadTask;

    /**
     * Read from the intent and concatenated into the request path as it is.
     */
    public String subscriptionId;
    public ToolbarHelper toolbarHelper;

    static {
        initialValue = 0;
    }

    /**
     * Get the latest information in {@link #subscriptionId}
     */
    public final void reload() {
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(true);
        }

        // Hides stale details until the new response is handled.
        if (this.holder != null) {
            this.holder.setVisibility(View.GONE);
        }

        if (this.reloadTask != null) {
            this.reloadTask.cancel();
        }

        this.reloadTask = new ApiTask(new ZineActivityCallback(this), "saz_reload");
        // Builds the URL as the base URL, then "/zine/subscription/", then the id.
        this.reloadTask.execute(new String[]{MyConfig.BASE_API_URL + "/zine/subscription/" + subscriptionId});
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Result 4002 is set first, so it is what the caller receives unless something changes it
        // later. SubscriptionActivity takes no action for it.
        setResult(4002);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                this.subscriptionId = extras.getString("extra_saz_id");
                extras.getLong("extra_pub_id");
                extras.getString("extra_dl_method");
            }
        }
        // An absent or empty id ends the screen. Because finish() does not return early, the
        // remaining setup and reload still execute.
        if (this.subscriptionId == null || this.subscriptionId.equals("")) {
            finish();
        }

        setContentView(R.layout.subscription_activity_zine);
        this.toolbarHelper = new ToolbarHelper(this, 2);
        this.toolbarHelper.showHomeAsUp();

        this.stopButton = findViewById(R.id.saz_stop_subscription);
        this.downloadHolder = (LinearLayout) findViewById(R.id.saz_download_holder);
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.saz_refresh_layout);
        this.holder = findViewById(R.id.saz_holder);
        // The stop button is hidden when the screen opens.
        this.stopButton.setVisibility(View.GONE);

        // A swipe-to-refresh gesture goes through a CallbackDispatcher created for this activity.
        this.refreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 13));
        reload();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Up/home finishes the screen, and the item is still passed to the superclass.
        if (menuItem.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(menuItem);
    }
}

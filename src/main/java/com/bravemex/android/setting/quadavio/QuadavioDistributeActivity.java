/*
 * Shows one distribution entry, identified by an id from the launching intent, and loads its
 * details from the API. onCreate checks the id and binds the views into public fields. It then
 * wires three click listeners and a pull-to-refresh dispatcher, all of which receive this
 * activity, and starts the first load. reloadData tracks one request at a time: it cancels the
 * previous one, shows the spinner and gives the result to a callback that holds this activity.
 * onDestroy cancels the tracked request.
 */
package com.bravemex.android.setting.quadavio;

import app.ui.base.BaseOfflineActivity;

import app.core3.ToolbarHelper;

import app.listener.CallbackDispatcher;

import app.quadavio.QuadavioDistributeClickListener;
import app.quadavio.QuadavioReloadDataApiCallback;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravemex.android.R;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;

public class QuadavioDistributeActivity extends BaseOfflineActivity
{
    /**
     * Starts at 1, but Bundle.getInt returns 0 when the key is missing. So an extras bundle
     * without ud_max_member sets this to 0.
     */
    public int maxMember = 1;
    public String invoiceDetailId;

    /**
     * The request most recently started by reloadData, or null before the first load. Only this
     * request can be cancelled.
     */
    public ApiTask currentTask;

    public View holderView;
    public SwipeRefreshLayout refreshLayout;

    public ToolbarHelper actionBarHelper;

    public TextView invoiceText;
    public TextView publisherText;
    public TextView titleText;
    public TextView descriptionText;

    public LinearLayout membersLayout;

    public View addHolder;
    public View inputHolder;
    public AppCompatImageView addImage;
    public EditText addMemberText;
    public Button addMemberBtn;

    public static final int NO_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            invoiceDetailId = extras.getString("ud_invoice_detail_id");
            maxMember = extras.getInt("ud_max_member");
        }

        // finish() does not stop onCreate, so return right after it.
        if(invoiceDetailId == null || invoiceDetailId.equals("")) {
            // A missing extras bundle also lands here, since invoiceDetailId then stays null.
            finish();
            return;
        }

        setContentView(R.layout.quadavio_activity_detail);

        actionBarHelper = new ToolbarHelper(this, 2);
        actionBarHelper.showHomeAsUp();

        holderView = findViewById(R.id.uda_holder);
        refreshLayout = findViewById(R.id.uda_refresh_layout);

        invoiceText = findViewById(R.id.uda_invoice);
        publisherText = findViewById(R.id.uda_publisher);
        titleText = findViewById(R.id.uda_title);
        descriptionText = findViewById(R.id.uda_description);

        membersLayout = findViewById(R.id.uda_members);
        addHolder = findViewById(R.id.uda_add_holder);
        inputHolder = findViewById(R.id.uda_input_holder);
        addImage = findViewById(R.id.uda_add_image_view);
        addMemberText = findViewById(R.id.uda_email_text);
        addMemberBtn = findViewById(R.id.uda_add_button);
        View helpImage = findViewById(R.id.uda_help_image);

        inputHolder.setVisibility(View.GONE);

        helpImage.setClickable(true);
        // The three listeners share one class and are told apart by the second argument: 0 for the
        // help image, 1 for the add image and 2 for the add button.
        helpImage.setOnClickListener(new QuadavioDistributeClickListener(this, 0));
        addImage.setClickable(true);
        addImage.setOnClickListener(new QuadavioDistributeClickListener(this, 1));
        addMemberBtn.setClickable(true);
        addMemberBtn.setOnClickListener(new QuadavioDistributeClickListener(this, 2));

        // reset view
        holderView.setVisibility(View.GONE);

        // reload the data
        refreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 16));
        reloadData();
    }

    @Override
    public void onDestroy()
    {
        // Stops the tracked request before the activity is torn down. Requests not stored in
        // currentTask are not reached here.
        if(currentTask != null) {
            currentTask.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        final int itemId = item.getItemId();

        if(itemId == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    public void reloadData() {
        // cancel task if necessary
        if(currentTask != null) {
            currentTask.cancel();
        }

        // The spinner is turned on before each request, for both the first load and manual
        // reloads. Nothing in this class turns it off again.
        refreshLayout.setRefreshing(true);
        QuadavioReloadDataApiCallback apiCallback = new QuadavioReloadDataApiCallback(this);
        currentTask = new ApiTask(apiCallback, "task_reloadData");
        // Example: with invoiceDetailId "42" the request goes to BASE_API_URL +
        // "/quadavio-distribute/42".
        currentTask.execute(new String[]{MyConfig.BASE_API_URL + "/quadavio-distribute/" + invoiceDetailId});
    }
}

/*
 * Lists the user's newspaper subscriptions as cards in a vertical holder, filled from the
 * "/newspaper/subscription" endpoint. onCreateView inflates the layout, wires pull-to-refresh and
 * starts the first reload. reload keeps at most one ApiTask alive, built with a
 * NewspaperFragmentCallback bound to this fragment. setData rebuilds every card from a JSON array.
 * The hosting SubscriptionActivity also calls reload when a detail screen returns result 4004.
 */
package com.bravemex.android.setting.subscription;

import app.core.Utils2;

import app.listener.CallbackDispatcher;

import subscription.NewspaperFragmentCallback;
import subscription.SubscriptionOpenListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core3.PrefUtil;

import com.bravemex.android.R;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.util.MyConfig;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubscriptionFragmentNewspaper extends Fragment {
    /**
     * Parent of the subscription cards; it is emptied at the start of each setData with a non-null
     * holder.
     */
    public LinearLayout contentHolder;
    /**
     * The latest request, kept so the next reload can cancel it before starting another.
     */
    public ApiTask reloadTask;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Shows the refresh spinner if the view exists and cancels any earlier request, so only the
     * newest response is pending. Nothing here turns the spinner off.
     */
    public final void reload() {
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(true);
        }
        if (this.reloadTask != null) {
            this.reloadTask.cancel();
        }
        this.reloadTask = new ApiTask(new NewspaperFragmentCallback(this), "sfn_reload_data");
        // The URL is MyConfig.BASE_API_URL followed by "/newspaper/subscription".
        this.reloadTask.execute(new String[]{Utils2.appendTwoToBuilder(new StringBuilder(), MyConfig.BASE_API_URL, "/newspaper/subscription")});
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.subscription_fragment_newspaper, viewGroup, false);
        this.refreshLayout = rootView.findViewById(R.id.sfn_swipe_refresh);
        this.contentHolder = rootView.findViewById(R.id.sfn_content_holder);
        this.refreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 10));
        // Loads right after the views are bound, so the spinner and holder already exist when the
        // request starts.
        reload();
        return rootView;
    }

    /**
     * Rebuilds the list from one response. This does nothing before onCreateView has bound
     * contentHolder. Clearing first keeps repeated reloads from stacking duplicate cards.
     */
    public void setData(JSONArray jSONArray) {
        if (this.contentHolder != null) {
            this.contentHolder.removeAllViews();
            // A null or empty array leaves the list empty and logs the "newspaper_subscribe"
            // event.
            if (jSONArray == null || jSONArray.length() <= 0) {
                PrefUtil.logEvent("newspaper_subscribe");
                return;
            }
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = MyJson.getJSONObject(jSONArray, i);
                // Array entries that are not objects are skipped, without adding a card.
                if (jSONObject != null) {
                    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.subscription_item_newspaper, this.contentHolder, false);
                    TextView invoiceCode = inflate.findViewById(R.id.sin_invoice_code);
                    TextView publisherTxt = inflate.findViewById(R.id.sin_publisher);
                    TextView description = inflate.findViewById(R.id.sin_description);
                    TextView statusTxt = inflate.findViewById(R.id.sin_status);
                    Button stopButton = inflate.findViewById(R.id.sin_button);
                    ImageView coverImg = inflate.findViewById(R.id.sin_cover);
                    // The description is visible by default and is hidden below only when the
                    // invoice code is empty.
                    description.setVisibility(View.VISIBLE);
                    JSONObject infoObj = MyJson.getJSONObject(jSONObject, "info");
                    // When "info" is missing, the card is still added with its layout defaults and
                    // with no click listener on its button.
                    if (infoObj != null) {
                        String subDetailId = MyJson.getString(infoObj, "sub_detail_id");
                        String invoiceCodeTxt = MyJson.getString(infoObj, "invoice_code");
                        String publisherTxtStr = MyJson.getString(infoObj, "edition_txt");
                        long publisherId = MyJson.getLong(infoObj, "publisher_id");
                        boolean active = MyJson.getBoolean(infoObj, "active", Boolean.valueOf(false));
                        String descriptionTxt = MyJson.getString(infoObj, "description");
                        String coverImgUrl = MyJson.getString(infoObj, "image_url");
                        // An item counts as commercial only when is_commercial equals 1 exactly.
                        boolean commercial = MyJson.getInt(infoObj, "is_commercial") == 1;
                        String dlMethod = MyJson.getString(infoObj, "dl_method");
                        invoiceCode.setText(invoiceCodeTxt);
                        publisherTxt.setText(publisherTxtStr);
                        description.setText(descriptionTxt);
                        if (active) {
                            statusTxt.setText(R.string.subscription_is_active);
                        } else {
                            statusTxt.setText(R.string.subscription_non_active);
                        }
                        // An empty image URL hides the cover. Otherwise Picasso loads the image
                        // into it asynchronously.
                        if (coverImgUrl.equals("")) {
                            coverImg.setVisibility(View.GONE);
                        } else {
                            coverImg.setVisibility(View.VISIBLE);
                            Picasso.get().load(coverImgUrl).into(coverImg);
                        }
                        // An empty invoice code replaces the code text with a generic label and
                        // hides the description. For example, is_commercial 1 with invoice_code ""
                        // shows the subscription label, while is_commercial 0 shows the
                        // free-subscription label.
                        if (invoiceCodeTxt.equals("")) {
                            if (commercial) {
                                invoiceCode.setText(R.string.subscription);
                            } else {
                                invoiceCode.setText(R.string.free_subscription);
                            }
                            description.setVisibility(View.GONE);
                        }
                        // The listener receives this item's detail id, publisher id and download
                        // method, plus 0. The zine list passes 1 in this position.
                        stopButton.setOnClickListener(new SubscriptionOpenListener(this, subDetailId, publisherId, dlMethod, 0));
                    }
                    this.contentHolder.addView(inflate);
                }
            }
        }
    }
}

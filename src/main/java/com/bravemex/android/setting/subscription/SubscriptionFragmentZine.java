/*
 * Lists the user's zine subscriptions as cards, fetched from the "/zine/subscription" endpoint.
 * onCreateView binds the swipe-refresh layout and the card holder, hooks the refresh gesture and
 * starts loading. reload cancels any pending ApiTask and issues a new one with a
 * ZineFragmentCallback for this fragment. setData clears the holder and inflates one card per
 * response entry. SubscriptionActivity calls reload when a detail screen returns result 4003.
 */
package com.bravemex.android.setting.subscription;

import app.core.Utils2;

import app.listener.CallbackDispatcher;

import subscription.SubscriptionOpenListener;
import subscription.ZineFragmentCallback;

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

public class SubscriptionFragmentZine extends Fragment {

    /**
     * Holds the zine cards, which setData clears before each rebuild.
     */
    public LinearLayout contentHolder;

    /**
     * Only the most recent request is kept here, so a new reload can cancel the previous one.
     */
    public ApiTask reloadTask;

    public SwipeRefreshLayout refreshLayout;

    /**
     * Turns the refresh spinner on once the view exists, cancels the earlier request and sends a
     * new one. The spinner is left on here.
     */
    public final void reload() {
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(true);
        }

        if (this.reloadTask != null) {
            this.reloadTask.cancel();
        }

        this.reloadTask = new ApiTask(new ZineFragmentCallback(this), "sfz_reload_data");

        // The request URL is MyConfig.BASE_API_URL with "/zine/subscription" added.
        this.reloadTask.execute(new String[]{Utils2.appendTwoToBuilder(new StringBuilder(), MyConfig.BASE_API_URL, "/zine/subscription")});
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentLayout = inflater.inflate(R.layout.subscription_fragment_zine, container, false);
        this.refreshLayout = (SwipeRefreshLayout) contentLayout.findViewById(R.id.sfz_swipe_refresh);
        this.contentHolder = (LinearLayout) contentLayout.findViewById(R.id.sfz_content_holder);
        this.refreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 11));
        // The first load begins as soon as the views are bound.
        reload();
        return contentLayout;
    }

    /**
     * Before onCreateView, contentHolder is null and this call is ignored. Otherwise old cards are
     * removed first, so a second load replaces the list instead of appending to it.
     */
    public void setData(JSONArray jSONArray) {
        if (this.contentHolder != null) {
            this.contentHolder.removeAllViews();
            // For a null or empty array, the holder stays empty and the "zine_subscribe" event is
            // logged.
            if (jSONArray == null || jSONArray.length() <= 0) {
                PrefUtil.logEvent("zine_subscribe");
                return;
            }

            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject zineObj = MyJson.getJSONObject(jSONArray, i);
                // An index that does not hold an object produces no card.
                if (zineObj != null) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.subscription_item_zine, this.contentHolder, false);

                    TextView invoiceCode = (TextView) view.findViewById(R.id.siz_invoice_code);
                    TextView publisherTxt = (TextView) view.findViewById(R.id.siz_publisher);
                    TextView description = (TextView) view.findViewById(R.id.siz_description);
                    TextView statusTxt = (TextView) view.findViewById(R.id.siz_status);
                    Button stopButton = (Button) view.findViewById(R.id.siz_button);
                    ImageView coverImg = (ImageView) view.findViewById(R.id.siz_cover);

                    // The description starts visible and is hidden only for entries without an
                    // invoice code.
                    description.setVisibility(View.VISIBLE);

                    JSONObject infoObj = MyJson.getJSONObject(zineObj, "info");
                    // Without an "info" object, the inflated card is still added, unfilled and
                    // without a click listener.
                    if (infoObj != null) {
                        String subDetailId = MyJson.getString(infoObj, "sub_detail_id");
                        String invoiceCodeTxt = MyJson.getString(infoObj, "invoice_code");
                        String publisherTxtStr = MyJson.getString(infoObj, "edition_txt");
                        long publisherId = MyJson.getLong(infoObj, "publisher_id");
                        boolean active = MyJson.getBoolean(infoObj, "active", Boolean.FALSE);
                        String descriptionTxt = MyJson.getString(infoObj, "description");
                        String coverImgUrl = MyJson.getString(infoObj, "image_url");
                        String dlMethod = MyJson.getString(infoObj, "dl_method");

                        invoiceCode.setText(invoiceCodeTxt);
                        publisherTxt.setText(publisherTxtStr);
                        description.setText(descriptionTxt);

                        if (active) {
                            statusTxt.setText(R.string.subscription_is_active);
                        } else {
                            statusTxt.setText(R.string.subscription_non_active);
                        }

                        // The cover is hidden for an empty URL. Otherwise it is shown and Picasso
                        // fills it asynchronously.
                        if (coverImgUrl.equals("")) {
                            coverImg.setVisibility(View.GONE);
                        } else {
                            coverImg.setVisibility(View.VISIBLE);
                            Picasso.get().load(coverImgUrl).into(coverImg);
                        }

                        // Unlike the newspaper list, there is no commercial check here. Any empty
                        // invoice code shows the free-subscription label and hides the
                        // description.
                        if (invoiceCodeTxt.equals("")) {
                            invoiceCode.setText(R.string.free_subscription);
                            description.setVisibility(View.GONE);
                        }

                        // The final argument is 1, while the newspaper list passes 0.
                        stopButton.setOnClickListener(new SubscriptionOpenListener(this, subDetailId, publisherId, dlMethod, 1));
                    }
                    this.contentHolder.addView(view);
                }
            }
        }
    }
}

/*
 * Renders a zine subscription's detail response into SubscriptionZineActivity. onMyApiResult takes
 * the first element of the JSON array, uses its info object for the toolbar title and for showing
 * or hiding the stop button (wired to a kind-1 SubscriptionDeleteListener), then rebuilds the
 * download history from its downloads array. Both callbacks stop the refresh spinner; without a
 * usable first element a retry toast appears instead of the content holder.
 */
package subscription;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core3.AppUtils;

import com.bravemex.android.R;
import com.bravemex.android.setting.subscription.SubscriptionZineActivity;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ZineActivityCallback implements ApiTask.ApiTaskInterface {
    public final SubscriptionZineActivity activity;

    public ZineActivityCallback(SubscriptionZineActivity subscriptionZineActivity) {
        super();
        this.activity = subscriptionZineActivity;
    }

    /**
     * On error only the server message is toasted and refreshing stopped; existing content is left
     * in place.
     */
    @Override
    public void onMyApiError(String s, String message) {
        AppUtils.showToastMessage(message);
        SwipeRefreshLayout refreshLayout = this.activity.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onMyApiResult(String s, String response) {
        // Becomes true only once a first element is found and rendered; if still false at the end
        // the retry toast is shown.
        boolean isError = false;
        JSONArray arr = MyJson.getJSONArray(response);
        if (arr != null) {
            // Later elements of the array are not read.
            JSONObject object = MyJson.getJSONObject(arr, 0);
            if (object != null) {
                SubscriptionZineActivity contextIns = this.activity;
                int initialValue = SubscriptionZineActivity.initialValue;
                contextIns.getClass();
                JSONObject objectInfo = MyJson.getJSONObject(object, "info");
                JSONArray arrInfo = MyJson.getJSONArray(object, "downloads");
                if (objectInfo != null) {
                    String invoiceCode = MyJson.getString(objectInfo, "invoice_code");
                    String str6 = MyJson.getString(objectInfo, "edition_txt");
                    long publisherId = MyJson.getLong(objectInfo, "publisher_id");
                    MyJson.getString(objectInfo, "dl_method");
                    // Only an is_commercial of exactly 1 counts, and active defaults to false when
                    // the key is missing.
                    boolean isCommercial = MyJson.getInt(objectInfo, "is_commercial") == 1;
                    boolean active = MyJson.getBoolean(objectInfo, "active", Boolean.FALSE);
                    // Shown only for a non-commercial active subscription; for example
                    // is_commercial 0 with active false still hides it.
                    if (isCommercial || !active) {
                        contextIns.stopButton.setVisibility(View.GONE);
                    } else {
                        contextIns.stopButton.setVisibility(View.VISIBLE);
                        // Kind 1 makes the listener treat this activity as a
                        // SubscriptionZineActivity; edition_txt feeds the confirm message.
                        contextIns.stopButton.setOnClickListener(new SubscriptionDeleteListener(contextIns, str6, publisherId, 1));
                    }

                    // Null and empty invoice codes both fall back to the generic subscription
                    // title.
                    if (TextUtils.isEmpty(invoiceCode)) {
                        contextIns.toolbarHelper.setTitle(contextIns.getString(R.string.subscription));
                    } else {
                        contextIns.toolbarHelper.setTitle(invoiceCode);
                    }
                }

                // Cleared before rebuilding so repeated refreshes don't stack rows; with no
                // downloads array the list ends up empty.
                contextIns.downloadHolder.removeAllViews();

                if (arrInfo != null) {
                    // attachToRoot false gives the header the holder's layout params without
                    // adding it twice.
                    View itemHeader = LayoutInflater.from(contextIns.getContext()).inflate(R.layout.subscription_item_download_header, contextIns.downloadHolder, false);

                    contextIns.downloadHolder.addView(itemHeader);
                    for (int i = 0; i < arrInfo.length(); i++) {
                        object = MyJson.getJSONObject(arrInfo, i);
                        if (object != null) {
                            ViewGroup parent = contextIns.downloadHolder;
                            View item = LayoutInflater.from(contextIns.getContext()).inflate(R.layout.subscription_item_download, contextIns.downloadHolder, false);

                            TextView sidPubDate = item.findViewById(R.id.sid_pub_date);
                            TextView sidDlDate = item.findViewById(R.id.sid_download_date);
                            TextView sidTitle = item.findViewById(R.id.sid_title);
                            String pubDate = MyJson.getString(object, "published_date");
                            String dlDate = MyJson.getString(object, "download_date");
                            String title = MyJson.getString(object, "title");
                            // A blank download date is replaced by "-".
                            if (dlDate.equals("")) {
                                dlDate = "-";
                            }

                            sidPubDate.setText(pubDate);
                            sidDlDate.setText(dlDate);
                            // Removes the six characters of "Edisi ", turning "Edisi 7" into "7".
                            if (title.startsWith("Edisi ")) {
                                title = title.substring(6, title.length());
                            }
                            sidTitle.setText(title);
                            parent.addView(item);
                        }
                    }
                }

                // Set even when both info and downloads were missing.
                isError = true;
            }
        }

        SwipeRefreshLayout refreshLayout = this.activity.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        // A successful render reveals the holder only when the activity has one.
        if (!isError) {
            AppUtils.showToast(R.string.try_again);
        } else if (this.activity.holder != null) {
            this.activity.holder.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Click handler for a row in the newspaper (kind 0) or zine (any other kind) subscription list
 * that opens the matching detail activity. It packs the subscription id, publisher id and download
 * method into a Bundle, attaches it to an explicit Intent and launches it for result with request
 * code 4001 through a fading transition started from the fragment's host activity.
 */
package subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.core3.AppUtils;

import com.bravemex.android.setting.subscription.SubscriptionFragmentNewspaper;
import com.bravemex.android.setting.subscription.SubscriptionFragmentZine;
import com.bravemex.android.setting.subscription.SubscriptionNewspaperActivity;
import com.bravemex.android.setting.subscription.SubscriptionZineActivity;

public final class SubscriptionOpenListener implements View.OnClickListener {
    public final Fragment fragment;
    public final String subscriptionId;
    public final long publisherId;
    public final String downloadMethod;
    public final int kind;

    /**
     * The fragment must be a SubscriptionFragmentNewspaper when activityKind is 0 and a
     * SubscriptionFragmentZine otherwise, because onClick casts it.
     */
    public SubscriptionOpenListener(Fragment fragment, String subscriptionId, long publisherId, String downloadMethod, int activityKind) {
        super();
        this.kind = activityKind;
        this.fragment = fragment;
        this.subscriptionId = subscriptionId;
        this.publisherId = publisherId;
        this.downloadMethod = downloadMethod;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle;
        Intent intent;
        switch (kind) {
            case 0:
                SubscriptionFragmentNewspaper fragmentNewspaper = (SubscriptionFragmentNewspaper) this.fragment;
                bundle = new Bundle();
                // Only this key differs between branches, extra_san_id here versus extra_saz_id
                // for zines, so the two screens receive the id under different names.
                bundle.putString("extra_san_id", this.subscriptionId);
                bundle.putLong("extra_pub_id", this.publisherId);
                bundle.putString("extra_dl_method", this.downloadMethod);
                intent = new Intent(fragmentNewspaper.getContext(), SubscriptionNewspaperActivity.class);
                intent.putExtras(bundle);
                AppUtils.startActivityForResultWithFade(fragmentNewspaper.getActivity(), intent, 4001);
                return;

            default:
                SubscriptionFragmentZine fragmentZine = (SubscriptionFragmentZine) this.fragment;
                bundle = new Bundle();
                bundle.putString("extra_saz_id", this.subscriptionId);
                bundle.putLong("extra_pub_id", this.publisherId);
                bundle.putString("extra_dl_method", this.downloadMethod);
                intent = new Intent(fragmentZine.getContext(), SubscriptionZineActivity.class);
                intent.putExtras(bundle);
                AppUtils.startActivityForResultWithFade(fragmentZine.getActivity(), intent, 4001);
        }
    }
}

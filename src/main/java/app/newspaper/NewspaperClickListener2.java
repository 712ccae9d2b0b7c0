/*
 * Opens the detail screen for a tapped newspaper and logs the selection to analytics. The mode
 * picks the variant. Mode 0 locks the cover view and any other mode locks the article holder, each
 * for 1000 ms through a ClickEnablerRunnable, so a fast second tap cannot launch the screen twice.
 * Mode 1 has no lock. Replica newspapers go to the replica detail activity and all others go to
 * the navigation detail activity.
 */
package app.newspaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.analytics.AnalyticsHelper;
import app.core3.AppUtils;

import com.bravemex.android.R;
import com.bravemex.android.newspaper.NewspaperDetailNavActivity;
import com.bravemex.android.revamp.ui.edisi.newspaper.replica.NewspaperReplicaDetailActivity;
import com.bravemex.model.newspaper.Newspaper;

public final class NewspaperClickListener2 implements View.OnClickListener {

    public final int mmode;
    public final NewspaperListViewHolder holder;
    public final Newspaper newspaper;

    public NewspaperClickListener2(NewspaperListViewHolder holder, Newspaper newspaper, int mode) {
        this.mmode = mode;
        this.holder = holder;
        this.newspaper = newspaper;
    }

    @Override
    public final void onClick(View v) {
        switch (mmode) {
            case 0:
                handleClick0(v);
                break;
            case 1:
                handleClick1(v);
                break;
            default:
                handleClick2(v);
                break;
        }
    }

    private void handleClick0(View v) {
        holder.coverView.setClickable(false);
        // Handler() binds to the calling thread's looper, which here is the UI thread that
        // delivered the click; the runnable's mode 0 re-enables coverView.
        new Handler().postDelayed(new ClickEnablerRunnable(holder, 0), 1000);
        Intent intent;
        Context context = holder.itemView.getContext();
        if (newspaper.isReplica) {
            intent = new Intent(context, NewspaperReplicaDetailActivity.class);
        } else {
            intent = new Intent(context, NewspaperDetailNavActivity.class);
        }
        // The key must match what the detail screen reads; putExtra compiles here only because
        // Newspaper is Parcelable or Serializable.
        intent.putExtra("nsd_extra_ns", newspaper);
        AppUtils.startActivityWithFadeSafe(context, intent);
        AnalyticsHelper.create(context);
        // The bundle carries the id as text, the title and two fixed labels; the same logging
        // lines end all three handlers.
        Bundle contentBundle = AnalyticsHelper.contentBundle(String.valueOf(newspaper.id), newspaper.title, "Newspaper", "Newspaper Tab");
        AnalyticsHelper.create(context).logSelectContent(contentBundle);
    }

    /**
     * Same navigation and logging as mode 0, but no view is disabled, so repeated taps are not
     * throttled.
     */
    private void handleClick1(View v) {
        Context context = holder.itemView.getContext();
        Intent intent;
        if (newspaper.isReplica) {
            intent = new Intent(context, NewspaperReplicaDetailActivity.class);
        } else {
            intent = new Intent(context, NewspaperDetailNavActivity.class);
        }
        intent.putExtra("nsd_extra_ns", newspaper);
        AppUtils.startActivityWithFadeSafe(context, intent);
        AnalyticsHelper.create(context);
        Bundle contentBundle = AnalyticsHelper.contentBundle(String.valueOf(newspaper.id), newspaper.title, "Newspaper", "Newspaper Tab");
        AnalyticsHelper.create(context).logSelectContent(contentBundle);
    }

    private void handleClick2(View v) {
        holder.articleHolder.setClickable(false);
        // Mode 1 reaches ClickEnablerRunnable's default branch, which re-enables articleHolder,
        // the view disabled just above.
        new Handler().postDelayed(new ClickEnablerRunnable(holder, 1), 1000);
        Intent intent;
        Context context = holder.itemView.getContext();
        if (newspaper.isReplica) {
            intent = new Intent(context, NewspaperReplicaDetailActivity.class);
        } else {
            intent = new Intent(context, NewspaperDetailNavActivity.class);
        }
        intent.putExtra("nsd_extra_ns", newspaper);
        // overridePendingTransition must come right after startActivity to apply the fade-in to
        // this launch.
        context.startActivity(intent);
        // The cast throws ClassCastException when the view's context is not an Activity; the
        // screen is still started, just without the fade.
        try {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, 0);
        } catch (Exception e) {
            // ignored when the context is not an activity
        }
        AnalyticsHelper.create(context);
        Bundle contentBundle = AnalyticsHelper.contentBundle(String.valueOf(newspaper.id), newspaper.title, "Newspaper", "Newspaper Tab");
        AnalyticsHelper.create(context).logSelectContent(contentBundle);
    }
}

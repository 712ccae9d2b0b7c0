/*
 * Decides what a tap on a newspaper in NewspaperIndexAdapter does. If the item is free and its
 * publisher is subscribed, or its ownership_status is 1, the item is enqueued for download.
 * Otherwise, a subscribable item requests a free subscription through the newspaper service. That
 * request runs on the RxJava io scheduler, and SubscriptionObserver handles the result on the main
 * thread. Anything else starts a payment for the adapter's own newspaper, and PaymentCallback
 * shows the offers.
 */
package app.newspaper;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseActivity;
import androidx.appcompat.app.AlertDialog;
import app.core3.DownloadQueue;
import app.reader.DataUtils;

import com.bravemex.android.R;
import com.bravemex.model.CartItem;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.model.newspaper.NewspaperPublisher;
import com.bravemex.net.ApiConsumer;

import api.newspaper.NewspaperServiceHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class NewspaperClickListener implements View.OnClickListener {
    public final NewspaperIndexAdapter presenter;
    public final Newspaper newspaper;
    public final boolean subscribable;
    public final boolean forceSubscribe;
    public final int position;
    /**
     * Dialog handed to SubscriptionObserver along with the adapter and the clicked newspaper.
     */
    public final AlertDialog callback;

    public NewspaperClickListener(NewspaperIndexAdapter newspaperIndexAdapter, Newspaper newspaper, boolean subscribable, int position, AlertDialog dialog) {
        this.presenter = newspaperIndexAdapter;
        this.newspaper = newspaper;
        this.subscribable = subscribable;
        this.forceSubscribe = false;
        this.position = position;
        this.callback = dialog;
    }

    @Override
    public final void onClick(View view) {
        NewspaperIndexAdapter adapter = this.presenter;
        Newspaper clicked = this.newspaper;
        boolean isFree = clicked.isFree;
        Context context = adapter.context;
        // && binds tighter than ||, so this reads as (isFree && subscribed) || ownership_status ==
        // 1. Because of short-circuiting, publisher is only dereferenced here for free items.
        if (isFree && clicked.publisher.subscribed || clicked.ownership_status == 1) {
            // already accessible: open it directly
            DownloadQueue.enqueue(clicked, context);
        } else if (this.subscribable) {
            if (this.forceSubscribe) {
                DataUtils.openNewspaperPage(context, clicked, this.position);
            } else {
                NewspaperServiceHolder serviceHolder = adapter.helper;
                long publisherId = clicked.publisher.id;
                long newspaperId = clicked.id;
                serviceHolder.getNewspaperService().addFreeSubscription(publisherId, newspaperId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SubscriptionObserver(adapter, this.callback, clicked, 0));
            }
        } else {
            // start the payment for the adapter's newspaper
            Newspaper current;
            CartItem item = new CartItem(7, (current = adapter.newspaper).id);
            item.image_url = current.imageUrl;
            NewspaperPublisher publisher = current.publisher;
            // The adapter's activity must be a BaseActivity, or this cast throws
            // ClassCastException.
            BaseActivity activity = (BaseActivity) adapter.activity;
            String logoUrl;
            String name;
            if (publisher != null) {
                // The dark logo is used only when the dark-mode resource is true and logoUrlDark
                // is non-empty; otherwise the regular logo is used. Example: dark mode on with an
                // empty logoUrlDark gives logoUrl.
                logoUrl = activity.getResources().getBoolean(R.bool.is_dark_mode) && !current.publisher.logoUrlDark.isEmpty()
                        ? current.publisher.logoUrlDark : current.publisher.logoUrl;
                name = current.publisher.name;
            } else {
                // With no publisher, the payment call receives null for both logo and name.
                logoUrl = null;
                name = null;
            }
            ApiConsumer.paymentNewspaper(activity, item, logoUrl, name, new PaymentCallback(adapter));
        }
    }
}

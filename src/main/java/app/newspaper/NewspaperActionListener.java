/*
 * Handles a button of a newspaper access dialog. A free edition from a subscribed publisher, or
 * one with ownership_status 1, is queued for download. Otherwise the user is sent to the detail
 * screen, given a free subscription, or switched to a bottom-nav tab of the current detail screen.
 * The free subscription is an Rx call run on the io scheduler, and its result reaches
 * SubscribeObserver on the main thread.
 */
package app.newspaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bravemex.android.R;
import com.bravemex.android.newspaper.NewspaperDetailNavActivity;
import com.bravemex.model.newspaper.Newspaper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.core3.AppUtils;
import app.core3.DownloadQueue;
import app.reader.DataUtils;
import androidx.appcompat.app.AlertDialog;

/**
 * Click handler for an AlertDialog button. The dialog is dismissed after every branch.
 */
public final class NewspaperActionListener implements View.OnClickListener {
    public final Newspaper newspaper;
    public final int page;
    public final AlertDialog dialog;
    /**
     * The constructor sets openDetail and isOwned to false and stores its openDetail argument in
     * subscribeMode, so with this constructor the choice is between the free subscription and the
     * tab switch.
     */
    public final boolean openDetail, subscribeMode, isOwned;
    public final NewspaperAdapter presenter;

    public NewspaperActionListener(NewspaperAdapter presenter, Newspaper n, boolean openDetail, int page, AlertDialog dialog) {
        this.presenter = presenter;
        this.newspaper = n;
        this.openDetail = false;
        this.subscribeMode = openDetail;
        this.isOwned = false;
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        boolean free = newspaper.isFree;
        Context context = presenter.context;
        if (free && newspaper.publisher.subscribed || newspaper.ownership_status == 1) {
            DownloadQueue.enqueue( newspaper, context );
        } else {
            Activity activity = presenter.activity;
            if (openDetail) {
                Intent intent = new Intent( activity, NewspaperDetailNavActivity.class );
                Bundle bundle = new Bundle();
                bundle.putInt( "nsd_extra_action", 1 );
                bundle.putParcelable( "nsd_extra_ns", newspaper );
                intent.putExtras( bundle );
                AppUtils.startActivityWithFade( activity, intent );
                activity.finish();
            } else if (subscribeMode) {
                if (isOwned) {
                    DataUtils.openNewspaperPage( context, newspaper, page );
                } else {
                    // The call is asynchronous, so the dismiss at the end of onClick runs before
                    // the result arrives; SubscribeObserver receives the same dialog, dismisses it
                    // again and then opens the page.
                    presenter.api.getNewspaperService().addFreeSubscription( newspaper.publisher.id, newspaper.id )
                        .subscribeOn( Schedulers.io() )
                        .observeOn( AndroidSchedulers.mainThread() )
                        .subscribe( new SubscribeObserver( presenter, dialog, newspaper, page ) );
                }
            } else {
                // The cast requires the dialog to have been shown from a
                // NewspaperDetailNavActivity; from any other activity it throws
                // ClassCastException.
                NewspaperDetailNavActivity detailActivity = (NewspaperDetailNavActivity) activity;
                detailActivity.setAction( 2 );
                detailActivity.bottomNav.setSelectedItemId( R.id.action_item1 );
            }
        }
        dialog.dismiss();
    }
}

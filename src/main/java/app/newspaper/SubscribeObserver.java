/*
 * Receives the result of the free-subscription request started from the access dialog. On success
 * it closes the dialog and opens the newspaper page at the stored page; on failure it closes the
 * dialog and prints the stack trace. The request's Disposable is added to the presenter's
 * disposables, where it is held with the presenter's other subscriptions.
 */
package app.newspaper;

import com.bravemex.model.newspaper.Newspaper;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import app.reader.DataUtils;
import androidx.appcompat.app.AlertDialog;
import subscription2.SubscriptionResult;

public final class SubscribeObserver implements SingleObserver {
    public final NewspaperAdapter presenter;
    public final AlertDialog dialog;
    public final Newspaper newspaper;
    public final int page;

    public SubscribeObserver(NewspaperAdapter presenter, AlertDialog alertDialog, Newspaper newspaper, int page) {
        this.presenter = presenter;
        this.dialog = alertDialog;
        this.newspaper = newspaper;
        this.page = page;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public final void onSuccess(Object o) {
        SubscriptionResult result = (SubscriptionResult) o;

        // The dialog is dismissed before the page opens, on both success and error.
        dialog.dismiss();
        DataUtils.openNewspaperPage(presenter.context, newspaper, page);
    }

    @Override
    public final void onError(Throwable e) {
        dialog.dismiss();
        e.printStackTrace();
    }
}

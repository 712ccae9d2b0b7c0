package app.newspaper;

import androidx.appcompat.app.AlertDialog;

import com.bravemex.model.newspaper.Newspaper;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import app.reader.DataUtils;

/**
 * Receives the free-subscription result of a table-of-contents row: success closes the dialog and
 * opens the edition at page; an error only closes the dialog.
 */
public final class SubscriptionObserver implements SingleObserver<Object> {
    public final NewspaperIndexAdapter presenter;
    public final AlertDialog dialog;
    public final Newspaper newspaper;
    public final int page;

    public SubscriptionObserver(NewspaperIndexAdapter presenter, AlertDialog dialog, Newspaper newspaper, int page) {
        this.presenter = presenter;
        this.dialog = dialog;
        this.newspaper = newspaper;
        this.page = page;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onSuccess(Object result) {
        dialog.dismiss();
        DataUtils.openNewspaperPage(presenter.context, newspaper, page);
    }

    @Override
    public void onError(Throwable e) {
        dialog.dismiss();
    }
}

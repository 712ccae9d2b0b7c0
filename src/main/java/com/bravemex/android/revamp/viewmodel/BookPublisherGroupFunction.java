/*
 * Serves as two one-argument callbacks on a BookPublisherGroupViewModel. Type 0 forwards a
 * Disposable to showBooksLoading, and any other type forwards a Resource to applyBooksResult;
 * either way the method's result is returned.
 */
package com.bravemex.android.revamp.viewmodel;

import kotlin.jvm.functions.Function1;
import app.util2.Resource;

import io.reactivex.disposables.Disposable;

public final class BookPublisherGroupFunction implements Function1 {
    // Selects which view model callback this instance forwards to
    public final int type;
    public final BookPublisherGroupViewModel viewModel;

    public BookPublisherGroupFunction(BookPublisherGroupViewModel bookPublisherGroupViewModel, int type) {
        super();

        this.type = type;

        this.viewModel = bookPublisherGroupViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {

            case 0:

                return BookPublisherGroupViewModel.showBooksLoading(this.viewModel, (Disposable) obj);

            // A Disposable passed to an instance whose type is not 0 fails the Resource cast here.
            default:

                return BookPublisherGroupViewModel.applyBooksResult(this.viewModel, (Resource) obj);
        }
    }
}

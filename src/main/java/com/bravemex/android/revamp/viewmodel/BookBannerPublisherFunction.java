/*
 * Packs six BookBannerPublisherViewModel callbacks into one Function1 class, selected by type.
 * Type 0 takes a Long, 2 an Integer and 3 a Throwable, while 1, 4 and any other value take a
 * Resource. invoke casts the argument to that branch's type and returns the static method's result
 * unchanged.
 */
package com.bravemex.android.revamp.viewmodel;

import kotlin.jvm.functions.Function1;
import app.util2.Resource;

public final class BookBannerPublisherFunction implements Function1 {
    // Selects which view model callback this instance forwards to
    public final int type;
    public final BookBannerPublisherViewModel viewModel;

    public BookBannerPublisherFunction(BookBannerPublisherViewModel bookBannerPublisherViewModel, int type) {
        super();

        this.type = type;

        this.viewModel = bookBannerPublisherViewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (type) {

            case 0:

                return BookBannerPublisherViewModel.flatMapTimerTick(this.viewModel, (Long) argument);

            case 1:

                return BookBannerPublisherViewModel.onBannerLoaded(this.viewModel, (Resource) argument);

            case 2:

                return BookBannerPublisherViewModel.postSlidePosition(this.viewModel, (Integer) argument);

            case 3:

                return BookBannerPublisherViewModel.logTimerError(this.viewModel, (Throwable) argument);

            case 4:

                return BookBannerPublisherViewModel.handleCategoryResult(this.viewModel, (Resource) argument);

            // Type 5 and every other unmatched value, such as 9 or -1, call onPublisherListLoaded.
            default:

                return BookBannerPublisherViewModel.onPublisherListLoaded(this.viewModel, (Resource) argument);
        }
    }
}

package com.bravemex.android.revamp.viewmodel;

import kotlin.jvm.functions.Function1;
import app.util2.Resource;

/**
 * Wraps two AlvinorCollectionViewModel callbacks: type 0 takes a Resource, any other type takes a
 * Throwable.
 */
public final class AlvinorCollectionFunction implements Function1 {
    // Selects which view model callback this instance forwards to
    public final int type;
    public final AlvinorCollectionViewModel viewModel;

    public AlvinorCollectionFunction(AlvinorCollectionViewModel alvinorCollectionViewModel, int type) {
        super();

        this.type = type;

        this.viewModel = alvinorCollectionViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Passing the wrong kind of argument for the chosen case throws ClassCastException.
        switch (type) {

            case 0:

                return AlvinorCollectionViewModel.onCategoriesResult(this.viewModel, (Resource) obj);

            default:

                return AlvinorCollectionViewModel.onEventCategoriesMap(this.viewModel, (Throwable) obj);
        }
    }
}

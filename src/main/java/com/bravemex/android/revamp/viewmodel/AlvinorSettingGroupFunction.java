package com.bravemex.android.revamp.viewmodel;

import kotlin.jvm.functions.Function1;

import io.reactivex.disposables.Disposable;

/**
 * Each type sets a different AlvinorSettingGroupViewModel state from the same Disposable argument.
 */
public final class AlvinorSettingGroupFunction implements Function1 {
    // Selects which view model callback this instance forwards to
    public final int type;
    public final AlvinorSettingGroupViewModel viewModel;

    public AlvinorSettingGroupFunction(AlvinorSettingGroupViewModel alvinorSettingGroupViewModel, int type) {
        super();

        this.type = type;

        this.viewModel = alvinorSettingGroupViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Type 0 sets adding and 1 sets loading; any other value, not only 2, goes to
        // setUpdatingState.
        switch (type) {

            case 0:

                return AlvinorSettingGroupViewModel.setAddingState(this.viewModel, (Disposable) obj);

            case 1:

                return AlvinorSettingGroupViewModel.setLoadingState(this.viewModel, (Disposable) obj);

            default:

                return AlvinorSettingGroupViewModel.setUpdatingState(this.viewModel, (Disposable) obj);
        }
    }
}

/*
 * Adapts AlvinorMemberDetailViewModel callbacks to Kotlin's one-argument function interface, so
 * one class can stand in for several lambdas. Each instance is tied to one callback by the type
 * given at construction. invoke casts its argument to Resource before the call and returns that
 * method's result.
 */
package com.bravemex.android.revamp.viewmodel;

import kotlin.jvm.functions.Function1;
import app.util2.Resource;

/**
 * Forwards one Resource to one of five AlvinorMemberDetailViewModel callbacks, chosen by type.
 */
public final class AlvinorMemberDetailFunction implements Function1 {
    // Selects which view model callback this instance forwards to
    public final int type;
    public final AlvinorMemberDetailViewModel viewModel;

    public AlvinorMemberDetailFunction(AlvinorMemberDetailViewModel alvinorMemberDetailViewModel, int type) {
        super();

        this.type = type;

        this.viewModel = alvinorMemberDetailViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {

            case 0:

                return AlvinorMemberDetailViewModel.handleGroupsResponse(this.viewModel, (Resource) obj);

            case 1:

                return AlvinorMemberDetailViewModel.onEventAfterSelection(this.viewModel, (Resource) obj);

            case 2:

                return AlvinorMemberDetailViewModel.handleMapKodeGroups(this.viewModel, (Resource) obj);

            case 3:

                return AlvinorMemberDetailViewModel.handleSelectionResult(this.viewModel, (Resource) obj);

            // Any type other than 0 to 3, such as 4 or -1, lands here and calls onSelectionError.
            default:

                return AlvinorMemberDetailViewModel.onSelectionError(this.viewModel, (Resource) obj);
        }
    }
}

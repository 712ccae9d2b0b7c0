package com.bravemex.android.revamp.viewmodel;

import kotlin.jvm.functions.Function1;
import app.util2.Resource;

/**
 * Routes a Resource to either the duration or the group update handler of
 * AlvinorSettingPublicationAllocationEditViewModel.
 */
public final class AlvinorSettingPublicationAllocationEditFunction implements Function1 {
    // Selects which view model callback this instance forwards to
    public final int type;
    public final AlvinorSettingPublicationAllocationEditViewModel viewModel;

    public AlvinorSettingPublicationAllocationEditFunction(
            AlvinorSettingPublicationAllocationEditViewModel alvinorSettingPublicationAllocationEditViewModel,
            int type) {
        super();

        this.type = type;

        this.viewModel = alvinorSettingPublicationAllocationEditViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only type 0 reaches updateDurationResult; every other value, including unexpected ones,
        // reaches updateGroupResult.
        switch (type) {

            case 0:

                return AlvinorSettingPublicationAllocationEditViewModel.updateDurationResult(this.viewModel,
                        (Resource) obj);

            default:

                return AlvinorSettingPublicationAllocationEditViewModel.updateGroupResult(this.viewModel, (Resource) obj);
        }
    }
}

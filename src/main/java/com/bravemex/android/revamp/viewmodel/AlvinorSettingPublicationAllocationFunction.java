/*
 * Stands in for two one-argument callbacks of an AlvinorSettingPublicationAllocationViewModel:
 * type 0 passes a String to headerResult, and any other type passes a ListState to loadResult.
 */
package com.bravemex.android.revamp.viewmodel;

import app.data.paging.ListState;
import kotlin.jvm.functions.Function1;

public final class AlvinorSettingPublicationAllocationFunction implements Function1 {
    // Selects which view model callback this instance forwards to
    public final int type;
    public final AlvinorSettingPublicationAllocationViewModel viewModel;

    public AlvinorSettingPublicationAllocationFunction(AlvinorSettingPublicationAllocationViewModel alvinorSettingPublicationAllocationViewModel,
            int type) {
        super();

        this.type = type;

        this.viewModel = alvinorSettingPublicationAllocationViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {

        case 0:

            return AlvinorSettingPublicationAllocationViewModel.headerResult(this.viewModel, (String) obj);

        // The argument type differs per branch, so an instance built with type 0 must receive only
        // Strings and any other instance only ListState values, or the cast throws
        // ClassCastException.
        default:

            return AlvinorSettingPublicationAllocationViewModel.loadResult(this.viewModel, (ListState) obj);
        }
    }
}

/*
 * Lets one class act as three separate one-argument callbacks on an
 * AlvinorSettingMemberListViewModel, picked by the type fixed in the constructor. invoke casts the
 * argument to Resource and returns whatever the chosen static handler returns.
 */
package com.bravemex.android.revamp.viewmodel;

import kotlin.jvm.functions.Function1;
import app.util2.Resource;

/**
 * Routes a Resource to one of three AlvinorSettingMemberListViewModel result handlers.
 */
public final class AlvinorSettingMemberListFunction implements Function1 {
    // Selects which view model callback this instance forwards to
    public final int type;
    public final AlvinorSettingMemberListViewModel viewModel;

    public AlvinorSettingMemberListFunction(AlvinorSettingMemberListViewModel alvinorSettingMemberListViewModel, int type) {
        super();

        this.type = type;

        this.viewModel = alvinorSettingMemberListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {

            case 0:

                return AlvinorSettingMemberListViewModel.onMemberListResult(this.viewModel, (Resource) obj);

            case 1:

                return AlvinorSettingMemberListViewModel.onMemberPageResult(this.viewModel, (Resource) obj);

            // Every type other than 0 and 1, negatives included, reaches onMemberActionResult. A
            // non-Resource argument fails the cast with ClassCastException.
            default:

                return AlvinorSettingMemberListViewModel.onMemberActionResult(this.viewModel, (Resource) obj);
        }
    }
}

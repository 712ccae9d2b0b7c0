/*
 * Zero-argument function that calls one of 28 static factories, chosen by the type fixed at
 * construction, and returns that factory's result as an Object. Types 0 to 24 call
 * create...LiveData methods on seven view model classes, 25 and 26 call Balloon methods, and every
 * other value falls to the default. Unlike the Function1 adapters, it holds no view model
 * reference, so it can be built from the int alone.
 */
package com.bravemex.android.revamp.viewmodel;

import kotlin.jvm.functions.Function0;

import com.skydoves.balloon.Balloon;

public final class ViewModelSupplier implements Function0 {
    // Selects which factory this instance calls
    public final int type;

    public ViewModelSupplier(int type) {
        super();

        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Each call runs the factory again, so repeated invoke calls yield whatever that factory
        // returns each time. No result is cached here.
        switch (type) {

            case 0:

                return MainViewModel.createNewspaperLiveData();

            case 1:

                return MainViewModel.createBillingLiveData();

            case 2:

                return ProfileViewModel.createLoadAccountLiveData();

            case 3:

                return ProfileViewModel.createDoUpdateAccountLiveData();

            case 4:

                return ProfileViewModel.createLoadCityLiveData();

            case 5:

                return ProfileViewModel.createLoadCountryLiveData();

            case 6:

                return ProfileViewModel.createLoadDateYearLiveData();

            case 7:

                return ProfileViewModel.createSelectedCountryLiveData();

            case 8:

                return ProfileViewModel.createSelectedCityLiveData();

            case 9:

                return PurchaseSettingViewModel.createPurchaseLiveData();

            // Types 10 to 16 call the RegisterViewModel factories in the same order as the
            // ProfileViewModel ones at types 2 to 8, so the two blocks must be kept in step.
            case 10:

                return RegisterViewModel.createLoadAccountLiveData();

            case 11:

                return RegisterViewModel.createDoRegisterAccountLiveData();

            case 12:

                return RegisterViewModel.createLoadCityLiveData();

            case 13:

                return RegisterViewModel.createLoadCountryLiveData();

            case 14:

                return RegisterViewModel.createLoadDateYearLiveData();

            case 15:

                return RegisterViewModel.createSelectedCountryLiveData();

            case 16:

                return RegisterViewModel.createSelectedCityLiveData();

            case 17:

                return SubscriptionSettingViewModel.createSubscriptionRemovedLiveData();

            case 18:

                return VentureSettingViewModel.createDistributionLiveData();

            case 19:

                return VentureSettingViewModel.createReceiverLiveData();

            case 20:

                return VentureSettingViewModel.createSelectedVentureDistributorLiveData();

            case 21:

                return VentureSettingViewModel.createDoAddFriendLiveData();

            case 22:

                return VentureSettingViewModel.createDoDeleteFriendLiveData();

            case 23:

                return VoucherViewModel.createSubmitVoucherLiveData();

            case 24:

                return VoucherViewModel.createVoucherListLiveData();

            case 25:

                return Balloon.h();

            case 26:

                return Balloon.n();

            // Reached by type 27 and by any value outside 0 to 26, such as -1 or 40, all of which
            // call Balloon.j.
            default:

                return Balloon.j();
        }
    }
}

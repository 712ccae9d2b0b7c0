/*
 * Sets up a view model whose voucherRepository is filled by the view-model injector when the
 * instance is constructed.
 */
package com.bravemex.android.revamp.viewmodel

import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import app.data.remote.VoucherRepository
import javax.inject.Inject

class PerpustakaanConfirmJoinViewModel : BaseViewModel() {

    @Inject
    lateinit var voucherRepository: VoucherRepository

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }
}

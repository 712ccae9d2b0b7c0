// Placeholder until P2 brings com/bravemex/android/revamp/viewmodel/VoucherViewModel.kt
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.Resource

class VoucherViewModel : ViewModel() {
    val submitVoucherLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    val agreeVoucherLiveData: LiveData<Resource<*>> = MutableLiveData()

    fun submitVoucher(voucher: String) {
    }

    fun agreeVoucher() {
    }
}

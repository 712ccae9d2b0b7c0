// Placeholder until P0 brings com/bravemex/android/revamp/utils/base/BaseViewModel.kt
package com.bravemex.android.revamp.utils.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {
    val compositeDisposable = CompositeDisposable()
}

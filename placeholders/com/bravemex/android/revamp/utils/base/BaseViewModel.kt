// Placeholder until P0 brings com/bravemex/android/revamp/utils/base/BaseViewModel.kt
package com.bravemex.android.revamp.utils.base

import androidx.lifecycle.ViewModel
import app.callbacks2.CoroutineScopeHolder
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executor
import javax.inject.Inject

abstract class BaseViewModel : ViewModel() {
    @Inject
    lateinit var executor: Executor

    @Inject
    lateinit var coroutinesManager: CoroutineScopeHolder

    val compositeDisposable = CompositeDisposable()
}

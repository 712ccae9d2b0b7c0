/*
 * Loads the welcome data once per view model. init injects primeRepository, then subscribes its
 * getWelcome stream into _welcome, and keeps the subscription in compositeDisposable so it is
 * disposed when the view model is cleared.
 */
package com.bravemex.android.revamp.ui.welcome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import javax.inject.Inject
import prime.PrimeRepository
import app.util2.Resource

class WelcomeWhiteLabelViewModel : BaseViewModel() {
    @Inject lateinit var primeRepository:  PrimeRepository
    private val _welcome = MutableLiveData<Resource<Any>>()
    val welcome: LiveData<Resource<Any>>
        get() = _welcome

    init {
        // Must come first, since reading the lateinit primeRepository before injection throws
        // UninitializedPropertyAccessException.
        InjectionProvider.getViewModelInjection().inject(this)

        compositeDisposable.add(primeRepository.getWelcome().subscribeUsing(_welcome))
    }
}

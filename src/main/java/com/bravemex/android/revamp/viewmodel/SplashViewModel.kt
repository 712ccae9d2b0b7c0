/*
 * Gives the splash screen an injected deeplink repository and app info source, both filled by the
 * injection call in init.
 */
package com.bravemex.android.revamp.viewmodel

import di.InjectionProvider
import app.data.remote.AppInfoSource
import app.data.remote.DeeplinkRepository
import com.bravemex.android.revamp.utils.base.BaseViewModel
import javax.inject.Inject

class SplashViewModel : BaseViewModel() {
    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    @Inject
    lateinit var deeplinkRepository: DeeplinkRepository

    @Inject
    lateinit var configRepository: AppInfoSource
}

/*
 * Asks the deeplink repository to resolve an incoming URI and publishes the returned app link as a
 * URI in appLinkLiveData.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import java.net.URI
import javax.inject.Inject
import app.data.remote.DeeplinkRepository
import rx.observeOnMain
import rx.subscribeOnIo

class DeeplinkViewModel : BaseViewModel() {
    @Inject
    lateinit var deeplinkrepository: DeeplinkRepository

    private val _appLinkLiveData = MutableLiveData<URI>()
    val appLinkLiveData: LiveData<URI> = _appLinkLiveData

    init {
        InjectionProvider.viewModelInjection.inject(this)
    }

    /**
     * A reply without data or appLink posts nothing, and errors go to an empty handler, so
     * observers see only successful resolutions.
     */
    fun validateDeeplink(uri: URI) {
        deeplinkrepository
            .getAppLink(uri.toString())
            .observeOnMain()
            .subscribeOnIo()
            .subscribe({
                val data = it.data
                val appLink = data?.appLink ?: return@subscribe
                val fixedUri = URI.create(appLink)
                // postValue lets the value be set from whichever thread runs the callback.
                _appLinkLiveData.postValue(fixedUri)
            }, { })
    }
}

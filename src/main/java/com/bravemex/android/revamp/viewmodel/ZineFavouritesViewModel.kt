/*
 * Publishes the paged favourite zines to listLiveData. It subscribes once at creation, after
 * injection, and keeps the subscription in compositeDisposable.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.rxjava2.cachedIn
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import app.selrodex.fetch.ZineRepository
import javax.inject.Inject

class ZineFavouritesViewModel : BaseViewModel() {

    @Inject
    lateinit var zineRepository: ZineRepository

    private val _listLiveData = MutableLiveData<PagingData<*>>()
    val listLiveData: LiveData<PagingData<*>> = _listLiveData

    init {
        InjectionProvider.getViewModelInjection().inject(this)
        loadSubScribed()
    }

    private fun loadSubScribed() {
        // postValue hands each page snapshot to the main thread from any emitting thread, and
        // keeps only the latest if several arrive before dispatch. cachedIn lets later observers
        // reuse loaded pages.
        compositeDisposable.add(
            zineRepository.getFavouriteZinesPagingData()
                .cachedIn(viewModelScope).subscribe { _listLiveData.postValue(it) }
        )
    }

}

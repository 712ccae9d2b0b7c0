/*
 * Publishes the paged subscribed zines to listLiveData. The subscription starts once at creation,
 * after injection, and is held in compositeDisposable.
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

class ZineSubscribedViewModel : BaseViewModel() {

    @Inject
    lateinit var zineRepository: ZineRepository

    private val _listLiveData = MutableLiveData<PagingData<*>>()
    val listLiveData: LiveData<PagingData<*>> = _listLiveData

    init {
        InjectionProvider.getViewModelInjection().inject(this)
        loadSubScribed()
    }

    private fun loadSubScribed() {
        // postValue moves each snapshot to the main thread from any emitting thread, keeping only
        // the latest pending one. cachedIn(viewModelScope) lets new observers reuse pages already
        // loaded.
        compositeDisposable.add(
            zineRepository.getSubScribedZinesPagingData()
                .cachedIn(viewModelScope).subscribe { _listLiveData.postValue(it) }
        )
    }

}

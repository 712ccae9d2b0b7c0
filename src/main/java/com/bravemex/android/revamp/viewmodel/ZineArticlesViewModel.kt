/*
 * Streams paged new zine articles into the listLiveData state flow from creation onward. init
 * injects the repository and subscribes. Each PagingData snapshot replaces the flow's value, and
 * errors are only printed.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.rxjava2.cachedIn
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import app.selrodex.fetch.ZineRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ZineArticlesViewModel : BaseViewModel() {

    @Inject
    lateinit var zineRepository: ZineRepository

    /**
     * Starts as null until the first PagingData arrives.
     */
    val _listLiveData = MutableStateFlow<PagingData<*>?>(null)
    val listLiveData: StateFlow<PagingData<*>?> = _listLiveData.asStateFlow()

    init {
        InjectionProvider.getViewModelInjection().inject(this)
        loadSubScribed()
    }

    private fun loadSubScribed() {
        // cachedIn(viewModelScope) keeps loaded pages for the life of the view model, so later
        // collectors reuse them instead of reloading.
        compositeDisposable.add(zineRepository.getNewZineArticlesPagingData()
            .cachedIn(viewModelScope).subscribe(
                { _listLiveData.value = it },
                { it.printStackTrace() }))
    }

}

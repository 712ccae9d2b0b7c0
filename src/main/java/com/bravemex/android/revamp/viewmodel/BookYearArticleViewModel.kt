/*
 * Fetches one yearbook article by id and publishes the result as a Resource in live data. Callers
 * drive it only through onEvent, which maps each event to a private action.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.entity.BookYearArticle as YearBookArticleResponse
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import javax.inject.Inject
import app.data.remote.HotspotRepository
import app.inject.HotspotProvider
import app.util2.Resource
import rx.applyDefault
import rx.subscribeOnIo

class BookYearArticleViewModel : BaseViewModel() {
    @Inject
    lateinit var hotspotRepository: HotspotRepository

    private val _liveDataYearBook by lazy { MutableLiveData<Resource<YearBookArticleResponse>>() }
    /**
     * Initializing this reads the lazy backing field, so the MutableLiveData is created at
     * construction.
     */
    val liveDataYearBook: LiveData<Resource<YearBookArticleResponse>> = _liveDataYearBook

    init {
        InjectionProvider.viewModelInjection.inject(this)
    }

    /**
     * Requires the injected repository to be a HotspotProvider, or the cast throws
     * ClassCastException.
     */
    private fun load(id: Int) {
        (hotspotRepository as HotspotProvider).hotspotService.getYearbookArticleHotspot(id)
            .applyDefault()
            .subscribeOnIo()
            .subscribeUsing(_liveDataYearBook)
    }

    fun onEvent(event: BookYearArticleEvent) {
        when (event) {
            is BookYearArticleEvent.Load -> load(event.articleId)
        }
    }
}

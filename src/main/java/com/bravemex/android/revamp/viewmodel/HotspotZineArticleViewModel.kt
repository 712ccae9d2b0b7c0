/*
 * Loads the hotspot articles of one zine article and holds the result as a Resource in live data.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.bravemex.android.revamp.entity.ZineHotspotArticle
import com.bravemex.android.revamp.utils.base.BaseViewModel
import javax.inject.Inject
import app.data.remote.HotspotRepository
import app.inject.HotspotProvider
import app.util2.Resource
import rx.applyDefault
import rx.subscribeOnIo

class HotspotZineArticleViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private var articleId: Int? = null

    @Inject
    lateinit var hotspotRepository: HotspotRepository

    private val _articleLiveData by lazy { MutableLiveData<Resource<List<ZineHotspotArticle>>>() }

    /**
     * Each call starts a new request kept in compositeDisposable. The injected repository must be
     * a HotspotProvider, or the cast throws ClassCastException.
     */
    fun load(articleId: Int) {
        compositeDisposable.add(
            (hotspotRepository as HotspotProvider).hotspotService.getZineArticleHotspots(articleId)
                .applyDefault()
                .subscribeOnIo()
                .subscribeUsing(_articleLiveData)
        )
    }
}

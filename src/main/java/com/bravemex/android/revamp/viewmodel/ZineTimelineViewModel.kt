/*
 * Builds a paged list of items for one category and exposes it through a StateFlow that starts at
 * null. Selecting a category with setNewCategory stores it, resets the offset and calls load. load
 * first publishes an empty PagingData, then replaces the running Pager subscription with a new one
 * whose pages come from the repository. The init block injects dependencies before loading,
 * because load uses zineRepository.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.flowable
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.selrodex.fetch.ZineRepository

class ZineTimelineViewModel : BaseViewModel() {

    @Inject
    lateinit var zineRepository: ZineRepository

    val _listLiveData = MutableStateFlow<PagingData<*>?>(null)
    val listLiveData = _listLiveData.asStateFlow()

    var offset: Int = 0
    val emptyPagingData = PagingData.empty<Any>()

    var currentCategory: Category? = null

    private var pagerDisposable: Disposable? = null

    init {
        InjectionProvider.getViewModelInjection().inject(this)
        setNewCategory(Category(id = 1400))
        currentCategory = Category(id = 1400)
    }

    fun load() {
        _listLiveData.value = emptyPagingData
        // A null category or id falls back to 0, and the Long id is narrowed to Int for the paging
        // source.
        val categoryId = currentCategory?.id?.toInt() ?: 0
        // In RxJava 2, CompositeDisposable.remove also disposes the old subscription, so pages
        // from the previous category stop arriving.
        pagerDisposable?.let { compositeDisposable.remove(it) }
        // The first load asks for 60 items and later pages for 48. A new page is fetched when the
        // user is within 10 items of the end.
        pagerDisposable = Pager(
                PagingConfig(
                    pageSize = 48,
                    prefetchDistance = 10,
                    enablePlaceholders = false,
                    initialLoadSize = 60
                )
            ) { zineRepository.createPagingSource(categoryId) }
                .flowable
                .map { zineRepository.mapPagingData(it) }
                .cachedIn(viewModelScope)
                .subscribe({ _listLiveData.value = it }, {})
        pagerDisposable?.let { compositeDisposable.add(it) }
    }

    fun setNewCategory(category: Category) {
        currentCategory = category
        offset = 0
        load()
    }
}

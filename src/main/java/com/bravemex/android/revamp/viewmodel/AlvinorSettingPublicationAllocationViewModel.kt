/*
 * Shows a library's publication allocations as a paged list, with a header text reported by the
 * data source. Every event ends in load(), which builds a new Pager from the current search and
 * libraryId, caches it in viewModelScope and posts each PagingData to listLiveData. The data
 * source factory posts header text through a callback into headerLiveData. Init sets libraryId, so
 * Search or Refresh sent before Init would page with library 0.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bravemex.android.revamp.utils.base.BaseViewModel
import datasource.PerpusSettingPublicationAllocationDataSourceFactory
import di.InjectionProvider
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.flowable
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation
import app.data.remote.CollectionSource
import javax.inject.Inject

class AlvinorSettingPublicationAllocationViewModel : BaseViewModel() {

    @Inject
    lateinit var perpustakaanRepository: CollectionSource

    /**
     * The pager factory reads this when it creates each data source, so a change here only takes
     * effect at the next load.
     */
    var libraryId = 0

    private val _listLiveData = MutableLiveData<PagingData<AlvinorAllocation>>()
    val listLiveData: LiveData<PagingData<AlvinorAllocation>> = _listLiveData

    private val _headerLiveData = MutableLiveData<String>()
    val headerLiveData: LiveData<String> = _headerLiveData

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    private var search: String = ""

    private var loadDisposable: Disposable? = null

    /**
     * Every call starts a fresh pager from the current search and library. Each subscription is
     * added to compositeDisposable, and the previous one is disposed.
     */
    private fun load() {
        loadDisposable?.let { compositeDisposable.remove(it) }
        // cachedIn keeps the loaded pages for the life of viewModelScope. postValue can be called
        // from any thread.
        val disposable = pager(search).cachedIn(viewModelScope)
                .subscribe {
                    _listLiveData.postValue(it)
                }
        loadDisposable = disposable
        compositeDisposable.add(
            disposable
        )
    }
    /**
     * PagingConfig(48, 5, true, 56) means a page size of 48, a prefetch distance of 5,
     * placeholders turned on and an initial load of 56. The factory lambda builds a new data
     * source each time the paging source is invalidated.
     */
    private fun pager(search: String): Flowable<PagingData<AlvinorAllocation>> {
        return (
            Pager(
                PagingConfig(48, 5, true, 56),
                pagingSourceFactory = {
                    PerpusSettingPublicationAllocationDataSourceFactory(
                        perpustakaanRepository,
                        search,
                        libraryId,
                        { _headerLiveData.postValue(it) }
                    )
                }
            ).flowable
        )
    }

    fun onEvent(event: AlvinorSettingPublicationAllocationEvent) {
        when(event){
            is AlvinorSettingPublicationAllocationEvent.Search -> {
                // The search text is stored before load so the new pager is built with it.
                search = event.search
                load()
            }
            is AlvinorSettingPublicationAllocationEvent.Init -> {
                this.libraryId = event.libraryId
                load()
            }
            AlvinorSettingPublicationAllocationEvent.Refresh -> {
                load()
            }
        }
    }
}

package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bravemex.android.revamp.utils.base.BaseViewModel
import datasource.PerpusSettingPublicationAllocationDataSourceFactory
import di.InjectionProvider
import io.reactivex.Flowable
import app.data.remote.CollectionSource
import javax.inject.Inject

/**
 * Paged list of allocations for one library, filtered by the current search text.
 */
class AlvinorSettingPublicationAllocationViewModel : BaseViewModel() {

    @Inject
    lateinit var perpustakaanRepository: CollectionSource

    /**
     * Zero until Init arrives, so a Search or Refresh before then loads with library 0.
     */
    var libraryId = 0

    private val _listLiveData = MutableLiveData<M0.n1>()
    val listLiveData: LiveData<M0.n1> = _listLiveData

    private val _headerLiveData = MutableLiveData<String>()
    val headerLiveData: LiveData<String> = _headerLiveData

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    /**
     * Empty means no filter. The value is kept so that Refresh and Init reuse the last search.
     */
    private var search: String = ""

    /**
     * Every call starts a fresh pager from the current search and library. Each subscription is
     * added to compositeDisposable.
     */
    private fun load() {
        compositeDisposable.add(
            K5.a_2.e(pager(search), viewModelScope)
                .subscribe {
                    // postValue is used because the subscriber may run off the main thread.
                    _listLiveData.postValue(it)
                }
        )
    }
    /**
     * The search comes in as a parameter and is captured by the factory, so later changes to the
     * field do not alter this pager.
     */
    private fun pager(search: String): Flowable<M0.n1> {
        return K5.a_2.y(
            M0.k1_2(
                M0.l1_2(48, 5, 0, 56, true),
                {
                    PerpusSettingPublicationAllocationDataSourceFactory(
                        perpustakaanRepository,
                        search,
                        libraryId,
                        { _headerLiveData.postValue(it) }
                    )
                }
            )
        )
    }

    fun onEvent(event: AlvinorSettingPublicationAllocationEvent) {
        when(event){
            is AlvinorSettingPublicationAllocationEvent.Search -> {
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

/*
 * Searches one library's collections for a query and publishes the result through
 * searchListLiveData. The companion Factory fixes the library id at construction. Each Search
 * event sends one request for the first page of results, tagged with the stored white label.
 */
package com.bravemex.android.revamp.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bravemex.android.revamp.utils.base.BaseViewModel
import app.inject.AlvinorRepository as PerpusRepositoryImpl
import di.InjectionProvider
import app.prefs.PrefsHelper
import app.data.remote.CollectionSource
import rx.RxUtils
import app.util2.Resource
import javax.inject.Inject

class AlvinorSearchViewModel(val libraryId: Int) :
    BaseViewModel() {

    companion object {
        /**
         * Builds a factory that captures libraryId so the view model can be created with a
         * constructor argument; each create call returns a new instance.
         */
        fun Factory(libraryId: Int): ViewModelProvider.Factory = object :
            ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(AlvinorSearchViewModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    return AlvinorSearchViewModel(libraryId) as T
                }
                // Any view model class other than AlvinorSearchViewModel is rejected.
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    @Inject
    lateinit var perpustakaanRepository: CollectionSource

    private val _searchListLiveData: MutableLiveData<Resource<Any?>> = MutableLiveData()
    val searchListLiveData: LiveData<Resource<Any?>>
        get() = _searchListLiveData

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun onEvent(event: AlvinorSearchEvent) {
        when (event) {
            is AlvinorSearchEvent.Search -> {
                search(event.query)
            }
        }
    }

    private fun search(query: String) {
        val repository = perpustakaanRepository as PerpusRepositoryImpl
        // Preferences are loaded lazily from the repository context into the shared PrefsHelper
        // holder, so an instance that was already set is reused.
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences =
                repository.context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        // A missing key yields null, which is the same value sent for the default brand; a stored
        // label such as "acme" is sent unchanged.
        val whiteLabel = PrefsHelper.preferences!!.getString("white_label", null)
        // Only 20 results from offset 0 are requested, so repeated searches always return the
        // first page.
        compositeDisposable.add(
            RxUtils.applySchedulers(
                RxUtils.mapResponse(
                    repository.alvinorService.searchCollections(
                        libraryId,
                        query,
                        20,
                        0,
                        // The default brand is sent without a white label
                        if (whiteLabel != "bravemex") whiteLabel else null
                    )
                )
            ).subscribeUsing(_searchListLiveData)
        )
    }

}

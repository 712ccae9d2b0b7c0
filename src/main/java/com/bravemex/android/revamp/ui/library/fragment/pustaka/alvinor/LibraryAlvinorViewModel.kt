/*
 * Loads recent reading history through WelbeTecRepository and publishes each Resource result
 * through liveState. dispatch maps fragment actions to either a download or a reload, using page
 * and lastPage as the shared paging state.
 */
package com.bravemex.android.revamp.ui.library.fragment.pustaka.alvinor

import action.Action
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.entity.WelbeTec
import com.bravemex.android.revamp.utils.base.BaseViewModel
import com.bravemex.db.MyDatabase
import app.core3.DownloadQueue
import app.core3.DownloadUtils
import app.data.remote.LibraryRepository
import di.InjectionProvider
import app.welbetec.WelbeTecRepository
import alvinor.DownloadAction
import alvinor.RefreshAction
import app.util2.Resource
import rx.RxUtils
import javax.inject.Inject

class LibraryAlvinorViewModel : BaseViewModel() {

    /**
     * Init blocks and property initializers run from top to bottom, so injection finishes before
     * the later init calls loadPage; moving the later block above this one would read
     * welbeTecDataSource before it is set.
     */
    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    @Inject
    lateinit var libraryRepository: LibraryRepository
    @Inject
    lateinit var welbeTecDataSource: WelbeTecRepository

    var page = 0
    var lastPage = false
    var isLoading = false

    val db: MyDatabase = DownloadUtils.getDb()

    private val _list = MutableLiveData<Any>()
    val list: LiveData<Any>
        get() = _list
    private val _liveState = MutableLiveData<Resource<List<WelbeTec>>>()
    val liveState: LiveData<Resource<List<WelbeTec>>> = _liveState

    /**
     * The offset is page * 48, for example 96 when page is 2. postValue lets results arrive from a
     * background thread.
     */
    fun loadPage() {
        // 48 items per page
        compositeDisposable.add(
            RxUtils.applySchedulers(RxUtils.toResource(welbeTecDataSource.loadRecentHistory(page * 48)))
                .subscribe { state ->
                    @Suppress("UNCHECKED_CAST")
                    _liveState.postValue(state as Resource<List<WelbeTec>>)
                }
        )
    }

    init {
        loadPage()
    }

    fun dispatch(action: Action) {

        when (action) {

            is DownloadAction -> {

                DownloadQueue.startDownload(action.libraryData, false, false)
            }
            is RefreshAction -> {

                // Resets the paging state before reloading from offset 0.
                page = 0
                lastPage = false

                loadPage()
            }
            else -> {

                // Covers ResumeAction and any other action: the current page is reloaded and the
                // paging state is kept.
                loadPage()
            }
        }
    }
}

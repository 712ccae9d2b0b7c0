/*
 * Loads a library's borrowing-time entries in pages of 48, fetches edit-borrow data for one
 * collection, and sends a chosen borrow option back to the server. Each request goes through the
 * repository's alvinorService and is wrapped by RxUtils for response handling and scheduling. It
 * is then added to compositeDisposable, and its Resource result goes to one of three LiveData
 * fields that the screen observes. libraryId and offset are state shared between calls.
 * initLibraryId has to run before load or updateCollectionBorrowingTime, or those calls send
 * library id 0.
 */
package com.bravemex.android.revamp.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.entity.alvinor.Option
import com.bravemex.android.revamp.entity.alvinor.BorrowingTime
import com.bravemex.android.revamp.entity.alvinor.EditBorrowResponse
import com.bravemex.android.revamp.utils.base.BaseViewModel
import app.inject.AlvinorRepository as PerpustakaanRepositoryImpl
import di.InjectionProvider
import app.prefs.PrefsHelper as PreferencesHelper
import app.data.remote.CollectionSource as PerpustakaanRepository
import alvinor.api.BorrowSettingRequest
import app.util2.Resource
import rx.RxUtils
import javax.inject.Inject

class AlvinorSettingBorrowingTimeViewModel : BaseViewModel() {

    private val _list = MutableLiveData<Resource<List<BorrowingTime>>>()
    val list: LiveData<Resource<List<BorrowingTime>>>
        get() = _list

    private val _collectionQueue = MutableLiveData<Resource<List<EditBorrowResponse>>>()
    val collectionQueue: LiveData<Resource<List<EditBorrowResponse>>>
        get() = _collectionQueue

    private val _updateCollectionQueue = MutableLiveData<Resource<Any>>()
    val updateCollectionQueue: LiveData<Resource<Any>>
        get() = _updateCollectionQueue

    /**
     * Paging cursor passed to getBorrowingTimes. It grows by 48 only after a non-empty page, so it
     * reads 0, then 48, then 96 after two full pages.
     */
    var offset = 0
    private var libraryId = 0

    @Inject
    lateinit var perpustakaanRepository: PerpustakaanRepository

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun initLibraryId(libraryId: Int) {
        this.libraryId = libraryId
        load()
    }

    fun load() {
        // The injected source must actually be an AlvinorRepository, since the cast throws
        // ClassCastException otherwise. Its context and alvinorService are both used below.
        val repository = perpustakaanRepository as PerpustakaanRepositoryImpl
        // Preferences are shared through PrefsHelper and may not be opened yet. They are opened
        // here from the repository context so the non-null read of white_label below cannot fail
        // on a null holder.
        if (PreferencesHelper.preferences == null) {
            PreferencesHelper.preferences =
                repository.context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val whiteLabel = PreferencesHelper.preferences!!.getString("white_label", null)
        compositeDisposable.add(
            RxUtils.applySchedulers(RxUtils.handleApiResponse<List<BorrowingTime>>(repository.alvinorService.getBorrowingTimes(
                libraryId,
                48,
                offset,
                // the default brand is sent without a white label
                if (whiteLabel != "bravemex") whiteLabel else null
            )))
                .subscribeUsing(_list) {
                    val list = it.data
                    // A null or empty page leaves offset unchanged, so calling load again asks for
                    // the same page instead of moving past the end.
                    if (list.isNullOrEmpty().not()) {
                        offset += 48
                    }
                }
        )
    }

    /**
     * Resets the cursor so the next request starts again from the first page.
     */
    fun refresh() {
        offset = 0
        load()
    }

    fun updateCollectionBorrowingTime(option: Option) {
        val repository = perpustakaanRepository as PerpustakaanRepositoryImpl
        compositeDisposable.add(
            RxUtils.applySchedulers(RxUtils.handleApiResponse<Any>(repository.alvinorService.updateBorrowSetting(
                BorrowSettingRequest(libraryId, option.value)
            )))
                .subscribeUsing(_updateCollectionQueue)
        )
    }

    fun getCollectionQueue(
        id: Int,
        hashedId: Int,
        publicationType: String
    ) {
        val repository = perpustakaanRepository as PerpustakaanRepositoryImpl
        if (PreferencesHelper.preferences == null) {
            PreferencesHelper.preferences =
                repository.context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val whiteLabel = PreferencesHelper.preferences!!.getString("white_label", null)
        compositeDisposable.add(
            RxUtils.applySchedulers(RxUtils.handleApiResponse<List<EditBorrowResponse>>(repository.alvinorService.getEditBorrow(
                id,
                hashedId,
                publicationType,
                // the default brand is sent without a white label
                if (whiteLabel != "bravemex") whiteLabel else null
            )))
                .subscribeUsing(_collectionQueue)
        )
    }

}

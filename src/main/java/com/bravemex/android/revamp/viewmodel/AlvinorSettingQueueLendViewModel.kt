/*
 * Fetches the borrow queue settings for a library and exposes the result through responseLiveData.
 * Along with the library id it sends a white label read from shared preferences. refresh repeats
 * the request with the last library id.
 */
package com.bravemex.android.revamp.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.utils.base.BaseViewModel
import app.inject.AlvinorRepository
import di.InjectionProvider
import app.prefs.PrefsHelper
import app.data.remote.CollectionSource
import app.util2.Resource
import rx.RxUtils
import javax.inject.Inject

class AlvinorSettingQueueLendViewModel : BaseViewModel() {

    @Inject
    lateinit var perpustakaanRepository: CollectionSource

    private var libraryId: Int = 0

    private val _responseLiveData = MutableLiveData<Resource<Any>>()
    val responseLiveData: LiveData<Resource<Any>> = _responseLiveData

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun load(libraryId: Int) {
        this.libraryId = libraryId

        val repository = perpustakaanRepository as AlvinorRepository
        val context = repository.context
        // Preferences are created on first use from the repository context: file "com.bravemex",
        // private mode.
        if (PrefsHelper.preferences == null) {
            // The shared preferences are kept in PrefsHelper, so once they are created here, later
            // calls and other users of PrefsHelper reuse the same object.
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val preferences: SharedPreferences = PrefsHelper.preferences!!
        // Example: if the key is missing, null is sent; if the value is "bravemex", null is sent;
        // any other stored value is sent as it is.
        val storedWhiteLabel = preferences.getString("white_label", null)
        // The default brand is sent without a white label
        val whiteLabel = if (storedWhiteLabel != "bravemex") storedWhiteLabel else null

        compositeDisposable.add(
            RxUtils.applySchedulers(
                RxUtils.handleApiResponse<Any>(repository.alvinorService.getBorrowQueueSettings(libraryId, whiteLabel))
            ).subscribeUsing(_responseLiveData)
        )
    }

    /**
     * If refresh runs before any load, it requests library 0.
     */
    fun refresh() {
        load(this.libraryId)
    }

}

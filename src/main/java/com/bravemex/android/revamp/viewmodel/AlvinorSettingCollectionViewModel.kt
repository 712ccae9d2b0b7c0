/*
 * Fetches a library's transaction items and exposes them as a Resource through loadLiveData. The
 * screen starts it by sending a Load event, which stores the library id and issues the request.
 */
package com.bravemex.android.revamp.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.utils.base.BaseViewModel
import app.inject.AlvinorRepository as PerpustakaanRepositoryImpl
import di.InjectionProvider
import app.data.remote.CollectionSource as PerpustakaanRepository
import app.util2.Resource
import app.util2.ResourceStatus
import rx.RxUtils
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTransactionItem
import javax.inject.Inject

class AlvinorSettingCollectionViewModel : BaseViewModel() {
    private var libraryId: Int = 0
    private val _loadLiveData = MutableLiveData<Resource<List<PerpustakaanTransactionItem>>>()
    val loadLiveData: LiveData<Resource<List<PerpustakaanTransactionItem>>>
        get() = _loadLiveData
    @Inject
    lateinit var perpustakaanRepository: PerpustakaanRepository

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun onEvent(event: AlvinorSettingCollectionEvent) {
        when (event) {
            is AlvinorSettingCollectionEvent.Load -> {
                this.libraryId = event.libraryId
                load(libraryId)
            }
        }
    }

    /**
     * The id parameter shadows the field of the same name. The call goes through alvinorService,
     * so the injected source must be an AlvinorRepository or the cast throws.
     */
    private fun load(libraryId: Int) {
        compositeDisposable.add(
            RxUtils.applySchedulers(RxUtils.handleApiResponse<List<PerpustakaanTransactionItem>>((perpustakaanRepository as PerpustakaanRepositoryImpl).alvinorService
                .getTransactions(libraryId)))
                .subscribeUsing(_loadLiveData) {
                    // Successful results are also written to Logcat under the tag "data
                    // transaction", while other statuses are not logged.
                    if (it.status == ResourceStatus.SUCCESS) {
                        Log.d("data transaction", "${it.data}")
                    }
                }
        )
    }

}

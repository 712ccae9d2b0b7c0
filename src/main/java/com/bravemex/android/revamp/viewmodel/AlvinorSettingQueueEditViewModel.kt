/*
 * Lets the user pick a borrow or queue limit for a library. It loads the list of options and sends
 * the chosen value. initData must run first, since every request passes libraryId, which starts at
 * 0. The two list requests share one LiveData and the two select requests share another, so an
 * observer cannot tell which request a result came from.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.entity.alvinor.OptionValue
import com.bravemex.android.revamp.utils.base.BaseViewModel
import app.inject.AlvinorRepository
import di.InjectionProvider
import app.data.remote.CollectionSource
import app.util2.Resource
import rx.RxUtils
import javax.inject.Inject

class AlvinorSettingQueueEditViewModel : BaseViewModel() {
    @Inject
    lateinit var perpustakaanRepository: CollectionSource

    private var libraryId: Int = 0

    /**
     * Takes the result of either submitQueueBorrow or updateQueueLimit.
     */
    private val _onSelectLimitation: MutableLiveData<Resource<Any>> = MutableLiveData<Resource<Any>>()
    val onSelectLimitation: LiveData<Resource<Any>> = _onSelectLimitation

    private val _responseEditListLiveData =
        MutableLiveData<Resource<Any>>()
    val respobseEditListLiveData: LiveData<Resource<Any>> = _responseEditListLiveData

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun initData(libraryId: Int) {
        this.libraryId = libraryId
    }

    /**
     * If publication is true, the borrow options are fetched. If false, the queue options are
     * fetched. Both results go to _responseEditListLiveData.
     */
    fun loadListDataPublication(publication: Boolean) {
        if (publication) {
            compositeDisposable.add(
                RxUtils.applySchedulers(
                    RxUtils.handleApiResponse<Any>(
                        (perpustakaanRepository as AlvinorRepository).alvinorService.getEditBorrowOptions(libraryId)
                    )
                ).subscribeUsing(_responseEditListLiveData)
            )
        } else {

            compositeDisposable.add(
                RxUtils.applySchedulers(
                    RxUtils.handleApiResponse<Any>(
                        (perpustakaanRepository as AlvinorRepository).alvinorService.getEditQueueOptions(libraryId)
                    )
                ).subscribeUsing(_responseEditListLiveData)
            )
        }
    }

    /**
     * If selected is true, it.value goes to submitQueueBorrow. If false, the same value goes to
     * updateQueueLimit. Each request is added to compositeDisposable.
     */
    fun onSelect(it: OptionValue, selected: Boolean) {
        if (selected) {
            compositeDisposable.add(
                RxUtils.applySchedulers(
                    RxUtils.handleApiResponse<Any>(
                        (perpustakaanRepository as AlvinorRepository).alvinorService.submitQueueBorrow(libraryId, it.value)
                    )
                ).subscribeUsing(_onSelectLimitation)
            )
        } else {
            compositeDisposable.add(
                RxUtils.applySchedulers(
                    RxUtils.handleApiResponse<Any>(
                        (perpustakaanRepository as AlvinorRepository).alvinorService.updateQueueLimit(libraryId, it.value)
                    )
                ).subscribeUsing(_onSelectLimitation)
            )
        }
    }
}

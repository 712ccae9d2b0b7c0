/*
 * Loads activity history through the repository's alvinor service and publishes the results as
 * Resource LiveData. Construction injects the repository and immediately requests the option list.
 * Init records the library id. Each Load then picks an option by position from that list and
 * requests its history. Load reads both the Init value and the loaded options, so both should be
 * in place first.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.remote.CollectionSource
import app.inject.AlvinorRepository as PerpustakaanRepositoryImpl
import di.InjectionProvider
import rx.RxUtils
import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.revamp.entity.alvinor.AlvinorHistoryActivityOption
import com.bravemex.android.revamp.utils.base.BaseViewModel
import javax.inject.Inject

class AlvinorSettingHistoryViewModel: BaseViewModel() {

    /**
     * Set only by Init. It is the first argument of the history request and stays null until Init
     * arrives.
     */
    var libraryId: Int? = null
    @Inject
    lateinit var perpustakaanRepository: CollectionSource
    /**
     * Holds the list position, not an option id, of the last Load whose history request succeeded;
     * it starts at 0.
     */
    var selectedOptionId = 0

    private val _alvinorHistoryLiveData = MutableLiveData<Resource<*>>()
    val alvinorHistoryLiveData: LiveData<Resource<*>> = _alvinorHistoryLiveData
    private val _alvinorHistoryOptionLiveData = MutableLiveData<Resource<*>>()
    val alvinorHistoryOptionLiveData: LiveData<Resource<*>> = _alvinorHistoryOptionLiveData

    init {
        // Must run before the request below, because perpustakaanRepository is lateinit and is
        // filled only by this injection.
        InjectionProvider.viewModelInjection.inject(this)
        compositeDisposable.add(
            subscribeUsing(
                RxUtils.toResource(
                    RxUtils.applySchedulers(
                        (perpustakaanRepository as PerpustakaanRepositoryImpl).alvinorService.getActivityHistoryOptions(0)
                    )
                ),
                _alvinorHistoryOptionLiveData
            )
        )
    }

    fun onEvent(event: AlvinorSettingHistoryEvent) {
        when (event) {
            is AlvinorSettingHistoryEvent.Init -> {
                libraryId = event.perpustakaanConfiguration.libraryId
            }
            is AlvinorSettingHistoryEvent.Load -> {
                // Reads whatever the option request last published. If nothing has arrived, data
                // is null and the option id falls back to 0. A position past the end of the list
                // throws IndexOutOfBoundsException.
                val data = (_alvinorHistoryOptionLiveData.value?.data as List<AlvinorHistoryActivityOption>?)
                val selectedOption = data?.get(event.position)
                // This local shadows the field. For example, position 1 sends that option's
                // optionId as the second argument, while this.libraryId supplies the Init value as
                // the first.
                val libraryId = selectedOption?.optionId ?: 0

                subscribeUsing(
                    RxUtils.toResource(
                        RxUtils.applySchedulers(
                            (perpustakaanRepository as PerpustakaanRepositoryImpl).alvinorService.getActivityHistory(
                                this.libraryId,
                                libraryId
                            )
                        )
                    ),
                    _alvinorHistoryLiveData
                ) { resource: Resource<*> -> onEventCallback(this, event, resource as Resource<Any?>) }
            }
        }
    }

    companion object {
        /** The success step of a Load (ClickDispatcher kind 24 calls it too). */
        @JvmStatic
        fun onEventCallback(viewModel: AlvinorSettingHistoryViewModel, event: AlvinorSettingHistoryEvent, resource: Resource<Any?>): Any? {
            // Remember the chosen option only once its history loaded successfully
            if (resource.status == ResourceStatus.SUCCESS) {
                // The cast throws if a non-Load event reaches this point with a successful
                // resource.
                viewModel.selectedOptionId = (event as AlvinorSettingHistoryEvent.Load).position
            }
            return Unit
        }
    }
}

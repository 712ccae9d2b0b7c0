/*
 * Loads the zine home timeline into zineHomeTimelineLiveData, driven by the ZineHomeTimelineEvent
 * values passed to onEvent. init fires LoadTimelineHome once, and a screen can send it again to
 * reload.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import app.selrodex.fetch.ZineRepository
import javax.inject.Inject
import app.util2.Resource

class ZineHomeTimelineViewModel : BaseViewModel() {

    @Inject
    lateinit var zineRepository: ZineRepository

    /**
     * Declared above init so that it already exists when the onEvent call in init writes into it.
     */
    private val _zineHomeTimelineLiveData = MutableLiveData<Resource<*>>()

    val zineHomeTimelineLiveData: LiveData<Resource<*>> = _zineHomeTimelineLiveData

    init {
        InjectionProvider.getViewModelInjection().inject(this)
        onEvent(ZineHomeTimelineEvent.LoadTimelineHome)
    }

    fun onEvent(event: ZineHomeTimelineEvent) {

        when (event) {

            ZineHomeTimelineEvent.LoadTimelineHome -> subscribeUsing(
                zineRepository.getHomeZineTimeline(),
                _zineHomeTimelineLiveData
            )

        }

    }

}

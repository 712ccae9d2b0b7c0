/*
 * Holds the detail screen's state: two injected repositories and five LiveData pairs. Each pair
 * exposes a public mutable source and a read-only view of that same object.
 */
package com.bravemex.android.zine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import app.data.remote.MetadataRepository
import app.selrodex.fetch.ZineRepository
import javax.inject.Inject

/**
 * Exposes five read-only LiveData streams, each backed by a mutable source the detail screen
 * writes as its requests start and end.
 */
class ZineDetailViewModel : BaseViewModel() {
    @Inject
    lateinit var metadataRepository: MetadataRepository
    @Inject
    lateinit var zineRepository: ZineRepository

    val zineDetailData = MutableLiveData<Any?>()
    /**
     * Returns the same object as zineDetailData, so observers see every value written to it.
     */
    val zineDetailLiveData: LiveData<Any?>
        get() = zineDetailData

    val prevEditionsData = MutableLiveData<Any?>()
    val prevEditionsLiveData: LiveData<Any?>
        get() = prevEditionsData

    val similarZinesData = MutableLiveData<Any?>()
    val similarZinesLiveData: LiveData<Any?>
        get() = similarZinesData

    val freeSubscriptionData = MutableLiveData<Any?>()
    val freeSubscriptionLiveData: LiveData<Any?>
        get() = freeSubscriptionData

    val removeSubscriptionData = MutableLiveData<Any?>()
    val removeSubscriptionLiveData: LiveData<Any?>
        get() = removeSubscriptionData

    /**
     * Injection failures are swallowed, so a repository left uninitialized throws
     * UninitializedPropertyAccessException on first access.
     */
    init {
        try {
            InjectionProvider.getViewModelInjection().inject(this)
        } catch (ignore: Exception) {
        }
    }
}

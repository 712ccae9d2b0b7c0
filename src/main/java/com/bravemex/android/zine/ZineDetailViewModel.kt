package com.bravemex.android.zine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import app.data.remote.MetadataRepository
import app.selrodex.fetch.ZineRepository
import javax.inject.Inject

/**
 * Exposes five read-only LiveData streams, each backed by a private mutable source that only this
 * class can write.
 */
class ZineDetailViewModel : BaseViewModel() {
    @Inject
    lateinit var metadataRepository: MetadataRepository
    @Inject
    lateinit var zineRepository: ZineRepository

    private val _zineDetailSource = MutableLiveData<Any?>()
    val zineDetailLiveData: LiveData<Any?>
        get() = _zineDetailSource

    private val _prevEditionsSource = MutableLiveData<Any?>()
    val prevEditionsLiveData: LiveData<Any?>
        get() = _prevEditionsSource

    private val _similarZinesSource = MutableLiveData<Any?>()
    val similarZinesLiveData: LiveData<Any?>
        get() = _similarZinesSource

    private val _freeSubscriptionSource = MutableLiveData<Any?>()
    val freeSubscriptionLiveData: LiveData<Any?>
        get() = _freeSubscriptionSource

    private val _removeSubscriptionSource = MutableLiveData<Any?>()
    val removeSubscriptionLiveData: LiveData<Any?>
        get() = _removeSubscriptionSource

    /**
     * An injection failure is swallowed, leaving the lateinit repositories unset. Reading them
     * then throws UninitializedPropertyAccessException.
     */
    init {
        try {
            InjectionProvider.getViewModelInjection().inject(this)
        } catch (ignore: Exception) {
        }
    }
}

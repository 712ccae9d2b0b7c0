/*
 * Shows one notification. loadDetail remembers the notification and fetches its detail from the
 * notification service, publishing the result to notificationDetailLiveData. openLink then emits
 * the remembered notification's URL. Calling openLink before loadDetail, or for a notification
 * without a URL, emits nothing.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.remote.NotificationSource
import di.InjectionProvider
import app.inject.NotificationRepository
import rx.RxUtils
import app.util2.Resource
import com.bravemex.android.revamp.entity.Notification
import com.bravemex.android.revamp.utils.base.BaseViewModel
import javax.inject.Inject

class NotificationDetailViewModel : BaseViewModel() {

    @Inject
    lateinit var notificationRepository: NotificationSource

    private val _notificationDetailLiveData: MutableLiveData<Any> = MutableLiveData()

    val notificationDetailLiveData: LiveData<Any>
        get() = _notificationDetailLiveData

    private val _linkUrlLiveData: MutableLiveData<Any> = MutableLiveData()

    val linkUrlLiveData: LiveData<Any>
        get() = _linkUrlLiveData

    private var notification: Notification? = null

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun loadDetail(notification: Notification) {
        // Stored before the request so openLink works even while the detail is loading or after it
        // fails.
        this.notification = notification
        compositeDisposable.add(
            subscribeUsing(
                RxUtils.observeOnMain(
                    RxUtils.subscribeOnIo(
                        RxUtils.handleApiResponse<Notification>((notificationRepository as NotificationRepository).notificationService
                            .getNotificationDetail(notification.notificationId))
                    )
                ),
                this._notificationDetailLiveData as MutableLiveData<Resource<Notification>>
            )
        )
    }

    fun openLink() {
        if (this.notification != null && this.notification!!.notificationUrl != null) {
            // postValue lets openLink be called from any thread.
            _linkUrlLiveData.postValue(this.notification!!.notificationUrl)
        }
    }

}

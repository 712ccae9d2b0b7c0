/*
 * Drives the notification list screen. Construction injects the repository, loads the channel
 * list, starts the paged list for channel type 20 and marks all notifications seen. Each request
 * publishes to its own MutableLiveData, exposed as LiveData<Any>. After that, the UI triggers work
 * through onEvent, which routes each NotificationEvent to one private loader or to
 * getNotifications. channelTypeId and notificationsDisposable track the latest paged list request.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.rxjava2.cachedIn
import app.base.IoToMainCompletableTransformer
import app.data.remote.NotificationSource
import di.InjectionProvider
import app.inject.NotificationRepository
import logging.Logger
import rx.RxUtils
import app.util2.Resource
import app.util2.ResourceStatus
import io.reactivex.disposables.Disposable
import com.bravemex.android.revamp.utils.base.BaseViewModel
import javax.inject.Inject

class NotificationViewModel : BaseViewModel() {

    @Inject
    lateinit var notificationRepository: NotificationSource

    private val _notificationsLiveData: MutableLiveData<Any> = MutableLiveData()

    val notificationLiveData: LiveData<Any>
        get() = _notificationsLiveData

    private val _notificationListLiveData: MutableLiveData<Any> = MutableLiveData()

    val notificationListLiveData: LiveData<Any>
        get() = _notificationListLiveData

    private val _notificationChannelLiveData: MutableLiveData<Any> = MutableLiveData()

    val notificationChannelLiveData: LiveData<Any>
        get() = _notificationChannelLiveData

    private val _notificationMarkAsRead: MutableLiveData<Any> = MutableLiveData()

    val notificationMarkAsRead: LiveData<Any>
        get() = _notificationMarkAsRead

    /**
     * Records the channel last passed to getNotifications; it is 20 once init has finished.
     */
    var channelTypeId = 0

    /**
     * Holds only the current paging subscription, so the next getNotifications call can dispose
     * it.
     */
    private var notificationsDisposable: Disposable? = null

    var start = 0

    init {
        InjectionProvider.getViewModelInjection().inject(this)
        this.loadChannel()
        this.onEvent(NotificationEvent.LoadNotification())
        this.doUnSeen()
        // getNotifications has already set this to 20 through the default argument; this assigns
        // the same value again.
        channelTypeId = 20
    }


    private fun doUnSeen() {
        val compositeDisposable = this.compositeDisposable
        val single = RxUtils.observeOnMain(
            RxUtils.subscribeOnIo(
                RxUtils.toResource((notificationRepository as NotificationRepository).notificationService.markAllSeen())
            )
        )
        // The result is only logged: the message on SUCCESS, the throwable's message on error.
        // Nothing is posted to any LiveData.
        compositeDisposable.add(
            single.subscribe({ t: Resource<*> ->
                if (t.status == ResourceStatus.SUCCESS) {
                    Logger.log(t.message)
                }
            }) { throwable: Throwable ->
                Logger.log(
                    throwable.message
                )
            })
    }

    private fun loadChannel() {
        compositeDisposable.add(
            subscribeUsing(
                (notificationRepository as NotificationRepository).getNotificationChannel(),
                this._notificationChannelLiveData as MutableLiveData<Resource<Any?>>
            )
        )
    }

    private fun markAsRead(notificationId: Int, itemId: Long) {
        // On completion the itemId, not the notificationId, is posted so the UI can locate its
        // row; the empty error handler drops failures.
        compositeDisposable.add((notificationRepository as NotificationRepository).notificationService.markAsRead(notificationId)
            .compose(IoToMainCompletableTransformer()).subscribe({
                _notificationMarkAsRead.postValue(itemId)
                Logger.log("Success mark as Read for $notificationId")
            }) { })
    }

    /**
     * The default of 20 matches LoadNotification's default channel type.
     */
    fun getNotifications(channelTypeId: Int = 20) {
        this.channelTypeId = channelTypeId

        // Each call replaces the earlier subscription, and errors are swallowed. cachedIn(viewModelScope)
        // keeps the paged data for as long as the view model lives.
        notificationsDisposable?.dispose()
        compositeDisposable.add(
            (notificationRepository as NotificationRepository).getNotifications(
                channelTypeId
            ).cachedIn(viewModelScope)
                .subscribe({ it ->
                    _notificationListLiveData.postValue(it)
                }) {
                }.also { notificationsDisposable = it }
        )
    }

    /**
     * As an expression over a sealed class, this when must cover every subclass, so adding a
     * NotificationEvent will not compile until it gets a branch here.
     */
    fun onEvent(event: NotificationEvent) = when (event) {
        is NotificationEvent.LoadNotification -> getNotifications(event.cannelTypeId)
        is NotificationEvent.LoadChannel -> loadChannel()
        is NotificationEvent.DoUnseen -> doUnSeen()
        is NotificationEvent.MarkAsRead -> markAsRead(event.notificationId, event.itemId)
    }

}

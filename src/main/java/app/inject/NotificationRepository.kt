package app.inject

import app.data.remote.NotificationSource
import app.notification.NotificationApi
import app.util2.Resource
import rx.RxUtils
import io.reactivex.Single
import javax.inject.Inject

class NotificationRepository @Inject constructor(
    val notificationService: NotificationApi
) : RxUtils(0), NotificationSource {
    /**
     * Both calls pass the raw API response through toResource and then wrapResource, so callers
     * get a Resource with a status, not a raw payload.
     */
    override fun getNotificationChannel(): Single<Resource<*>> =
        RxUtils.wrapResource(RxUtils.toResource(notificationService.getNotificationChannel()))
    override fun getNotificationUnRead(): Single<Resource<*>> =
        RxUtils.wrapResource(RxUtils.toResource(notificationService.getNotificationUnread()))
}

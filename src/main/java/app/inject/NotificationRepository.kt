/*
 * Supplies notification data in two forms. Channel and unread results come as Single Resource
 * streams, wrapped like the other repositories. The paged notification list comes as a Flowable of
 * PagingData built from LibraryPageLoader sources, each given the channel id and this repository.
 */
package app.inject

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.rxjava2.flowable
import app.pagination.loader.LibraryPageLoader
import app.data.remote.NotificationSource
import com.bravemex.android.revamp.entity.Notification
import io.reactivex.Flowable
import app.notification.NotificationApi
import app.util2.Resource
import rx.RxUtils
import io.reactivex.Single
import javax.inject.Inject

class NotificationRepository @Inject constructor(
    val notificationService: NotificationApi
) : RxUtils(0), NotificationSource {
    override fun getNotificationChannel(): Single<Resource<*>> =
        RxUtils.wrapResource(RxUtils.toResource(notificationService.getNotificationChannel()))
    override fun getNotificationUnRead(): Single<Resource<*>> =
        RxUtils.wrapResource(RxUtils.toResource(notificationService.getNotificationUnread()))

    /** The pages of the centre's list for one channel (20: every channel), 48 a page. */
    @Suppress("UNCHECKED_CAST")
    fun getNotifications(channelTypeId: Int): Flowable<PagingData<Notification>> = Pager(
        PagingConfig(pageSize = 48, enablePlaceholders = false),
        pagingSourceFactory = { LibraryPageLoader(channelTypeId, this, 0) as PagingSource<Int, Notification> }
    ).flowable
}

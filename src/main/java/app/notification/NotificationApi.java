/*
 * Retrofit interface for notification-centre endpoints. Each call returns an RxJava Single
 * wrapping ApiResponse, except markAsRead, which returns a Completable. Listing pages through
 * start and limit path segments, optionally narrowed by a channel type id. Other calls fetch one
 * notification's detail, channels and unread counts, or mark notifications read or seen.
 */
package app.notification;

import api.ApiResponse;

import com.bravemex.android.revamp.entity.Notification;
import com.bravemex.android.revamp.entity.NotificationChannel;
import com.bravemex.android.revamp.entity.NotificationCount;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NotificationApi {

    /**
     * For example, start 20 and limit 10 request /notif-center/show-all/20/10.
     */
    @GET("/notif-center/show-all/{start}/{limit}")
    Single<ApiResponse<List<Notification>>> getNotifications(@Path("start") int start, @Path("limit") int limit);

    @GET("/notif-center/show-all/{start}/{limit}/{channelTypeId}")
    Single<ApiResponse<List<Notification>>> getNotificationsByChannel(@Path("channelTypeId") int channelTypeId,
                                                                      @Path("start") int start,
                                                                      @Path("limit") int limit);

    /**
     * Without a leading slash this path resolves relative to the base URL's path, while the
     * slash-prefixed paths resolve from the host root.
     */
    @GET("notif-center/show-detail/{notif_id}")
    Single<ApiResponse<Notification>> getNotificationDetail(@Path("notif_id") int notificationId);

    /**
     * FormUrlEncoded sends notif_id as a form field in the request body; the Completable only
     * signals success or error.
     */
    @FormUrlEncoded
    @POST("/notif-center/mark-as-read")
    Completable markAsRead(@Field("notif_id") int notifId);

    @POST("/notif-center/notif-seen")
    Single<ApiResponse<Object>> markAllSeen();

    @GET("/notif-center/channels")
    Single<ApiResponse<List<NotificationChannel>>> getNotificationChannel();

    @GET("/notif-center/unreads")
    Single<ApiResponse<NotificationCount>> getNotificationUnread();
}

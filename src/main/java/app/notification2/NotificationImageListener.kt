/*
 * Coil request listener for the notification detail screen. When a load starts, it gives the
 * activity's imageNotif view a placeholder built from the notification's image width and height,
 * converted through toWidth and toHeight. Cancel, error and success do nothing.
 */
package app.notification2

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bravemex.android.revamp.entity.Notification
import com.bravemex.android.revamp.ui.notification.NotificationDetailActivity
import app.util2.setPlaceholderImage
import app.util.toHeight
import app.util.toWidth

class NotificationImageListener(val activity: NotificationDetailActivity, val notification: Notification) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {
        activity.binding.imageNotif.setPlaceholderImage(activity.binding.imageNotif.context,
            notification.notificationImageWidth.toWidth(),
            notification.notificationImageHeight.toHeight())
    }

    override fun onCancel(request: ImageRequest) {
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
    }
}

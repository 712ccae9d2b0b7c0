package app.pagination.loader

import android.content.Context
import app.inject.NotificationRepository
import app.inject.AlvinorRepository
import app.prefs.PrefsHelper
import rx.RxUtils
import io.reactivex.Single

/**
 * Mode 0 expects a NotificationRepository as source and any other mode a AlvinorRepository. A
 * mismatched source throws ClassCastException on the cast.
 */
class LibraryPageLoader(
    private val libraryId: Int?,
    private val source: Any,
    private val mode: Int,
) : PagedLoader() {

    override fun loadSingle2(page: Int): Single<Any> {
        return when (mode) {
            0 -> {
                val notificationRepository = source as NotificationRepository
                when (libraryId) {
                    // libraryId 20 selects the unfiltered notification list. Any other value is
                    // used as a channel id and must not be null, or the !! throws.
                    20 -> RxUtils.toSingle(RxUtils.mapResponse(
                        notificationRepository.notificationService.getNotifications(page, 48)))
                    else -> RxUtils.toSingle(RxUtils.mapResponse(
                        notificationRepository.notificationService.getNotificationsByChannel(libraryId!!, page, 48)))
                }
            }
            else -> {
                val offset = page * 48
                val alvinorRepository = source as AlvinorRepository
                val context = alvinorRepository.context
                // The shared preferences are created on first use and reused by every later load.
                if (PrefsHelper.preferences == null) {
                    PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                }
                val preferences = PrefsHelper.preferences!!
                // When no label is stored, null is sent.
                val whiteLabel = preferences.getString("white_label", null)
                // The default label is sent as no label
                val label = if (whiteLabel != "bravemex") whiteLabel else null
                RxUtils.toSingle(RxUtils.mapResponse(
                    alvinorRepository.alvinorService.getCollections(libraryId, 48, offset, null, label)))
            }
        }
    }


}

package app.notification2

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.NotificationItemBinding
import coil.ImageLoader
import coil.imageLoader
import com.bravemex.android.revamp.entity.Notification
import notification.NotificationChannelType

/**
 * One row of the notification centre. It keeps its adapter so a click can reach the screen, and
 * the app's image loader for the rows' pictures.
 */
class NotificationViewHolder(
    val adapter: NotificationAdapter,
    val binding: NotificationItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    val imageLoader: ImageLoader = binding.root.context.imageLoader

    companion object {
        /** The small icon before the row's header, one for each channel type. */
        fun bindFilter(imageFilter: ImageView, item: Notification) {
            imageFilter.setImageResource(
                when (item.channelType) {
                    NotificationChannelType.SEND -> android.R.drawable.ic_menu_send
                    NotificationChannelType.TRANSACTION -> android.R.drawable.ic_menu_agenda
                    NotificationChannelType.PROMOTION -> android.R.drawable.btn_star_big_on
                    else -> android.R.drawable.ic_dialog_info
                }
            )
        }
    }
}

// Placeholder until ACC brings app/notification2/NotificationAdapter.kt
package app.notification2

import androidx.recyclerview.widget.RecyclerView

abstract class NotificationAdapter(
    val onClickNotification: OnNotificationClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()

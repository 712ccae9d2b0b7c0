// Placeholder until ACC brings app/notification2/NotificationViewHolder (missing class)
package app.notification2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view)

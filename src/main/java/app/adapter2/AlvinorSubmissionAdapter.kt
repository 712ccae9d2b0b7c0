/*
 * Lists AlvinorSubmission entries as setting rows that show the library name and, on the right, a
 * refresh icon with the waiting-day count. Callers assign data directly; the adapter sends no
 * change notification when data is replaced.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AlvinorSettingItemBinding
import com.bravemex.android.R
import com.bravemex.android.revamp.model.AlvinorSubmission

class AlvinorSubmissionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data = listOf<AlvinorSubmission>()

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AlvinorSettingItemBinding.inflate(inflater, parent)
        return ItemBindingHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ItemBindingHolder
        val item = data[position]
        with(h.binding){
            textMemberPermission.text = item.libraryName
            imageRight.setImageResource(R.drawable.round_refresh_36)
            textRight.apply {
                // The value is converted to a string because, if waitingDays is an Int, setText
                // would otherwise read it as a string resource id.
                text = item.waitingDays.toString()
                visibility = View.VISIBLE
            }
        }
    }
}

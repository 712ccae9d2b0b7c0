/*
 * Holds the approval member binding and toggles the date header; GONE also frees the header's
 * space, so rows without a header close up.
 */
package app.adapter2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemApprovalMemberBinding

class ApprovalMemberViewHolder(val binding: ItemApprovalMemberBinding) : RecyclerView.ViewHolder(binding.root) {
    fun setHeader(isHeader: Boolean){
        binding.textHeader.visibility = if (isHeader) View.VISIBLE else View.GONE
    }
}

/*
 * Shows approval members grouped by date, with a header line (date and list count) above the first
 * member of each date. onCreateViewHolder binds the four text views by id by hand and throws if
 * any is missing. onBindViewHolder fills the texts and asks ApprovalMemberViewHolder to show or
 * hide the header. Row clicks go through ItemClickHandler, which receives the adapter, the bound
 * position and code 0.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemApprovalMemberBinding
import app.util2.setOnSafeClickListener
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.ApprovalMember

class ApprovalMemberAdapter(
    val onClick: (ApprovalMember) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is read by position at bind time and replaced or filled by callers; the adapter
     * itself never changes it.
     */
    var data: ArrayList<ApprovalMember> = arrayListOf()
    
    override fun getItemCount(): Int {
        return data.size
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_approval_member,
            parent, false
        )
        // missingId follows each lookup in turn, so the exception names the first id that is
        // absent.
        var missingId = R.id.text_department
        val textDepartment = ViewBindings.findChildViewById<TextView>(view, R.id.text_department)
        if (textDepartment != null) {
            missingId = R.id.text_header
            val textHeader = ViewBindings.findChildViewById<TextView>(view, R.id.text_header)
            if (textHeader != null) {
                missingId = R.id.text_name
                val textName = ViewBindings.findChildViewById<TextView>(view, R.id.text_name)
                if (textName != null) {
                    missingId = R.id.text_nip
                    val textNip = ViewBindings.findChildViewById<TextView>(view, R.id.text_nip)
                    if (textNip != null) {
                        val binding = ItemApprovalMemberBinding(
                            view as ConstraintLayout,
                            textDepartment, textHeader, textName, textNip
                        )
                        return ApprovalMemberViewHolder(binding)
                    }
                }
            }
        }
        // This is reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ApprovalMemberViewHolder).binding
        // A header marks each run of equal dates among neighbours, so members with the same date
        // share one header only if they are adjacent; for example, dates X, X, Y give headers at
        // positions 0 and 2.
        val it = data[position]
        binding.also { b ->
            b.textHeader.text = "${it.date} (${it.listCount})"
            b.textDepartment.text = it.department
            b.textName.text = it.fullname
            b.textNip.text = it.identifyNo
        }
        // The date header is shown on the first item and wherever the date changes
        holder.setHeader(position <= 0 || data[position - 1].date != data[position].date)
        // The handler keeps the position from this bind, together with code 0.
        holder.itemView.setOnSafeClickListener(ItemClickHandler(this, position, 0))
    }
}

/*
 * A RecyclerView adapter that shows each VoucherYearbook title in an inflated item view. The rows
 * come from the mutable data list. Each bind attaches a new IndexedClickListener that carries the
 * adapter, the bound position and 1, so a click is reported by the position the row had when it
 * was bound.
 */
package app.voucher.yearbook

import androidx.recyclerview.widget.RecyclerView
import app.binding.VoucherYearbookItemBinding
import app.core.Utils2
import app.alvinor.member.IndexedClickListener
import com.bravemex.android.revamp.entity.VoucherYearbook
import android.view.ViewGroup
import java.util.ArrayList

class VoucherYearbookAdapter(val listener: AddVoucherFragmentCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The item count reads this list directly, so after changing it a caller must notify the
     * adapter before the rows update.
     */
    var data = ArrayList<VoucherYearbook>()
    override fun getItemCount(): Int {
        return this.data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindingViewHolder
        viewHolder.binding.textName.text = (this.data[position]).title
        viewHolder.binding.buttonDetail.setOnClickListener(
            IndexedClickListener(
                this,
                position,
                1
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            VoucherYearbookItemBinding.inflate(
                Utils2.inflateLayout(
                    parent, "parent"
                )
            )
        )
    }
}

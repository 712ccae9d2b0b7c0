/*
 * Lists library memberships by library name and reports a tapped row through onclick.
 * onBindViewHolder reads data by position and getItemCount reports its size.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AlvinorSettingItemBinding
import app.util2.setOnSafeClickListener
import com.bravemex.android.revamp.model.AlvinorMemberShip

class LibraryMembershipAdapter(
    val onclick: (AlvinorMemberShip) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning data does not notify the adapter, so the caller must call a notify method after
     * replacing it.
     */
    var data: List<AlvinorMemberShip> = emptyList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as PagerBindingHolder).binding
        val item = data[position]
        val title = item.libraryName

        binding.textMemberPermission.text = title

        // The listener captures the bound item, so a tap reports the membership shown at bind
        // time.
        binding.root.setOnSafeClickListener { onclick(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AlvinorSettingItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return PagerBindingHolder(this, binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}

/*
 * Lists OptionValue entries as checkable rows and reports each toggle through onCheckedChange.
 * onCreateViewHolder binds the checkbox and name by id by hand and throws if either is missing.
 * onBindViewHolder sets the checked state from item.selected and only afterwards attaches a fresh
 * OptionCheckedChangeListener for the row's position.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.CheckableItemBinding
import com.google.android.material.checkbox.MaterialCheckBox
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.OptionValue

class OptionGroupAdapter(
    val onCheckedChange: (Boolean, OptionValue) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: List<OptionValue> = listOf()
    var selectedGroup = 0

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_group_alvinor, parent, false
        )
        // missingId follows each lookup, so the exception names the first id that is absent.
        var missingId = R.id.checkbox
        val checkBox = ViewBindings.findChildViewById<MaterialCheckBox>(view, R.id.checkbox)
        if (checkBox != null) {
            missingId = R.id.text_name
            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.text_name)
            if (textView != null) {
                val binding = CheckableItemBinding(view as ConstraintLayout, checkBox, textView)
                return TitleBindingHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as TitleBindingHolder
        val item = data[position]
        h.binding.checkBox.apply {
            // The old listener is removed first, so that setting isChecked on a recycled row does
            // not fire the previous row's listener and report a change the user never made.
            setOnCheckedChangeListener(null)
            isChecked = item.selected
            // isSelected mirrors the checked state, so any state_selected styling follows it.
            isSelected = item.selected
        }
        h.binding.textView.text = item.text
        h.binding.checkBox.apply {
            // Nothing here writes a toggle back to item.selected; a later rebind shows whatever
            // selected holds at that time.
            setOnCheckedChangeListener(OptionCheckedChangeListener(this@OptionGroupAdapter, position))
        }
    }
}

/*
 * Shows a list of strings, one per row, each in the single text view of a layout held by a
 * SimpleBindingHolder.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.TextCardBinding
import com.bravemex.android.R

class MemberHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the RecyclerView asks for the item count, since reading an unset
     * lateinit property throws UninitializedPropertyAccessException. Replacing it later also needs
     * a notify call.
     */
    lateinit var data: List<String>

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as SimpleBindingHolder).binding
        val item = data[position]
        binding.message.text = item
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_alvinor_history_member, parent, false)
        // A layout without the text view fails here, and the message names that resource.
        val label = ViewBindings.findChildViewById<TextView>(view, R.id.text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.text)
            )
        val binding = TextCardBinding(view as ConstraintLayout, label)
        return SimpleBindingHolder(binding)
    }
}

/*
 * Shows history entries, each as a label and a bulleted list of activities, diffed by a callback
 * the caller supplies. onCreateViewHolder checks the two text views into a TwoTextBinding inside a
 * HeaderBindingHolder, and onBindViewHolder fills them.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.TwoTextBinding
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.AlvinorHistory

class HistoryAdapter(
    config: DiffUtil.ItemCallback<AlvinorHistory>
) : ListAdapter<AlvinorHistory, RecyclerView.ViewHolder>(config) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as HeaderBindingHolder).binding
        val item = getItem(position)

        // A null item or label clears the label text instead of failing.
        binding.text2.text = item?.label
        val activities = item?.activities
        // Each activity becomes its own line with a dash prefix and a trailing newline, so
        // ["Read", "Return"] gives "- Read\n- Return\n". A null list leaves the text empty.
        val builder = StringBuilder()
        if (activities != null) {
            for (activity in activities) {
                builder.append("- ")
                builder.append(activity)
                builder.append('\n')
            }
        }
        binding.text1.text = builder
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_alvinor_history, parent, false)
        // missingId follows the lookups, so the exception names whichever of text_list_history or
        // text_year is absent first.
        var missingId = R.id.text_list_history
        val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.text_list_history)
        if (firstText != null) {
            missingId = R.id.text_year
            val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.text_year)
            if (secondText != null) {
                val binding = TwoTextBinding(view as ConstraintLayout, firstText, secondText)
                return HeaderBindingHolder(binding)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}

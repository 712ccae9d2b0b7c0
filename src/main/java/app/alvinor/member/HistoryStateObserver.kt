/*
 * Observes history-screen resources: type 0 fills the option spinner from the loaded options, and
 * any other type drives the history list, its empty placeholder and error toasts. Every value must
 * be a Resource, and the status ordinal picks the branch; ordinals with no work leave the views
 * alone.
 */
package app.alvinor.member

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import app.util2.Resource
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.AlvinorHistoryActivityOption
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingHistoryActivity

class HistoryStateObserver(
    val activity: AlvinorSettingHistoryActivity,
    val type: Int
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // The cast runs before the type switch, so both types throw on a null or non-Resource
        // value.
        val resource = value as Resource<*>
        when (type) {
            0 -> {
                when (resource.status.ordinal) {
                    0 -> {
                        // Fill the option spinner only once
                        if (activity.binding.spinner.adapter == null) {
                            // A null option list gives an empty spinner, and later emissions never
                            // replace the options because the adapter check above then fails.
                            val options = (resource.data as List<AlvinorHistoryActivityOption>?)
                                ?.map { it.optionText }
                                ?.toMutableList()
                                ?: listOf()
                            activity.binding.spinner.adapter = ArrayAdapter(
                                activity.context,
                                R.layout.custom_simple_spinner_item,
                                options).also {
                                it.setDropDownViewResource(R.layout.custom_simple_spinner_item)
                            }
                        }
                    }
                    1, 2, 3 -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                when (resource.status.ordinal) {
                    0 -> {
                        // A null list counts as non-empty here: the placeholder hides and the list
                        // shows. An empty list shows the placeholder and hides the list.
                        activity.binding.emptyHolder.visibility = if ((resource.data as List<*>?)?.isEmpty() == true) View.VISIBLE else View.GONE
                        activity.binding.recyclerviewHistory.visibility = if ((resource.data as List<*>?)?.isEmpty() == true) View.GONE else View.VISIBLE
                        // The adapter is attached again on every ordinal-0 emission, before
                        // submitList hands it the new list.
                        activity.binding.recyclerviewHistory.adapter = activity.adapter
                        activity.adapter.submitList(resource.data as List<Nothing>?)
                    }
                    // Ordinal 1 updates only the placeholder and shows the resource message in a
                    // long toast, leaving the list as it was.
                    1 -> {
                        activity.binding.emptyHolder.visibility = if ((resource.data as List<*>?)?.isEmpty() == true) View.VISIBLE else View.GONE
                        Toast.makeText(activity.context, resource.message, Toast.LENGTH_LONG).show()
                    }
                    2 -> {
                        activity.binding.emptyHolder.visibility = View.GONE
                    }
                    3 -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

    }
}

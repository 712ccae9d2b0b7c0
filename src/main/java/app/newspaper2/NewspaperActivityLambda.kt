/*
 * Dispatches a callback value to a NewspaperActivity handler chosen by kind. Kinds 0 and 2 take a
 * View and kind 1 a nullable Boolean. Kinds 3 and 4 ignore the value, and every other kind,
 * negatives included, treats it as a list of categories.
 */
package app.newspaper2

import android.view.View
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperActivity
import z5.w_2

// One class serving several activity callbacks; kind selects which one runs.
internal class NewspaperActivityLambda(
    private val activity: NewspaperActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                NewspaperActivity.onLeftDrawerOpenClick(activity, value as View?)
            }

            1 -> {
                NewspaperActivity.updateToTopButton(activity, value as Boolean?)
            }

            2 -> {
                NewspaperActivity.onToTopClicked(activity, value as View?)
            }

            3 -> {
                NewspaperActivity.hideToTopButton(activity)
            }

            4 -> {
                NewspaperActivity.hideToTopButtonOnCategory(activity)
            }

            else -> {
                // The generic cast is unchecked, so elements are only checked as Category when
                // they are read.
                val categories = value as List<Category>
                // An empty list leaves the adapter and its stored ids untouched.
                if (categories.isNotEmpty()) {
                    // Store the chosen category's id at the adapter's current index, then show the list
                    val adapter = activity.categoryAdapter
                    val id = (w_2.y0(categories) as Category).id
                    adapter.categoryIds[adapter.currentIndex] = id
                    adapter.submitList(categories)
                }
            }
        }
    }
}

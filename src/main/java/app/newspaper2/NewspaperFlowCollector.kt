/*
 * Routes flow emissions to the fragment's view model. Kind 0 expects a non-null Category for
 * setNewCategory, and any other kind a nullable Date for setSelectedDate, so a null category
 * throws.
 */
package app.newspaper2

import kotlinx.coroutines.flow.FlowCollector
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperFragment
import java.util.Date

internal class NewspaperFlowCollector(
    private val fragment: NewspaperFragment,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                fragment.viewModel.setNewCategory(value as Category)
            }

            else -> {
                fragment.viewModel.setSelectedDate(value as Date?)
            }
        }
    }
}

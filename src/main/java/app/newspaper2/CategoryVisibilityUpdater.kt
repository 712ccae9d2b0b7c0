/*
 * Syncs the header row's visibility with the view model's current timeline category: the row is
 * hidden for id 0 and shown otherwise.
 */
package app.newspaper2

import kotlinx.coroutines.CoroutineScope
import androidx.core.view.isVisible
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperActivity

internal class CategoryVisibilityUpdater(
    private val activity: NewspaperActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val layout = NewspaperActivity.bindingOf(activity).zineCategoryLayout
        // Throws if the value is null or not a Category.
        val category = activity.viewModel.timelineCategory.value as Category
        layout.isVisible = category.id != 0L
    }
}

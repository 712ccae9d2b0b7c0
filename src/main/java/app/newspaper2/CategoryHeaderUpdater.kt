/*
 * Shows the category header row only when the category id is nonzero, and sets its path text to
 * the title even when the row is hidden, e.g. for id 0.
 */
package app.newspaper2

import kotlinx.coroutines.CoroutineScope
import androidx.core.view.isVisible
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperActivity

internal class CategoryHeaderUpdater(
    private val activity: NewspaperActivity,
    private val category: Category
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NewspaperActivity.bindingOf(activity).zineCategoryLayout.isVisible = category.id != 0L
        NewspaperActivity.bindingOf(activity).zineCategoryPath.text = category.title
    }
}

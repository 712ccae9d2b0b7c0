// Placeholder until NEWS brings app.newspaper.NewspaperCategoryTask (the category change NewspaperActivity runs in its lifecycle scope)
package app.newspaper

import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class NewspaperCategoryTask(val activity: NewspaperActivity, val category: Category, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}

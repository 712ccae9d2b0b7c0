/*
 * Starts category collection in the fragment's view lifecycle scope, so it stops when the view is
 * destroyed. invoke returns without waiting, and viewLifecycleOwner throws if no view exists.
 */
package app.newspaper2

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperFragment

internal class ViewLifecycleCategoryCollector(
    private val fragment: NewspaperFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val owner = fragment.viewLifecycleOwner
        owner.lifecycleScope.launch(block = TimelineCategoryFragmentCollector(fragment))
    }
}

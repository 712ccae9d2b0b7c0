/*
 * Returns the activity's view model store for branches 0, 3 through 27, its default creation
 * extras for 1, 4 through 28, and its default provider factory for any other value.
 */
package ui.alvinor.queue

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

class ViewModelProviderAccessor(
    val owner: ComponentActivity,
    val branch: Int,
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        val activity = owner
        when (branch) {
            0, 3, 6, 9, 12, 15, 18, 21, 24, 27 -> return activity.viewModelStore
            1, 4, 7, 10, 13, 16, 19, 22, 25, 28 -> return activity.defaultViewModelCreationExtras
            else -> return activity.defaultViewModelProviderFactory
        }
    }
}

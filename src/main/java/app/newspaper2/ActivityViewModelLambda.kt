/*
 * Returns the activity's view-model creation extras for kinds 0, 3, …, 27, its factory for 1, 4,
 * …, 28, and its store for every other kind, e.g. 2 or 30.
 */
package app.newspaper2

import androidx.activity.ComponentActivity

internal class ActivityViewModelLambda(
    private val owner: ComponentActivity,
    private val kind: Int
) :
    () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0, 3, 6, 9, 12, 15, 18, 21, 24, 27 -> {
                owner.defaultViewModelCreationExtras
            }

            1, 4, 7, 10, 13, 16, 19, 22, 25, 28 -> {
                owner.defaultViewModelProviderFactory
            }

            else -> {
                owner.viewModelStore
            }
        }
    }
}

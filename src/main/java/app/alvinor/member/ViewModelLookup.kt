/*
 * Returns one piece of the activity's view-model setup: for types 0–29, type mod 3 of 0 gives its
 * store and 1 gives its creation extras; every other type gives the provider factory.
 */
package app.alvinor.member

import androidx.activity.ComponentActivity

class ViewModelLookup(
    val owner: ComponentActivity,
    val type: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0, 3, 6, 9, 12, 15, 18, 21, 24, 27 -> owner.viewModelStore
            1, 4, 7, 10, 13, 16, 19, 22, 25, 28 -> owner.defaultViewModelCreationExtras
            else -> owner.defaultViewModelProviderFactory
        }
    }
}

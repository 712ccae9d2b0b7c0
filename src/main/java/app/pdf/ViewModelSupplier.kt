/*
 * Returns, on each invoke, one of three values read from the activity at that moment, picked by
 * arrayIndex: its default ViewModel provider factory, its ViewModelStore or its default
 * CreationExtras. The unchecked cast means T must match the value that the index selects.
 */
package app.pdf

import androidx.activity.ComponentActivity

class ViewModelSupplier<T>(
    val arg: ComponentActivity,
    val arrayIndex: Int
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // Up to 20 the choice follows arrayIndex % 3 (0 factory, 1 store, 2 extras); from 21 it
        // shifts, so 21 gives the store and 23 the factory, and any index above 27 or below 0
        // gives the extras.
        val factory = when (arrayIndex) {
            0 -> arg.defaultViewModelProviderFactory
            1 -> arg.viewModelStore
            2 -> arg.defaultViewModelCreationExtras
            3 -> arg.defaultViewModelProviderFactory
            4 -> arg.viewModelStore
            5 -> arg.defaultViewModelCreationExtras
            6 -> arg.defaultViewModelProviderFactory
            7 -> arg.viewModelStore
            8 -> arg.defaultViewModelCreationExtras
            9 -> arg.defaultViewModelProviderFactory
            10 -> arg.viewModelStore
            11 -> arg.defaultViewModelCreationExtras
            12 -> arg.defaultViewModelProviderFactory
            13 -> arg.viewModelStore
            14 -> arg.defaultViewModelCreationExtras
            15 -> arg.defaultViewModelProviderFactory
            16 -> arg.viewModelStore
            17 -> arg.defaultViewModelCreationExtras
            18 -> arg.defaultViewModelProviderFactory
            19 -> arg.viewModelStore
            20 -> arg.defaultViewModelCreationExtras
            21 -> arg.viewModelStore
            22 -> arg.defaultViewModelCreationExtras
            23 -> arg.defaultViewModelProviderFactory
            24 -> arg.viewModelStore
            25 -> arg.defaultViewModelCreationExtras
            26 -> arg.defaultViewModelProviderFactory
            27 -> arg.viewModelStore
            else -> arg.defaultViewModelCreationExtras
        }
        return factory as T
    }
}

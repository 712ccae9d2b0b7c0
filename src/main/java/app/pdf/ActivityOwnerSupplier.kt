/*
 * Supplies, on each call, either a piece of the host activity's ViewModel setup (its store,
 * default creation extras or default factory) or the fragment itself, picked by an integer mode
 * fixed at construction. The activity is looked up again on every call through requireActivity, so
 * the activity branches must only run while the fragment is attached; otherwise requireActivity
 * throws IllegalStateException.
 */
package app.pdf

import androidx.fragment.app.Fragment

class ActivityOwnerSupplier(
    private val fragment: Fragment,
    // Selects which activity-scoped value (or the fragment itself) is supplied
    private val mode: Int
) : Function0<Any> {
    override fun invoke(): Any {
        // Modes 0 to 11, 13 to 15 and 18 to 28 cycle through store, extras, factory in that order,
        // while 12, 16 and 17 return the fragment itself. For example, mode 13 gives
        // viewModelStore and mode 28 gives the creation extras. Any other value, including 29 and
        // negatives, falls through to the default factory.
        return when (mode) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            5 -> fragment.requireActivity().defaultViewModelProviderFactory
            6 -> fragment.requireActivity().viewModelStore
            7 -> fragment.requireActivity().defaultViewModelCreationExtras
            8 -> fragment.requireActivity().defaultViewModelProviderFactory
            9 -> fragment.requireActivity().viewModelStore
            10 -> fragment.requireActivity().defaultViewModelCreationExtras
            11 -> fragment.requireActivity().defaultViewModelProviderFactory
            // Only modes 12, 16 and 17 skip requireActivity, so only they still work when the
            // fragment has no activity.
            12 -> fragment
            13 -> fragment.requireActivity().viewModelStore
            14 -> fragment.requireActivity().defaultViewModelCreationExtras
            15 -> fragment.requireActivity().defaultViewModelProviderFactory
            16 -> fragment
            17 -> fragment
            18 -> fragment.requireActivity().viewModelStore
            19 -> fragment.requireActivity().defaultViewModelCreationExtras
            20 -> fragment.requireActivity().defaultViewModelProviderFactory
            21 -> fragment.requireActivity().viewModelStore
            22 -> fragment.requireActivity().defaultViewModelCreationExtras
            23 -> fragment.requireActivity().defaultViewModelProviderFactory
            24 -> fragment.requireActivity().viewModelStore
            25 -> fragment.requireActivity().defaultViewModelCreationExtras
            26 -> fragment.requireActivity().defaultViewModelProviderFactory
            27 -> fragment.requireActivity().viewModelStore
            28 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}

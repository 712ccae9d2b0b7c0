/*
 * Maps kind to a view-model input for the fragment: its host activity's store, creation extras or
 * factory, or the fragment itself for kinds 9, 13 and 23.
 */
package app.newspaper2

import androidx.fragment.app.Fragment

internal class FragmentViewModelLambda(
    private val fragment: Fragment,
    private val kind: Int
) :
    () -> Any {
    override fun invoke(): Any {
        // requireActivity throws when the fragment is not attached, for every kind except 9, 13
        // and 23.
        return when (kind) {
            0, 3, 6, 10, 14, 17, 20, 24, 27 -> {
                fragment.requireActivity().viewModelStore
            }

            1, 4, 7, 11, 15, 18, 21, 25, 28 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            9, 13, 23 -> {
                fragment
            }

            else -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}

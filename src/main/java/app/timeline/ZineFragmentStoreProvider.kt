/*
 * Returns, by kind, one input for a view model lookup. Kinds 0, 4, 7, 10 and 14 give the host
 * activity's ViewModelStore. Kinds 1, 5, 8, 11 and 15 give its default creation extras, and 2, 6,
 * 9, 12 and 16 give its default factory. Kinds 3, 13 and 17, and any other kind, give the fragment
 * itself. The activity kinds call requireActivity, which throws IllegalStateException while the
 * fragment is not attached.
 */
package app.timeline

import androidx.fragment.app.Fragment

class ZineFragmentStoreProvider(
    private val fragment: Fragment,
    private val kind: Int
): () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment
            4 -> fragment.requireActivity().viewModelStore
            5 -> fragment.requireActivity().defaultViewModelCreationExtras
            6 -> fragment.requireActivity().defaultViewModelProviderFactory
            7 -> fragment.requireActivity().viewModelStore
            8 -> fragment.requireActivity().defaultViewModelCreationExtras
            9 -> fragment.requireActivity().defaultViewModelProviderFactory
            10 -> fragment.requireActivity().viewModelStore
            11 -> fragment.requireActivity().defaultViewModelCreationExtras
            12 -> fragment.requireActivity().defaultViewModelProviderFactory
            13 -> fragment
            14 -> fragment.requireActivity().viewModelStore
            15 -> fragment.requireActivity().defaultViewModelCreationExtras
            16 -> fragment.requireActivity().defaultViewModelProviderFactory
            17 -> fragment
            else -> fragment
        }
    }

}

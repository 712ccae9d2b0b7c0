/*
 * Supplies one of three ViewModel-related objects from the fragment's host activity, picked by an
 * integer kind, as a no-argument function value. Kinds 0, 3, 6, 11, 14, 17, 21 and 26 give the
 * ViewModelStore. Kinds 1, 4, 7, 12, 15, 18, 22 and 27 give the default CreationExtras. Kinds 2,
 * 5, 8, 13, 16, 19, 23 and 28 give the default ViewModelProvider.Factory. Nothing is cached, so
 * every call reads the activity again.
 */
package app.alvinor.listener

import androidx.fragment.app.Fragment

class ActivityStoreProvider(
    val fragment: Fragment,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Every branch goes through requireActivity, which throws IllegalStateException when the
        // fragment has no activity, so invoke must only run while the fragment is attached.
        if (kind == 0) return fragment.requireActivity().viewModelStore
        else if (kind == 1) return fragment.requireActivity().defaultViewModelCreationExtras
        else if (kind == 2) return fragment.requireActivity().defaultViewModelProviderFactory
        else if (kind == 3) return fragment.requireActivity().viewModelStore
        else if (kind == 4) return fragment.requireActivity().defaultViewModelCreationExtras
        else if (kind == 5) return fragment.requireActivity().defaultViewModelProviderFactory
        else if (kind == 6) return fragment.requireActivity().viewModelStore
        else if (kind == 7) return fragment.requireActivity().defaultViewModelCreationExtras
        else if (kind == 8) return fragment.requireActivity().defaultViewModelProviderFactory
        else if (kind == 11) return fragment.requireActivity().viewModelStore
        else if (kind == 12) return fragment.requireActivity().defaultViewModelCreationExtras
        else if (kind == 13) return fragment.requireActivity().defaultViewModelProviderFactory
        else if (kind == 14) return fragment.requireActivity().viewModelStore
        else if (kind == 15) return fragment.requireActivity().defaultViewModelCreationExtras
        else if (kind == 16) return fragment.requireActivity().defaultViewModelProviderFactory
        else if (kind == 17) return fragment.requireActivity().viewModelStore
        else if (kind == 18) return fragment.requireActivity().defaultViewModelCreationExtras
        else if (kind == 19) return fragment.requireActivity().defaultViewModelProviderFactory
        else if (kind == 21) return fragment.requireActivity().viewModelStore
        else if (kind == 22) return fragment.requireActivity().defaultViewModelCreationExtras
        else if (kind == 23) return fragment.requireActivity().defaultViewModelProviderFactory
        else if (kind == 26) return fragment.requireActivity().viewModelStore
        else if (kind == 27) return fragment.requireActivity().defaultViewModelCreationExtras
        else if (kind == 28) return fragment.requireActivity().defaultViewModelProviderFactory
        // Reached for kinds 9, 10, 20, 24 and 25, for negative kinds and for kinds above 28. For
        // example, kind 9 returns the Fragment object itself rather than an activity member.
        return fragment
    }
}

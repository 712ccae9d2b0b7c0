// Placeholder until LIB brings com/bravemex/android/revamp/ui/library/fragment/deletelibrary/LibraryDeleteBottomSheetFragment.kt
package com.bravemex.android.revamp.ui.library.fragment.deletelibrary;

public class LibraryDeleteBottomSheetFragment extends androidx.fragment.app.DialogFragment {
}

// Placeholder until LIB brings com/bravemex/android/revamp/ui/library/fragment/librarydownload/LibraryDownloadFragment.kt
package com.bravemex.android.revamp.ui.library.fragment.librarydownload;

public class LibraryDownloadFragment extends androidx.fragment.app.Fragment {
}

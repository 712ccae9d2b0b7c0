// Placeholder until LIB brings src/main/java/com/bravemex/android/revamp/ui/library/fragment/pustaka/newspaper/librarynewspaperdownload/LibraryNewspaperDownloadActivity.kt
package com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperdownload;

public class LibraryNewspaperDownloadActivity extends app.ui.base.BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public app.library4.LibraryAdapter adapterData;
    public boolean isAllLoaded;

    public androidx.viewbinding.ViewBinding getBinding() {
        return null;
    }
}

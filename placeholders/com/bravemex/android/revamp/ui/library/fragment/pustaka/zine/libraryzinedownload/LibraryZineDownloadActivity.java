// Placeholder until LIB brings src/main/java/com/bravemex/android/revamp/ui/library/fragment/pustaka/zine/libraryzinedownload/LibraryZineDownloadActivity.kt
package com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinedownload;

public class LibraryZineDownloadActivity extends app.ui.base.BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public app.library4.LibraryAdapter adapterData;
    public boolean isLoadingMore;

    public androidx.viewbinding.ViewBinding getBinding() {
        return null;
    }
}

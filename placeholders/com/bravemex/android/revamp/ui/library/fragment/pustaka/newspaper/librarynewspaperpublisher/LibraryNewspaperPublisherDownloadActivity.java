// Placeholder until LIB brings src/main/java/com/bravemex/android/revamp/ui/library/fragment/pustaka/newspaper/librarynewspaperpublisher/LibraryNewspaperPublisherDownloadActivity.kt
package com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperpublisher;

public class LibraryNewspaperPublisherDownloadActivity extends app.ui.base.BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public app.library4.PublisherAdapter adapterData;

    public androidx.viewbinding.ViewBinding getBinding() {
        return null;
    }
}

// Placeholder until LIB brings src/main/java/com/bravemex/android/revamp/ui/library/fragment/pustaka/zine/libraryzinepublisher/LibraryZinePublisherDownloadActivity.kt
package com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinepublisher;

public class LibraryZinePublisherDownloadActivity extends app.ui.base.BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public app.library4.PublisherAdapter adapterData;
}

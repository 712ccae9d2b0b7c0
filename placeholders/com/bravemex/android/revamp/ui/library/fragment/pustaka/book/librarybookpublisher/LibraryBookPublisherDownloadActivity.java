// Placeholder until LIB brings src/main/java/com/bravemex/android/revamp/ui/library/fragment/pustaka/book/librarybookpublisher/LibraryBookPublisherDownloadActivity.kt
package com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookpublisher;

public class LibraryBookPublisherDownloadActivity extends app.ui.base.BaseActivity {
    public static final int STABLE_FLAG = 0;

    public androidx.viewbinding.ViewBinding getBinding() {
        return null;
    }
    public Binding binding;
    public Object presenter;
    public static class Binding {
        public androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    }
}

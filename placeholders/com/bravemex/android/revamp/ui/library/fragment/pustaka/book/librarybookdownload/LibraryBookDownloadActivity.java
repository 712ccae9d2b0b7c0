// Placeholder until LIB brings src/main/java/com/bravemex/android/revamp/ui/library/fragment/pustaka/book/librarybookdownload/LibraryBookDownloadActivity.kt
package com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookdownload;

public class LibraryBookDownloadActivity extends app.ui.base.BaseActivity {
    public static final int FIRST_PAGE = 0;
    public app.library4.LibraryAdapter adapterData;
    public boolean isEmptyState;

    public androidx.viewbinding.ViewBinding getBinding() {
        return null;
    }
    public app.binding.LibraryDownloadBinding binding;
    public Object presenter;
    public com.bravemex.android.revamp.entity.Publisher publisher;
    public int page;
    public boolean emptyState;
    public int categoryItems;
    public int categorySerial;
}

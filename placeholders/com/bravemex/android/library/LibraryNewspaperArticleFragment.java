// Placeholder until LIB brings com/bravemex/android/library/LibraryNewspaperArticleFragment.java
package com.bravemex.android.library;

public class LibraryNewspaperArticleFragment extends androidx.fragment.app.Fragment {
    public int offset;
    public boolean hasMore;
    public boolean loading;
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public android.view.View loadingBottom;
    public android.view.View toTopButton;
    public android.os.Handler handler;
    public app.callbacks.ViewActionRunnable loadTask;

    public final void loadPage(int offset) {
    }
}

// Placeholder until LIB brings com/bravemex/android/library/LibraryNewspaperArticleFragment.java
package com.bravemex.android.library;

public class LibraryNewspaperArticleFragment extends androidx.fragment.app.Fragment {
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public android.view.View toTopButton;
    public android.os.Handler handler;
    public app.callbacks.ViewActionRunnable loadTask;
}

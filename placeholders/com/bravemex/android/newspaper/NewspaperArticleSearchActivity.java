// Placeholder until NEWS brings com/bravemex/android/newspaper/NewspaperArticleSearchActivity.kt
package com.bravemex.android.newspaper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import java.util.ArrayList;

public class NewspaperArticleSearchActivity extends app.ui.base.BaseOfflineActivity {
    public com.google.android.material.floatingactionbutton.FloatingActionButton toTopButton;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter<?> adapter;
    public String keyword = "";
    public final ArrayList<Object> searchResults = new ArrayList<>();

    public final void loadSearchPage(int offset) {
    }
}

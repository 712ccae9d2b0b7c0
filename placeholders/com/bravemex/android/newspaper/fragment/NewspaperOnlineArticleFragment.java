// Placeholder until NEWS brings com/bravemex/android/newspaper/fragment/NewspaperOnlineArticleFragment.java
package com.bravemex.android.newspaper.fragment;

public class NewspaperOnlineArticleFragment extends androidx.fragment.app.Fragment {
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public android.view.View toTopView;
    public com.bravemex.android.newspaper.NewspaperOnlineActivity activity;
    public com.bravemex.android.newspaper.fragment.NewspaperOnlineFragment parentOnlineFragment;
    public android.os.Handler handler;
    public com.bravemex.android.newspaper.NewspaperOnlineActivity onlineActivity;
    public app.callbacks.ViewActionRunnable refreshTask;

    public final void loadPage(int page) {
    }
}

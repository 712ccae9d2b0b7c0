// Placeholder until ZINE brings com/bravemex/android/zine/fragment/ZineFragmentArticle.java
package com.bravemex.android.zine.fragment;

public class ZineFragmentArticle extends androidx.fragment.app.Fragment {
    public app.calvanix.ZineArticleAdapter adapter;

    public void reloadData() {
    }
}

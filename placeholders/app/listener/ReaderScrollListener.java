// Placeholder until HUB brings app/listener/ReaderScrollListener.java
package app.listener;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public final class ReaderScrollListener extends RecyclerView.OnScrollListener {
    public ReaderScrollListener(Fragment fragment, int threshold, int mode) {
    }

    public ReaderScrollListener(android.app.Activity act) {
    }

    public ReaderScrollListener(com.bravemex.android.zine.fragment.ZineFragment frag) {
    }

    public ReaderScrollListener(com.bravemex.android.zine.fragment.ZineFragmentArticle frag, int intersection) {
    }
}

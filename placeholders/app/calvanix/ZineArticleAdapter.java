// Placeholder until ZINE brings app/calvanix/ZineArticleAdapter.java
package app.calvanix;

public abstract class ZineArticleAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public java.util.List items;
    public androidx.fragment.app.Fragment fragment;
}

// Placeholder until P2 brings app/catalog/ui/ZineGridAdapter.java
package app.catalog.ui;

public abstract class ZineGridAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public boolean isHeader(int position) {
        return false;
    }
}

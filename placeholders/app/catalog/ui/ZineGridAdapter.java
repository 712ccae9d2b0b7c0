// Placeholder until P2 brings app/catalog/ui/ZineGridAdapter.java
package app.catalog.ui;

import android.app.Activity;

public abstract class ZineGridAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final Activity activity;

    public ZineGridAdapter(Activity parentActivity) {
        this.activity = parentActivity;
    }
    public boolean isHeader(int position) {
        return false;
    }
}

// Placeholder until P2 brings app/catalog/ui/ZineGridAdapter.java
package app.catalog.ui;

import android.app.Activity;

public final class ZineGridAdapter {
    public final Activity activity;

    public ZineGridAdapter(Activity parentActivity) {
        this.activity = parentActivity;
    }
}

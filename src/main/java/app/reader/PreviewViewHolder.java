/*
 * Caches a preview row's container, thumbnail and page label views for recycling.
 */
package app.reader;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class PreviewViewHolder {

    public View container;

    public ImageView image;

    public TextView label;
}

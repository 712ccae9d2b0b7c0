/*
 * Caches a bookmark row's thumbnail image and page label, so recycled rows skip findViewById.
 */
package app.reader;

import android.widget.ImageView;
import android.widget.TextView;

public final class BookmarkViewHolder {

    public ImageView image;

    public TextView text;
}

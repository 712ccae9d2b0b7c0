/*
 * Keeps the container, title and count views of one text list row, so an adapter looks them up
 * once per inflated row and reuses them through the row's tag.
 */
package app.book.ui;

import android.view.View;
import android.widget.TextView;

import com.bravemex.android.R;

public final class AuthorTextHolder {
    public final View holder;
    public final TextView titleView;
    public final TextView countView;

    /**
     * The view must contain tl_holder, tl_title and tl_count, because findViewById returns null
     * for an id it lacks.
     */
    public AuthorTextHolder(View view) {
        this.holder = view.findViewById(R.id.tl_holder);
        this.titleView = (TextView) view.findViewById(R.id.tl_title);
        this.countView = (TextView) view.findViewById(R.id.tl_count);
    }
}

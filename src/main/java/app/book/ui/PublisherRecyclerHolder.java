/*
 * Keeps the container, name and count views of one publisher list row for PublisherListAdapter,
 * looked up once by id when the holder is made.
 */
package app.book.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;

public final class PublisherRecyclerHolder extends RecyclerView.ViewHolder {
    public final View holder;
    public final TextView titleView;
    public final TextView countView;

    /**
     * The view must contain tl_holder, tl_title and tl_count, or the matching field is null.
     */
    public PublisherRecyclerHolder(View view) {
        super(view);
        this.holder = view.findViewById(R.id.tl_holder);
        this.titleView = (TextView) view.findViewById(R.id.tl_title);
        this.countView = (TextView) view.findViewById(R.id.tl_count);
    }
}

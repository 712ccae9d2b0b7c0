/*
 * Holds the views of one book grid cell: the clickable container, the cover image and a ribbon
 * view. The constructor also looks up title, subtitle and author text views but keeps only these
 * three fields for adapters to use.
 */
package app.book.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;

public final class BookGridViewHolder extends RecyclerView.ViewHolder {
    public final View holder;
    public final ImageView image;
    public final View ribbon;

    public BookGridViewHolder(View view) {
        super(view);
        View v = view.findViewById(R.id.book_recycle_item_holder);
        this.holder = v;
        // The cast requires book_recycle_item_image to be an ImageView in the inflated layout.
        this.image = (ImageView) view.findViewById(R.id.book_recycle_item_image);
        TextView txt = (TextView) view.findViewById(R.id.book_recycle_item_title);
        TextView subtitle = (TextView) view.findViewById(R.id.book_recycle_item_subtitle);
        TextView authors = (TextView) view.findViewById(R.id.book_recycle_item_authors);
        this.ribbon = view.findViewById(R.id.book_recycle_ribbon_free);
    }
}

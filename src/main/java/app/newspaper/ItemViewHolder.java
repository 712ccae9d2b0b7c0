/*
 * Holds four public row views for a RecyclerView item; the constructor only hands the row view to
 * RecyclerView, so thumbnail, date, container and divider stay null until a caller assigns them.
 */
package app.newspaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView date;
    public LinearLayout container;
    public View divider;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}

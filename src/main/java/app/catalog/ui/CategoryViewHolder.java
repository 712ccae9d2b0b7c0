/*
 * Holds one category row's views plus its Context. Every field starts null and
 * CategoryAdapter.onCreateViewHolder assigns them right after construction, before any bind reads
 * them.
 */
package app.catalog.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    public TextView clientCountText;
    public ImageView backImage;
    public TextView titleText;
    public LinearLayout layout;

    public CategoryViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}

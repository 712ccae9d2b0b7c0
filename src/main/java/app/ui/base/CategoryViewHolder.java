/*
 * Plain holder for one category row; its public fields start unset and are filled by
 * CategoryAdapter.onCreateViewHolder right after construction, then restyled on each bind.
 */
package app.ui.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout layout;
    public TextView title, clientCount;
    public View divider;
    public ImageView image;
    public Context context;


    public CategoryViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Holds the views of one distribute card. The fields start null and are filled by
 * QuadavioDistributeAdapter.onCreateViewHolder right after construction, before any bind reads
 * them.
 */
package app.quadavio;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class QuadavioDistributeViewHolder extends RecyclerView.ViewHolder {
    public ImageView cover;
    public TextView code;
    public TextView publisher;
    public TextView title;
    public TextView description;
    public TextView date;
    public Button button;

    public QuadavioDistributeViewHolder(View view) {
        super(view);
    }
}

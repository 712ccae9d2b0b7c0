/*
 * Holds the views of one received-item card. The fields are null until
 * QuadavioReceiveAdapter.onCreateViewHolder assigns them, which happens before any bind.
 */
package app.quadavio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class QuadavioReceiveViewHolder extends RecyclerView.ViewHolder {
    public ImageView cover;
    public TextView owner;
    public TextView publisher;
    public TextView title;
    public TextView description;
    public TextView invoiceDate;

    public QuadavioReceiveViewHolder(View view) {
        super(view);
    }
}

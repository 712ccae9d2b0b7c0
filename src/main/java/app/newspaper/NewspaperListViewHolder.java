/*
 * Holds the views of one newspaper list row; the constructor binds nothing, so each field stays
 * null until its creator assigns it.
 */
package app.newspaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class NewspaperListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Disabled on tap and re-enabled after a delay, like articleHolder below.
     */
    public ImageView coverView;
    public LinearLayout containerView;
    public ImageView logoView;
    public TextView titleView;
    public TextView descView;
    public TextView kelompokView;
    public TextView dateView;
    public ImageView imageView;
    public ImageView iconView;
    public LinearLayout articleHolder;

    public NewspaperListViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}

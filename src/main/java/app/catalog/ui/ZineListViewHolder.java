/*
 * Plain holder for one ZineListAdapter row; all fields start null and
 * ZineListAdapter.onCreateViewHolder assigns them right after construction.
 */
package app.catalog.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ZineListViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView titleText;
    public TextView dateText;
    public ImageView favIcon;
    public LinearLayout holderLayout;
    public ImageView ribbonImage;

    public ZineListViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}

/*
 * Holds the child views of one newspaper row; CategoryImageTarget writes into image. The
 * constructor only passes the item view to RecyclerView, so every field is null until assigned
 * from outside.
 */
package app.newspaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NewspaperViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public ImageView thumbnailImage;

    public TextView dateText;

    public TextView titleText;

    public TextView subtitleText;

    public TextView descText;

    public LinearLayout titleHolder;

    public LinearLayout textHolder;

    public LinearLayout dateHolder;

    public View liner;

    public RelativeLayout imageHolder;

    public RelativeLayout articleHolder;

    public NewspaperViewHolder(View itemView) {
        super(itemView);
    }
}

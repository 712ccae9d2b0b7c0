/*
 * Holds the child views of one bookmark row. The constructor only passes the item view to
 * RecyclerView. BookmarkAdapter.onCreateViewHolder assigns every field afterwards, so the fields
 * stay null until that method has run.
 */
package app.newspaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
    public TextView dateBelow;
    public ImageView deleteButton;
    public TextView descText;
    public ImageView hotImage;
    public RelativeLayout hotHolder;
    public RelativeLayout imageHolder;
    /**
     * Date header shown above a row when the row starts a new date group.
     */
    public TextView dateHot;
    public TextView dateText;
    public LinearLayout textHolder;
    public RelativeLayout articleHolder;
    public TextView hotTitle;
    public TextView subtitleText;
    public ImageView image;
    public TextView titleText;

    public BookmarkViewHolder(View itemView) {
        super(itemView);
    }
}

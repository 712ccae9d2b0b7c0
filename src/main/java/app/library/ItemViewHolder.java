/*
 * RecyclerView holder whose public fields hold references to a row's child views so that an
 * adapter can bind them.
 */
package app.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder
{
    public View container;
    public ImageView cover;
    public ImageView thumbnail;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView icon;
    public ImageView badge;
    public RelativeLayout layout;
    public TextView dateView;
    public View divider;
    public View overlay;
    public View footer;
    public ProgressBar progressBar;
    
    /**
     * Only the row view goes to the base class; every field stays null until it is assigned from
     * outside.
     */
    public ItemViewHolder(final View view) {
        super(view);
    }
}

/*
 * Holds the views of one online segment row; NewspaperOnlineAdapter.onCreateViewHolder assigns the
 * fields, and they are null until then.
 */
package app.newspaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class NewspaperOnlineViewHolder extends RecyclerView.ViewHolder {

    public View holderView;
    public View categoryHolder;
    public ImageView favoriteButton;
    public View backgroundLine;
    public ImageView onlineImage;
    public TextView titleView;
    public TextView introView;
    public TextView categoryView;
    /**
     * Stays visible until the thumbnail load succeeds or fails, or until binding finds the row has
     * no thumbnail.
     */
    public ShimmerFrameLayout imageShimmer;

    public NewspaperOnlineViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}

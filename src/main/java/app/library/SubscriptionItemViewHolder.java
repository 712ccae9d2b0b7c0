/*
 * RecyclerView holder that only keeps a row's view. Its constructor assigns none of the child view
 * fields, so they stay null until the code that builds the holder fills them in.
 */
package app.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SubscriptionItemViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progress;
    public ImageView icon, premiumIcon, image, thumbnail, badge;
    public TextView titleText, subtitleText, dateText;
    public View header, footer, container;

    public SubscriptionItemViewHolder(View view) {
        super(view);
    }
}

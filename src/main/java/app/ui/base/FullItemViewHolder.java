/*
 * Holder for one full-size search result card; the constructor leaves every field unset, so
 * SearchAdapter.onCreateViewHolder must assign each view before any bind reads it.
 */
package app.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * layout holder for full item view
 *
 * @see SearchAdapter
 */
public final class FullItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView cover, ribbon;
    public TextView titleText, priceText, subtitleText;
    public MaterialCardView card;
    public LinearLayout titleHolder;

    public FullItemViewHolder(View itemView) {
        super(itemView);
    }
}

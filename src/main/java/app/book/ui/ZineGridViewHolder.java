/*
 * Holds the views of one book grid cell for ZineGridAdapter: the title container, cover image,
 * title, subtitle, ribbon and price. Every lookup happens once in the constructor, and the casts
 * need the inflated layout to use the matching widget types.
 */
package app.book.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;

public final class ZineGridViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout titleHolder;
    public final ImageView image;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View ribbon;
    public final TextView priceView;

    public ZineGridViewHolder(View v) {
        super(v);
        this.titleHolder = (LinearLayout) v.findViewById(R.id.holder_title);
        this.image = (ImageView) v.findViewById(R.id.image_view);
        this.titleView = (TextView) v.findViewById(R.id.textview_title);
        this.subtitleView = (TextView) v.findViewById(R.id.textview_subtitle);
        this.ribbon = v.findViewById(R.id.image_view_ribbon);
        this.priceView = (TextView) v.findViewById(R.id.textview_price);
        // Clips the image to its view outline, so a loaded thumbnail is drawn only inside the
        // shape that outline gives.
        this.image.setClipToOutline(true);
    }
}

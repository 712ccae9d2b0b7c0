/*
 * Caches the views for one ZineGridAdapter row and looks them up by the view type it is built
 * with. Type 2 finds only the header title, while every other type finds the image, title holder,
 * title, subtitle, ribbon, price and interactive views. viewType is recorded so binding can tell
 * header rows apart; in a header holder every view field except titleText stays null.
 */
package app.catalog.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;

public final class ZineGridViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public final TextView titleText;
    public TextView subtitleText;
    public LinearLayout titleHolder;
    public ImageView ribbonImage;
    public TextView priceText;
    public TextView interactiveText;
    public int viewType = 0;

    public ZineGridViewHolder(int viewType, View v) {
        super(v);

        if (viewType == 2) {
            this.titleText = v.findViewById(R.id.zine_grid_header_title);
        } else {
            this.titleHolder = v.findViewById(R.id.holder_title);
            this.imageView = v.findViewById(R.id.image_view);
            this.titleText = v.findViewById(R.id.textview_title);
            this.subtitleText = v.findViewById(R.id.textview_subtitle);
            this.ribbonImage = v.findViewById(R.id.image_view_ribbon);
            this.priceText = v.findViewById(R.id.textview_price);
            this.interactiveText = v.findViewById(R.id.text_view_interactive);
        }

        this.viewType = viewType;
    }
}

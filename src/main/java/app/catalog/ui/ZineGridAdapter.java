/*
 * Shows Zine items in a RecyclerView, giving each position a view type. Zines with a non-zero id
 * use currentViewType, while null or id-0 entries use type 2, which inflates the header layout and
 * shows only a title. Grid types 0 and 1 inflate zine_item_grid2 and type 3 inflates the wishlist
 * layout. Those rows get a subtitle, an HTML-rendered price, a click handler and a Picasso
 * thumbnail sized to the zine's image dimensions. The list is replaced with setZineList or
 * extended with addZines, and each is followed by a full redraw.
 */
package app.catalog.ui;

import app.home.ClickHandler;
import app.ui.HtmlUtils;
import app.ui.MultiTypeHandler;
import app.core3.AppUtils;

import android.app.Activity;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.model.zine.Zine;
import com.squareup.picasso.Picasso;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class ZineGridAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list rather than null, and setZineList maps null to a new empty list.
     */
    public List<Zine> zines = new ArrayList<>();
    public final Activity activity;
    /**
     * View type returned for real zines; it defaults to 0 and this class only reads it, through
     * getCurrentViewType.
     */
    public int currentViewType = 0;


    public ZineGridAdapter(Activity parentActivity) {
        super();
        this.activity = parentActivity;
    }


    /**
     * Appends in place, so a list handed to setZineList earlier is itself modified, since that
     * method keeps it by reference.
     */
    public final void addZines(ArrayList<Zine> zines) {
        if (this.zines == null) {
            this.zines = zines;
        } else {
            this.zines.addAll(zines);
        }
        notifyDataSetChanged();
    }

    /**
     * An entry with id 0 counts as a placeholder; an empty list answers false for any position
     * without indexing.
     */
    public final boolean isPlaceholder(int position) {
        if (zines.size() == 0)
            return false;

        Zine zine = zines.get(position);
        return zine != null && zine.id == 0;
    }

    public int getCurrentViewType() {
        return currentViewType;
    }

    @Override
    public int getItemCount() {
        return zines == null ? 0 : zines.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry or id 0 maps to type 2. For example, with currentViewType 1 the ids [5, 0]
        // give the types [1, 2].
        Zine zine = zines.get(position);
        return zine != null && zine.id != 0 ? currentViewType : 2;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Activity activity = this.activity;
        ZineGridViewHolder vh;

        // Types 0 and 1 share the grid layout; every value other than 0, 1 and 3, including 2,
        // falls through to the header layout.
        if (viewType == 1 || viewType == 0) {
            //load item grid
            View rowView = LayoutInflater.from(activity).inflate(R.layout.zine_item_grid2, parent, false);
            // The view type is passed on so the holder looks up only the views that this layout
            // has.
            vh = new ZineGridViewHolder(viewType, rowView);
        } else if (viewType == 3) {
            View rowView = LayoutInflater.from(activity).inflate(R.layout.item_zine_wishlist, parent, false);
            vh = new ZineGridViewHolder(viewType, rowView);
        } else {
            View rowView = LayoutInflater.from(activity).inflate(R.layout.zine_item_grid_header, parent, false);
            vh = new ZineGridViewHolder(viewType, rowView);
        }

        return vh;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ZineGridViewHolder h = (ZineGridViewHolder) holder;
        List<Zine> zineList = this.zines;
        Zine zine;

        if (zineList != null) {
            zine = zines.get(position);

            // Header rows set only titleText, with an empty string for a null entry; the other
            // branch reads fields from the entry without a null check.
            if (h.viewType == 2) {
                h.titleText.setText(zine != null ? zine.title : "");
            } else {
                // Grid and wishlist rows hide the main title and shrink the title holder to 35dp;
                // the zine title goes into the subtitle view instead.
                h.titleText.setVisibility(View.GONE);

                if (h.titleHolder != null) {
                    h.titleHolder.getLayoutParams().height = AppUtils.dpToPx(35);
                }

                h.subtitleText.setText(zine.title);

                h.itemView.setOnClickListener(new ClickHandler(1, this, zine));
                h.priceText.setVisibility(View.VISIBLE);
                // On API 24 and above the price goes through HtmlUtils.fromHtml; older releases
                // use the single-argument Html.fromHtml.
                if (Build.VERSION.SDK_INT >= 24) {
                    h.priceText.setText(HtmlUtils.fromHtml(zine.priceTxt));
                } else {
                    h.priceText.setText(Html.fromHtml(zine.priceTxt));
                }

                // An empty thumb URL skips image loading, and a recycled cell's earlier image and
                // ribbon are cleared.
                if (!zine.thumb_url.equals("")) {

                    // The image view first gets a placeholder at the zine's width and height. A
                    // layered drawable is then taken from resources, with layer 0 resized to the
                    // same size, to serve as Picasso's placeholder.
                    AppUtils.setPlaceholderImage(h.imageView, h.itemView.getContext(), zine.image_width, zine.image_height);
                    LayerDrawable ld = (LayerDrawable) ContextCompat.getDrawable(h.itemView.getContext(), R.drawable.image_background_placeholder);
                    if (ld != null) {
                        ld.setLayerWidth(0, zine.image_width);
                        ld.setLayerHeight(0, zine.image_height);
                    }
                    // Ribbon and interactive label are hidden before the load starts.
                    // interactiveText is null-checked because findViewById leaves it null when the
                    // inflated layout has no such view.
                    h.ribbonImage.setVisibility(View.GONE);

                    if (h.interactiveText != null) {
                        h.interactiveText.setVisibility(View.GONE);
                    }

                    // Picasso replaces any pending request for the same image view, so a recycled
                    // cell does not receive the previous zine's thumbnail. The MultiTypeHandler
                    // callback gets the zine and holder.
                    Picasso.get().load(zine.thumb_url).resize(zine.image_width, zine.image_height).placeholder(ld).into(h.imageView, new MultiTypeHandler(15, zine, false, h));
                } else {
                    // Cancelling first stops an earlier in-flight load from landing after the
                    // image has been cleared.
                    Picasso.get().cancelRequest(h.imageView);
                    h.imageView.setImageDrawable(null);
                    h.ribbonImage.setVisibility(View.GONE);

                    if (h.interactiveText != null) {
                        h.interactiveText.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * A null argument becomes a new empty list, so item counts and binds always see a non-null
     * list.
     */
    public void setZineList(List<Zine> zineList) {
        if (zineList == null) {
            this.zines = new ArrayList<>();
        } else {
            this.zines = zineList;
        }


        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changes made through it reach the screen only after a
     * notify call.
     */
    public List<Zine> getZineList() {
        return this.zines;
    }
}

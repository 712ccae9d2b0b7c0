/*
 * Binds a list of Newspaper objects to a RecyclerView using four item layouts chosen by one
 * adapter-wide view type, and draws items whose id is 0 as section headers. onCreateViewHolder
 * inflates the layout and fills only the holder fields that layout has. onBindViewHolder then sets
 * the cover image, texts and click listeners according to the same view type. The flags
 * hideDateView, hideTitleView and noHeader are read at bind time, so they affect rows bound after
 * they change. setData replaces the list contents and redraws every row.
 */
package app.newspaper;

import app.book.ui.ActionClickListener;
import app.core3.AppUtils;
import androidx.core.content.ContextCompat;
import app.ui.HtmlUtils;
import app.ui.ImageLoadCallback;

import android.app.Activity;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.util.MyConfig;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class NewspaperAdapter3 extends RecyclerView.Adapter {
    public final List items;
    /**
     * The single view type for all non-header rows; it is held in an AtomicInteger but set only by
     * the constructors.
     */
    public final AtomicInteger viewType;
    /**
     * Formats pubDate as weekday, day and short month in MyConfig.locale; used only from
     * onBindViewHolder, because SimpleDateFormat is not thread-safe.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat( "EEEE, d MMM", MyConfig.locale );
    public boolean hideDateView = false;
    public boolean hideTitleView = false;
    public Activity activity = null;
    public boolean ribbonFree = false;

    public NewspaperAdapter3(ArrayList<Newspaper> item, int viewType) {
        this.items = item;
        this.viewType = new AtomicInteger( viewType );
    }
    public NewspaperAdapter3(int viewType) {
        this.items = new ArrayList<>();
        this.viewType = new AtomicInteger( viewType );
    }
    @Override
    public final int getItemViewType(int position) {
        // Header rows get type 2 unless noHeader is set, in which case they take the shared type.
        // Example: with noHeader false and viewType 1, an item with id 0 gives 2 and an item with
        // id 5 gives 1.
        return isHeaderItem( position ) && !noHeader ? 2 : viewType.get();
    }

    public boolean noHeader = false;

    // Items with id 0 are section headers
    public final boolean isHeaderItem(int position) {
        Newspaper ns = (Newspaper) items.get( position );
        // A null item is not a header; onBindViewHolder returns early for it.
        return ns != null && ns.id == 0;
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so they stay stable only while the list is not reordered.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        int layoutId;

        // Type 1 and any unknown type use the full layout, but only types 1 to 4 get their views
        // looked up below, so any other type leaves every holder field null.
        switch (viewType) {
            case 2:
                layoutId = R.layout.ns_item_header;
                break;

            case 3:
                layoutId = R.layout.ns_item_az;
                break;

            case 4:
                layoutId = R.layout.item_wishlist;
                break;

            default:
                layoutId = R.layout.ns_item_full;
                break;
        }

        View rootView = android.view.LayoutInflater.from( parent.getContext() ).inflate( layoutId, parent, false );
        final NewspaperListViewHolder holder = new NewspaperListViewHolder( rootView );

        // Each case looks up only the views its layout contains; fields left out stay null, which
        // is why the binder null-checks kelompokView, titleView and dateView.
        switch (viewType) {
            case 1:
                holder.coverView = rootView.findViewById( R.id.image_view );
                ConstraintLayout constraintLayout = rootView.findViewById( R.id.container );
                holder.logoView = rootView.findViewById( R.id.image_view_ribbon );
                holder.containerView = rootView.findViewById( R.id.holder_title );
                holder.titleView = rootView.findViewById( R.id.textview_title );
                holder.descView = rootView.findViewById( R.id.textview_subtitle );
                holder.imageView = rootView.findViewById( R.id.image_view_interaction );
                holder.kelompokView = rootView.findViewById( R.id.text_view_interactive );
                holder.dateView = rootView.findViewById( R.id.textview_price );
                break;

            case 2:
                holder.titleView = rootView.findViewById( R.id.nsrh_item_title );
                break;

            case 3:
                holder.logoView = rootView.findViewById( R.id.image_view_ribbon );
                holder.coverView = rootView.findViewById( R.id.nsra_item_image );
                holder.titleView = rootView.findViewById( R.id.nsra_item_title );
                holder.descView = rootView.findViewById( R.id.nsra_item_date );
                holder.iconView = rootView.findViewById( R.id.nsra_item_fav_icon );
                holder.articleHolder = rootView.findViewById( R.id.holder );
                break;

            case 4:
                holder.coverView = rootView.findViewById( R.id.image_view );
                holder.logoView = rootView.findViewById( R.id.image_view_ribbon );
                holder.containerView = rootView.findViewById( R.id.holder_title );
                holder.titleView = rootView.findViewById( R.id.textview_title );
                holder.descView = rootView.findViewById( R.id.textview_subtitle );
                holder.imageView = rootView.findViewById( R.id.nsrs_item_interaktif );
                holder.dateView = rootView.findViewById( R.id.textview_price );
                break;
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rh, int position) {
        NewspaperListViewHolder holder = (NewspaperListViewHolder) rh;
        final Newspaper newspaper = (Newspaper) items.get( position );

        if (newspaper == null) return;

        // With noHeader set, id-0 items are bound like ordinary rows.
        if (isHeaderItem( position ) && !noHeader) {
            holder.itemView.setVisibility( View.VISIBLE );
            holder.titleView.setText( newspaper.title );
            return;
        }

        final AtomicInteger typei = viewType;
        // The placeholder's first layer is sized to the item's image dimensions, so it takes the
        // same space as the cover it stands in for.
        LayerDrawable placeholder = (LayerDrawable) ContextCompat.getDrawable( holder.itemView.getContext(), R.drawable.image_background_placeholder );
        if (placeholder != null) {
            placeholder.setLayerWidth( 0, newspaper.image_width );
            placeholder.setLayerHeight( 0, newspaper.image_height );
        }

        if (holder.kelompokView != null) {
            holder.kelompokView.setVisibility( View.GONE );
        }
        // Rows are recycled, so per-item visibility is reset on every bind before the image
        // callback runs.
        holder.logoView.setVisibility( View.GONE );
        // thumbUrl must be non-null because equals is called on it; an empty URL skips the image
        // load.
        if (!newspaper.thumbUrl.equals( "" )) {
            Picasso.get()
                .load( newspaper.thumbUrl )
                .resize( (newspaper.image_width > 0) ? newspaper.image_width : 200, (newspaper.image_height > 0) ? newspaper.image_height : 350 )
                .placeholder( placeholder )
                .into( holder.coverView, new ImageLoadCallback( this, newspaper, holder, 5 ) );
        }

        View containerView = holder.containerView;
        TextView titleView = holder.titleView;
        if (titleView != null) {
            titleView.setVisibility( View.GONE );
            titleView.setText( newspaper.title );
            // The text becomes the editorial subtitle only for types 1 and 4 when an editorial
            // exists; otherwise it stays newspaper.title.
            if (newspaper.editorial != null && (typei.get() == 1 || typei.get() == 4)) {
                titleView.setText( newspaper.editorial.subtitle );
            } else {
                titleView.setVisibility( View.GONE );
            }

            if (typei.get() == 4) {
                titleView.setVisibility( View.GONE );
                titleView.setText( newspaper.publisher.name );
                // Type 4 sets the title container to 35 dp and type 1 to 20 dp; a non-empty
                // priceTxt adds 18 dp afterwards.
                containerView.getLayoutParams().height = AppUtils.dpToPx( 35.0F );
            } else if (typei.get() == 1) {
                containerView.getLayoutParams().height = AppUtils.dpToPx( 20.0F );
            }
        }

        ImageView coverView = holder.coverView;
        TextView descView = holder.descView;
        // Listeners go only on real items (id > 0) of types 1 and 4: the cover gets
        // NewspaperClickListener2 with 0 and the title with 1.
        if (newspaper.id > 0 && coverView != null && (typei.get() == 1 || typei.get() == 4)) {
            titleView.setClickable( true );
            descView.setClickable( true );
            coverView.setClickable( true );
            coverView.setOnClickListener( new NewspaperClickListener2( holder, newspaper, 0 ) );
            titleView.setOnClickListener( new NewspaperClickListener2( holder, newspaper, 1 ) );
        }

        if (typei.get() == 1) {
            holder.imageView.setVisibility( View.GONE );
        }

        // Type 3 shows the publisher name and categories, moves the click from the cover and texts
        // to the whole row holder, and draws a red or grey heart from publisher.isFav.
        if (typei.get() == 3) {
            if (hideTitleView) {
                titleView.setVisibility( View.GONE );
            } else {
                titleView.setVisibility( View.VISIBLE );
            }

            titleView.setText( newspaper.publisher.name );
            descView.setText( newspaper.publisher.catNames );
            titleView.setClickable( false );
            descView.setClickable( false );
            coverView.setClickable( false );
            NewspaperClickListener2 clickListener = new NewspaperClickListener2( holder, newspaper, 2 );
            holder.articleHolder.setOnClickListener( clickListener );
            boolean fav = newspaper.publisher.isFav;
            ImageView iconView = holder.iconView;
            if (fav) {
                iconView.setImageResource( R.drawable.vc_heart_red_32dp );
            } else {
                iconView.setImageResource( R.drawable.vc_heart_grey_32dp );
            }

            iconView.setOnClickListener( new ActionClickListener( this, holder, newspaper, 8 ) );
        } else {
            // hideDateView hides only descView; setTitleView runs only when it is false.
            if (hideDateView) {
                descView.setVisibility( View.GONE );
            } else {
                setTitleView( holder );
                descView.setVisibility( View.VISIBLE );
                if (!newspaper.priceTxt.isEmpty()) {
                    ViewGroup.LayoutParams layoutParams = containerView.getLayoutParams();
                    // Adds height for the price line, so a type 1 row with price text ends up 20 +
                    // 18 = 38 dp tall.
                    layoutParams.height += AppUtils.dpToPx( 18.0F );
                }

                if (typei.get() == 4) {
                    descView.setText( newspaper.title );
                } else {
                    // pubDate is treated as seconds and multiplied by 1000 to get the milliseconds
                    // that Date expects; for example, 1700000000 becomes 1700000000000.
                    Date date = new Date( newspaper.pubDate * 1000 );
                    descView.setText( this.dateFormat.format( date ) );
                }
            }
        }

        TextView dateView = holder.dateView;
        if (dateView != null && newspaper.priceTxt != null) {
            dateView.setVisibility( View.VISIBLE );
            // priceTxt is rendered as HTML, using HtmlUtils from Android N and the single-argument
            // Html.fromHtml below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                dateView.setText( HtmlUtils.fromHtml( newspaper.priceTxt ) );
            } else {
                dateView.setText( Html.fromHtml( newspaper.priceTxt ) );
            }
        }
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it need a notify call to
     * appear.
     */
    public List<Newspaper> getData() {
        return items;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setHideDateView(boolean hideDateView) {
        this.hideDateView = hideDateView;
    }

    public void setHideTitleView(boolean hideTitleView) {
        this.hideTitleView = hideTitleView;
    }

    public void setNoHeader(boolean noHeader) {
        this.noHeader = noHeader;
    }

    public void setShowRibbonFree(boolean showRibbonFree) {

    }

    /**
     * Shows the title container; the title itself is toggled by hideTitleView only for type 1.
     */
    private void setTitleView(NewspaperListViewHolder holder) {
        if (holder.containerView != null) {
            holder.containerView.setVisibility( View.VISIBLE );
        }

        if (viewType.get() == 1) {
            if (!hideTitleView) {
                holder.titleView.setVisibility( View.VISIBLE );
            } else {
                holder.titleView.setVisibility( View.GONE );
            }
        }
    }

    public void setData(List<Newspaper> data) {
        // items may be the list passed to the constructor, so clearing it also empties the
        // caller's list. A null data argument throws when it is copied.
        List<Newspaper> copy = new ArrayList<>( data );
        items.clear();
        if (copy.size() > 0) {
            items.addAll( copy );
        }

        // Redraws every row because no per-item change set is computed.
        notifyDataSetChanged();
    }
}

/*
 * BaseAdapter that shows newspapers in one of two row layouts. A layoutMode of 0 uses the full
 * layout with a title and an elevated card; any other value uses the square layout. A recycled
 * view is reused whatever layout it was inflated from, so layoutMode must be settled before any
 * rows are created. Each row loads its thumbnail with Picasso and shows the publication date. A
 * tap on the image goes to an ActionClickListener.
 */
package app.newspaper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.book.ui.ActionClickListener;

import com.google.android.material.card.MaterialCardView;
import com.bravemex.android.R;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.util.MyConfig;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class NewspaperAdapter2 extends BaseAdapter {
    public final Activity activity;
    public final SimpleDateFormat df;
    /**
     * The constructor sets this to 1, so the square layout is the default.
     */
    public int layoutMode = 0;
    public List newspapers;

    public NewspaperAdapter2(Activity activity) {
        this.activity = activity;
        this.layoutMode = 1;
        this.newspapers = new ArrayList();
        // The pattern gives the full weekday name, the day number and the full month name in
        // MyConfig.locale, with no year.
        this.df = new SimpleDateFormat("EEEE, d MMMM", MyConfig.locale);
    }

    @Override
    public final int getCount() {
        return this.newspapers.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.newspapers.get(position);
    }

    @Override
    public final long getItemId(int position) {
        Newspaper newspaper;
        // A null entry yields id 0 instead of throwing.
        if ((newspaper = (Newspaper)this.newspapers.get(position)) != null) {
            return newspaper.id;
        }
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ImageView imageView;
        Context context = viewGroup.getContext();
        Newspaper newspaper = (Newspaper)this.newspapers.get(position);
        if (view == null) {
            if (this.layoutMode == 0) {
                view = LayoutInflater.from(context).inflate(R.layout.ns_item_full, viewGroup, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.ns_item_square, viewGroup, false);
            }
        }
        // the square layout has no title view
        TextView titleView = null;
        TextView dateView;
        if (this.layoutMode == 0) {
            ((LinearLayout) view.findViewById(R.id.holder_title)).setVisibility(View.VISIBLE);
            imageView = view.findViewById(R.id.image_view);
            titleView = view.findViewById(R.id.nsrf_item_title);
            dateView = view.findViewById(R.id.textview_subtitle);
            ((MaterialCardView)view.findViewById(R.id.card_image)).setCardElevation(8.0F);
        } else {
            imageView = view.findViewById(R.id.nsrs_item_image);
            dateView = view.findViewById(R.id.nsrs_item_date);
        }
        if (newspaper != null) {
            // An empty thumbUrl skips the image load entirely.
            if (!newspaper.thumbUrl.equals(""))
                Picasso.get().load(newspaper.thumbUrl).into(imageView);
            if (titleView != null)
                titleView.setText(newspaper.title);
            // pubDate is in seconds and Date expects milliseconds. The long literal forces long
            // arithmetic, so 2,000,000,000 seconds becomes 2,000,000,000,000 ms without int
            // overflow.
            Date date = new Date(newspaper.pubDate * 1000L);
            dateView.setText(this.df.format(date));
            imageView.setOnClickListener(new ActionClickListener(this, context, newspaper, 7));
        }
        return view;
    }

    public final void setData(List<Newspaper> list) {
        if (list == null) {
            // A null list becomes an empty one, so getCount never dereferences null.
            this.newspapers = new ArrayList();
        } else {
            this.newspapers = list;
        }
        notifyDataSetChanged();
    }
}

/*
 * Shows a grid of books in a RecyclerView, where each cell has a thumbnail, the first author's
 * name and a price parsed from HTML. Each bind sizes a layer-list placeholder to the book's image
 * dimensions and starts a Picasso load of the thumbnail, resized through RxUtils scaling. The load
 * result goes to an ImageLoadCallback with this adapter, the holder, the book and code 4. setData
 * replaces the list, turning null into an empty list, and getData returns the list held at that
 * moment.
 */
package app.book.ui;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.model.book.Book;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import app.common.RxUtils;
import app.core3.AppUtils;
import app.pdf.ActionClickListener;
import app.ui.ImageLoadCallback;
import android.view.LayoutInflater;

public final class ZineGridAdapter extends RecyclerView.Adapter {
    /**
     * getData hands out this same object, so a caller that changes it must notify the adapter
     * itself.
     */
    public List books;

    public List<Book> getData() {
        return this.books;
    }

    public void setFinishOnNewActivity(boolean finish) {
    }

    public ZineGridAdapter() {
        new DecimalFormat("'Rp' #,###");
        this.books = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.books == null ? 0 : this.books.size();
    }

    @Override
    public final int getItemViewType(int pos) {
        // Every position reports view type -2, so all cells share one pool and onCreateViewHolder
        // ignores the type.
        return -2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        ZineGridViewHolder holder = (ZineGridViewHolder) vh;
        List books = this.books;
        if (books != null) {
            Book book = (Book) books.get(position);
            Context context = holder.itemView.getContext();
            holder.ribbon.setVisibility(View.GONE);
            // The cast needs image_background_placeholder to be a layer list; layer 0 takes the
            // book's image width and height.
            LayerDrawable ld = (LayerDrawable) ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.image_background_placeholder);
            if (ld != null) {
                ld.setLayerWidth(0, book.image_width);
                ld.setLayerHeight(0, book.image_height);
            }
            RequestCreator rqc = Picasso.get().load(book.thumb_url).resize(RxUtils.scaleWidth(book.image_width), RxUtils.scaleHeight(book.image_height));
            // The same drawable serves as placeholder and error image, so a failed load still
            // shows the sized box; without it the resource id is used.
            if (ld != null) {
                rqc.placeholder(ld).error(ld);
            } else {
                rqc.placeholder(R.drawable.image_background_placeholder).error(R.drawable.image_background_placeholder);
            }
            ImageLoadCallback cb = new ImageLoadCallback(this, holder, book, 4);
            rqc.into(holder.image, cb);
            holder.titleView.setVisibility(View.GONE);
            // Changes the height inside the holder's existing layout params to 40dp in pixels, on
            // every bind.
            holder.titleHolder.getLayoutParams().height = AppUtils.dpToPx(40.0F);

            // book.authors must not be null; only the first author shows, so two authors show just
            // the first name.
            int authorCount = book.authors.size();
            TextView subtitle = holder.subtitleView;
            if (authorCount > 0) {
                subtitle.setText(book.authors.get(0).name);
                subtitle.setVisibility(View.VISIBLE);
            } else {
                subtitle.setVisibility(View.GONE);
            }
            // priceTxt is parsed as HTML, so markup in it shows as styled text rather than raw
            // tags.
            Spanned priceStr = Html.fromHtml(book.priceTxt);
            TextView price = holder.priceView;
            price.setText(priceStr);
            price.setVisibility(View.VISIBLE);

            // This listener gets code 7, the book and the cell's context instead of this adapter.
            holder.itemView.setOnClickListener(new ActionClickListener(7, book, context));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zine_item_grid2, parent, false);
        return new ZineGridViewHolder(view);
    }

    public void setData(List<Book> list) {
        // Null becomes a new empty list, so getItemCount and getData never get null from this
        // method.
        if (list == null) {
            this.books = new ArrayList<>();
        } else {
            this.books = list;
        }

        this.notifyDataSetChanged();
    }
}

/*
 * Shows books as a grid of cover images in a RecyclerView. Each bind hides the cell's holder view
 * and starts an asynchronous Picasso load of the thumbnail, cut to the book stand size by a
 * ResizeTransformation, into the cell's image. The load result goes to a MultiTypeHandler that
 * also receives the holder. Clicks go to ActionClickListener with code 4, this adapter and the
 * book.
 */
package app.book.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.model.book.Book;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import app.pdf.ActionClickListener;
import app.core3.ResizeTransformation;
import app.ui.MultiTypeHandler;

public final class BookGridAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Null until set is called, and getItemCount reports that as zero items.
     */
    public List books = null;

    public BookGridAdapter(Context context) {
        new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.books == null ? 0 : this.books.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        BookGridViewHolder holder = (BookGridViewHolder) vh;
        Book book = (Book) this.books.get(position);
        if (book != null) {
            Context ctx = this.context;
            // Pixel sizes come from dimension resources, so they follow the screen density.
            int we = ctx.getResources().getDimensionPixelSize(R.dimen.book_stand_width);
            int he = ctx.getResources().getDimensionPixelSize(R.dimen.book_stand_height);
            // Every bind, including a reused cell, starts with the holder view GONE; the holder is
            // also passed to the load callback below.
            holder.holder.setVisibility(View.GONE);
            RequestCreator rqc = Picasso.get().load(book.thumb_url).transform(new ResizeTransformation("book_fav_resize", we, he));
            MultiTypeHandler cb = new MultiTypeHandler(5, book, false, holder);
            // into returns at once; the callback runs later on success or error with code 5 and
            // the book.
            rqc.into(holder.image, cb);
            holder.holder.setOnClickListener(new ActionClickListener(4, this, book));
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.book_item_recycle_grid, parent, false);
        return new BookGridViewHolder(v);
    }

    /**
     * Replaces the list by reference and redraws every item.
     */
    public void set(List<Book> list) {
        this.books = list;
        this.notifyDataSetChanged();
    }

}

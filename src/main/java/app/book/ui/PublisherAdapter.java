/*
 * Shows a list of book publishers in a RecyclerView, using the same text row layout as the author
 * lists, and set swaps the list out whole. Each bind sets the name, fixed colors, a book count
 * hidden when zero, and a click listener with code 6, this adapter and the publisher.
 */
package app.book.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.model.book.BookPublisher;

import java.util.List;

import app.pdf.ActionClickListener;
import app.core3.AppUtils;

public final class PublisherAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Null until set is called, and getItemCount then reports zero, so no bind reads from it.
     */
    public List publishers = null;

    public PublisherAdapter(Context context) {
        this.context = context;
        this.publishers = null;
    }

    @Override
    public int getItemCount() {
        return this.publishers == null ? 0 : this.publishers.size();
    }

    @Override
    public final long getItemId(int pos) {
        // The publisher id is the item id, but RecyclerView uses it as a stable id only after
        // setHasStableIds(true), which this class never calls.
        BookPublisher x = (BookPublisher) this.publishers.get(pos);
        return x == null ? 0L : x.id;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int pos) {
        PublisherViewHolder holder = (PublisherViewHolder) vh;
        BookPublisher x = (BookPublisher) this.publishers.get(pos);
        if (x != null) {
            // Background and colors are applied on every bind because holders are reused for other
            // publishers.
            holder.holder.setBackgroundResource(R.color.my_background_grey);
            Context ctx = this.context;
            holder.titleView.setTextColor(AppUtils.getColorCompat(ctx, R.color.my_black));
            holder.countView.setTextColor(AppUtils.getColorCompat(ctx, R.color.my_black_dark));
            holder.titleView.setText(x.name);
            int total = x.total_books;
            // Example: 25 shows "25", while 0 hides the count view so only the name remains.
            if (total > 0) {
                holder.countView.setText(String.valueOf(total));
                holder.countView.setVisibility(View.VISIBLE);
            } else {
                holder.countView.setVisibility(View.GONE);
            }
            holder.holder.setOnClickListener(new ActionClickListener(6, this, x));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.book_item_list_text, parent, false);
        return new PublisherViewHolder(v);
    }

    /**
     * Keeps the caller's list by reference and redraws all rows.
     */
    public void set(List<BookPublisher> list) {
        this.publishers = list;
        this.notifyDataSetChanged();
    }
}

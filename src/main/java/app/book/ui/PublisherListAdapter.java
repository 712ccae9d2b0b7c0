/*
 * Shows publishers in a RecyclerView and collects them across setData calls: while the list is
 * empty the caller's list is taken over, and later calls append to it. Rows show the name and a
 * book count hidden when zero. Clicks go to ActionClickListener with this adapter, the holder, the
 * publisher and 1.
 */
package app.book.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.model.book.BookPublisher;

import java.util.ArrayList;
import java.util.List;

public final class PublisherListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Must stay non-null, because getItemCount calls size on it without a check.
     */
    public List publishers = new ArrayList<>();

    public PublisherListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.publishers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        PublisherRecyclerHolder holder = (PublisherRecyclerHolder) viewHolder;
        BookPublisher publisher = (BookPublisher) this.publishers.get(pos);
        if (publisher != null) {
            holder.titleView.setText(publisher.name);
            int totalBooks = publisher.total_books;
            // Example: 3 shows "3", while zero or less hides the count with GONE.
            if (totalBooks > 0) {
                holder.countView.setText(String.valueOf(totalBooks));
                holder.countView.setVisibility(View.VISIBLE);
            } else {
                holder.countView.setVisibility(View.GONE);
            }
            holder.holder.setOnClickListener(new ActionClickListener(this, holder, publisher, 1));
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.book_item_list_text, parent, false);
        return new PublisherRecyclerHolder(view);
    }

    public void setData(List<BookPublisher> list) {
        // An empty list is replaced by the caller's list itself, so later appends change that list
        // too. Example: setData(A) with 10 items, then setData(B) with 5, gives 15 rows, and A now
        // holds all 15.
        if (this.publishers.size() == 0) {
            this.publishers = list;
        } else {
            this.publishers.addAll(list);
        }

        this.notifyDataSetChanged();
    }

}

/*
 * Feeds a ListView with a growing list of book authors. setData adds each batch to the end of the
 * list. getView reuses rows by keeping an AuthorTextHolder in each row's tag, then fills in the
 * name and a book count that is hidden when zero. Each row gets a click listener that carries
 * action code 3, this adapter and the author.
 */
package app.book.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravemex.android.R;
import com.bravemex.model.book.BookAuthor;

import java.util.ArrayList;

import app.pdf.ActionClickListener;
import app.core3.AppUtils;

public final class BookAuthorAdapter extends BaseAdapter {
    /**
     * Starts empty rather than null, so setData appends to it; the caller's list is taken by
     * reference only when this field has been set to null.
     */
    public ArrayList authors = new ArrayList<>();
    public final Context context;

    public BookAuthorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.authors == null ? 0 : this.authors.size();
    }

    @Override
    public final Object getItem(int position) {
        // The null check covers only a missing list; a position past the end still throws
        // IndexOutOfBoundsException.
        return this.authors == null ? null : (BookAuthor) this.authors.get(position);
    }

    @Override
    public final long getItemId(int position) {
        BookAuthor author = this.authors == null ? null : (BookAuthor) this.authors.get(position);
        // The author id serves as the row id, and a null element maps to 0.
        return author == null ? 0L : author.id;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (this.authors == null) {
            return null;
        } else {
            Context ctx = this.context;
            AuthorTextHolder holder;
            // Inflating against the parent without attaching keeps the parent's layout params; a
            // reused row already carries its holder in the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(ctx).inflate(R.layout.book_item_list_text, parent, false);
                holder = new AuthorTextHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (AuthorTextHolder) convertView.getTag();
            }

            BookAuthor author = this.authors == null ? null : (BookAuthor) this.authors.get(position);
            if (author != null) {
                // Background and colors are set again on every bind because a reused row may still
                // show another author's state.
                holder.holder.setBackgroundResource(R.color.my_background_grey);
                TextView title = holder.titleView;
                title.setTextColor(AppUtils.getColorCompat(ctx, R.color.my_text_black));
                title.setText(author.name);
                int total = author.total_books;
                TextView count = holder.countView;
                // Example: total_books 12 shows "12", while 0 or less hides the count with GONE so
                // it takes no space.
                if (total > 0) {
                    count.setText(String.valueOf(total));
                    count.setVisibility(View.VISIBLE);
                } else {
                    count.setVisibility(View.GONE);
                }

                // A new listener is made on each bind, replacing the one that still pointed at the
                // row's previous author.
                ActionClickListener listener = new ActionClickListener(3, this, author);
                holder.holder.setOnClickListener(listener);
            }

            return convertView;
        }
    }

    /**
     * Appends rather than replaces, so passing the same batch twice shows those authors twice;
     * ArrayList.addAll throws NullPointerException on a null list.
     */
    public void setData(ArrayList<BookAuthor> list) {
        if (this.authors == null) {
            this.authors = list;
        } else {
            this.authors.addAll(list);
        }

        this.notifyDataSetChanged();
    }
}

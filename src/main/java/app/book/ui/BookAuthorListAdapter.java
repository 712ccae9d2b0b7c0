/*
 * Feeds a ListView with a list of book authors that is swapped out whole. It uses the same row
 * layout and AuthorTextHolder reuse as the appending author adapter, and it also colors the count
 * text. Each row gets a click listener with action code 5, this adapter and the author.
 */
package app.book.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravemex.android.R;
import com.bravemex.model.book.BookAuthor;

import java.util.List;

import app.pdf.ActionClickListener;
import app.core3.AppUtils;

public final class BookAuthorListAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Null until set is called, and getCount reports that as zero, so the list asks for no rows
     * before data arrives.
     */
    public List authors;

    public BookAuthorListAdapter(Context context) {
        this.context = context;
        this.authors = null;
    }

    @Override
    public int getCount() {
        return this.authors == null ? 0 : this.authors.size();
    }

    @Override
    public final Object getItem(int position) {
        // Has no null check, so this depends on being called only for positions below getCount.
        return this.authors.get(position);
    }

    @Override
    public final long getItemId(int pos) {
        BookAuthor author = (BookAuthor) this.authors.get(pos);
        return author == null ? 0L : author.id;
    }

    @Override
    public final View getView(int pos, View view, ViewGroup parent) {
        Context ctx = this.context;
        AuthorTextHolder holder;
        // A new row is inflated only when there is no view to reuse; its holder goes into the tag
        // and is read back on later binds.
        if (view == null) {
            view = LayoutInflater.from(ctx).inflate(R.layout.book_item_list_text, parent, false);
            holder = new AuthorTextHolder(view);
            view.setTag(holder);
        } else {
            holder = (AuthorTextHolder) view.getTag();
        }
        BookAuthor x = (BookAuthor) authors.get(pos);
        if (x != null) {
            // All colors are applied on every bind because a reused row may have shown another
            // author.
            holder.holder.setBackgroundResource(R.color.my_background_grey);
            holder.titleView.setTextColor(AppUtils.getColorCompat(ctx, R.color.my_text_black));
            holder.countView.setTextColor(AppUtils.getColorCompat(ctx, R.color.my_black_dark));
            holder.titleView.setText(x.name);
            int total = x.total_books;
            // Example: a count of 7 shows "7", while zero or less hides the count view with GONE.
            if (total > 0) {
                holder.countView.setText(String.valueOf(total));
                holder.countView.setVisibility(View.VISIBLE);
            } else {
                holder.countView.setVisibility(View.GONE);
            }
            holder.holder.setOnClickListener(new ActionClickListener(5, this, x));
        }
        return view;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list appear only after
     * another notify.
     */
    public void set(List<BookAuthor> list) {
        this.authors = list;
        this.notifyDataSetChanged();
    }

}

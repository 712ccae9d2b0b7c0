package app.ui;

import android.view.View;

import com.squareup.picasso.Callback;

import app.book.ui.ZineGridViewHolder;
import com.bravemex.model.book.Book;

/**
 * Picasso callback of the grid covers; kind says whose cover it is. Kind 4 (ZineGridAdapter: the
 * holder, then the book) shows the status ribbon once the cover has loaded.
 */
public final class ImageLoadCallback implements Callback {
    public final Object adapter;
    public final Object first;
    public final Object second;
    public final int kind;

    public ImageLoadCallback(Object adapter, Object first, Object second, int kind) {
        this.adapter = adapter;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        if (kind == 4) {
            ((ZineGridViewHolder) first).ribbon.setVisibility(((Book) second).ribbon != 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onError(Exception e) {
    }
}

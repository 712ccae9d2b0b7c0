// Placeholder until BOOK brings app/book/ui/BookGridViewHolder.java
package app.book.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BookGridViewHolder extends RecyclerView.ViewHolder {
    public View holder;
    public View ribbon;

    public BookGridViewHolder(View itemView) {
        super(itemView);
    }
}

// Placeholder until BOOK brings app/book/ui/PublisherRecyclerHolder.java
package app.book.ui;

public class PublisherRecyclerHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public android.view.View view;
    public android.view.View holder;
    
    public PublisherRecyclerHolder(android.view.View itemView) {
        super(itemView);
    }
}

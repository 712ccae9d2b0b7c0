// Placeholder until BOOK brings app/book/ui/PublisherListAdapter.java
package app.book.ui;

public class PublisherListAdapter {
    public android.content.Context context;
}

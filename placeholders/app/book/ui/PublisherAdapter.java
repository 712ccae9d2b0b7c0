// Placeholder until BOOK brings app/book/ui/PublisherAdapter.java
package app.book.ui;

public class PublisherAdapter {
    public android.content.Context context;
}

// Placeholder until BOOK brings app/book/ui/BookGridAdapter.java
package app.book.ui;

public class BookGridAdapter {
    public android.content.Context context;
}

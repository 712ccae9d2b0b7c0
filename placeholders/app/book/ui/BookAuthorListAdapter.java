// Placeholder until BOOK brings app/book/ui/BookAuthorListAdapter.java
package app.book.ui;

public class BookAuthorListAdapter {
    public android.content.Context context;
}

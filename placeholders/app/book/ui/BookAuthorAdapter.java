// Placeholder until BOOK brings app/book/ui/BookAuthorAdapter.java
package app.book.ui;

public class BookAuthorAdapter {
    public android.content.Context context;
}

// Placeholder until BOOK brings app/book/listing/BookPublisherActionHandler.kt
package app.book.listing;

public class BookPublisherActionHandler {
    public BookPublisherActionHandler(com.bravemex.android.revamp.ui.edisi.book.bookaz.BookPublisherFragment fragment, int kind) {
    }
}

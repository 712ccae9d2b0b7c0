// Placeholder until P2 brings app/bookpublisher/ui/BookBannerAdapter.kt
package app.bookpublisher.ui;

public class BookBannerAdapter {
    public boolean isCarousel;
    public Object clickListener;
}

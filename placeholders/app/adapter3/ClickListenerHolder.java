// Placeholder until BOOK brings app/adapter3/ClickListenerHolder.java
package app.adapter3;

public final class ClickListenerHolder {
    public ClickListenerHolder(app.book.listing.BookPublisherActionHandler clickListener) {
    }
}

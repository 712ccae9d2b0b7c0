// Placeholder until BOOK brings app/adapter3/ClickListenerHolder.java
package app.adapter3;

public class ClickListenerHolder {
    public kotlin.jvm.functions.Function1<Object, Object> clickListener;

    public ClickListenerHolder() {
    }

    public ClickListenerHolder(app.book.listing.BookPublisherActionHandler clickListener) {
    }
}

/*
 * Stores a book publisher action handler, typed as a one-argument Kotlin function, so callers can
 * fetch it through getClickListener and invoke it.
 */
package app.adapter3;

import app.book.listing.BookPublisherActionHandler;

import kotlin.jvm.functions.Function1;

public final class ClickListenerHolder {

    public final Function1 clickListener;

    public ClickListenerHolder(BookPublisherActionHandler clickListener) {
        
        this.clickListener = clickListener;
    }

    public final Function1 getClickListener() {
        return this.clickListener;
    }
}

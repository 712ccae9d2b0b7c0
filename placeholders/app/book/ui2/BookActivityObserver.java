// Placeholder until BOOK brings app/book/ui2/BookActivityObserver.kt
package app.book.ui2;

public class BookActivityObserver implements kotlin.jvm.functions.Function1<Object, Object> {
    public BookActivityObserver(com.bravemex.android.revamp.ui.edisi.book.BookActivity activity, int type) {
    }

    @Override
    public Object invoke(Object obj) {
        return null;
    }
}

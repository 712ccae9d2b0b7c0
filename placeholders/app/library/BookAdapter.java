// Placeholder until P2 brings app/library/BookAdapter.java
package app.library;

public class BookAdapter {
    public androidx.appcompat.app.AppCompatActivity context;
}

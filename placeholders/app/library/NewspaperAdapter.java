// Placeholder until P2 brings app/library/NewspaperAdapter.java
package app.library;

public class NewspaperAdapter {
    public androidx.appcompat.app.AppCompatActivity context;
}

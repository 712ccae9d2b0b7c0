// Placeholder until P2 brings app/library/LibraryZineAdapter.java
package app.library;

public class LibraryZineAdapter {
    public app.ui.base.BaseActivity context;
}

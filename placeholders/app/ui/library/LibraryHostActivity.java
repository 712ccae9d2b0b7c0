// Placeholder until LIB brings app.ui.library.LibraryHostActivity
package app.ui.library;

public class LibraryHostActivity extends androidx.appcompat.app.AppCompatActivity {
}

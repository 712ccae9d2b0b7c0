// Placeholder until P2 brings app/library4/LibraryAdapter.kt
package app.library4;

import com.bravemex.db.LibraryData;

public class LibraryAdapter {
    public Callback callback;

    public interface Callback {
        void onItemAction(LibraryData data);

        default void openLibrary(LibraryData data) {
        }

        default void startDownload(LibraryData data) {
        }
    }
}

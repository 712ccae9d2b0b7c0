// Placeholder until LIB brings app.library2.NewspaperLibraryAdapter
package app.library2;

import com.bravemex.db.LibraryData;

public class NewspaperLibraryAdapter {
    public Callback getCallback() {
        return null;
    }

    public interface Callback {
        void onItemAction(LibraryData data);
    }
}

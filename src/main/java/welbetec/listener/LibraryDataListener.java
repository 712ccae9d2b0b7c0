/*
 * Callback set taking a LibraryData for each of four events: load, save, start, update.
 */
package welbetec.listener;

import com.bravemex.db.LibraryData;

public interface LibraryDataListener {
    void onLoad(LibraryData libraryData);

    void onSave(LibraryData libraryData);

    void onStart(LibraryData libraryData);

    void onUpdate(LibraryData libraryData);
}

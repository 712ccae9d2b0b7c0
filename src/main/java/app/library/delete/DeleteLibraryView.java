package app.library.delete;

import U4.n_2;

/**
 * The view side of the delete sheet. The click listener casts it to
 * LibraryDeleteBottomSheetFragment.
 */
public interface DeleteLibraryView extends n_2 {

    void getErrorMessageDownloadFailed();
}

/*
 * View contract for the delete sheet, adding a download-failure callback.
 */
package app.library.delete;

import app.base.MvpView;

public interface DeleteLibraryView extends MvpView {

    void getErrorMessageDownloadFailed();
}

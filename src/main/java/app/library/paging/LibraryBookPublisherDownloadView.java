/*
 * Marker view type for the publisher download screen, adding nothing to MvpView.
 */
package app.library.paging;

import app.base.MvpView;

public interface LibraryBookPublisherDownloadView extends MvpView {
}

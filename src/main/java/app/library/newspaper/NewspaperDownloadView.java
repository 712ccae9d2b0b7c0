/*
 * View contract for the newspaper download screen; it adds nothing to MvpView.
 */
package app.library.newspaper;

import app.base.MvpView;

public interface NewspaperDownloadView extends MvpView {

}

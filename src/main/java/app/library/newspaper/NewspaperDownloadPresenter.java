/*
 * Presenter contract for the newspaper download screen; it only redeclares getView.
 */
package app.library.newspaper;

import app.base.MvpPresenter;
import app.base.MvpView;

public interface NewspaperDownloadPresenter extends MvpPresenter {
    @Override
    public MvpView getView();
}

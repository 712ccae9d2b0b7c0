/*
 * Presenter contract that only redeclares getView as returning an MvpView.
 */
package app.library.paging;

import app.base.MvpPresenter;
import app.base.MvpView;

public interface LibraryBookPublisherPresenter extends MvpPresenter {

    @Override
    MvpView getView();
}

/*
 * Presenter contract for the library screens that redeclares getView to return an MvpView.
 */
package app.library3;

import app.base.MvpPresenter;
import app.base.MvpView;

public interface LibraryPresenter extends MvpPresenter {
    @Override
    MvpView getView();
}

/*
 * Presenter contract that redeclares getView from MvpPresenter to return an MvpView.
 */
package app.library.lastread;

import app.base.MvpPresenter;
import app.base.MvpView;

public interface HasView extends MvpPresenter {
    @Override
    MvpView getView();
}

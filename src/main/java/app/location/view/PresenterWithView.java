/*
 * Redeclares the MvpPresenter getView method, returning an MvpView.
 */
package app.location.view;

import app.base.MvpPresenter;
import app.base.MvpView;

public interface PresenterWithView extends MvpPresenter {
    @Override
    MvpView getView();
}

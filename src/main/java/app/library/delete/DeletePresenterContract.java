/*
 * Presenter contract that redeclares getView with the base MvpView type.
 */
package app.library.delete;

import app.base.MvpPresenter;
import app.base.MvpView;

public interface DeletePresenterContract extends MvpPresenter {

    @Override
    MvpView getView();
}

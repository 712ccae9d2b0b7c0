/*
 * Presenter contract that redeclares getView to return an MvpView.
 */
package app.download2;

import app.base.MvpPresenter;
import app.base.MvpView;

public interface ViewHost extends MvpPresenter {
    @Override
    MvpView getView();
}

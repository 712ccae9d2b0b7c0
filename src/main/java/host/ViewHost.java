/*
 * Presenter contract whose getView is narrowed to return an MvpView.
 */
package host;

import app.base.MvpPresenter;
import app.base.MvpView;

public interface ViewHost extends MvpPresenter {
    @Override
    MvpView getView();
}

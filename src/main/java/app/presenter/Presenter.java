/*
 * Redeclares getView from MvpPresenter, returning the view as MvpView.
 */
package app.presenter;

import app.base.MvpPresenter;
import app.base.MvpView;

public interface Presenter extends MvpPresenter {
  @Override
  MvpView getView();
}

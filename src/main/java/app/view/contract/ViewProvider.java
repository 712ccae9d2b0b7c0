/*
 * Narrows the presenter's getView to a non-null NewspaperViewV5 for implementers.
 */
package app.view.contract;

import androidx.annotation.NonNull;

import app.base.MvpPresenter;
import app.base.NewspaperViewV5;

public interface ViewProvider extends MvpPresenter {
  @NonNull
  @Override
  NewspaperViewV5 getView();
}

package zine;

import app.base.MvpPresenter;
import app.base.MvpView;

/**
 * Presenter contract for zine screens; getView returns the attached view.
 */
public interface ZinePresenter extends MvpPresenter {
    @Override
    MvpView getView();

    /** Asks for the first page of zine publishers. */
    void loadZines();
}

package app.base;

/**
 * The view side of a presenter (BasePresenter.view).
 */
public interface MvpView {
}

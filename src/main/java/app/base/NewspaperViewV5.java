package app.base;

/**
 * View side of the newspaper library screens; ViewProvider narrows its presenters' getView to it.
 */
public interface NewspaperViewV5 extends MvpView {
}

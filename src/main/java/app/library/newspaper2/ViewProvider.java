/*
 * Presenter contract that narrows the return type of MvpPresenter's getView to ViewHost.
 */
package app.library.newspaper2;

public interface ViewProvider extends app.base.MvpPresenter {

    @Override
    ViewHost getView();
}

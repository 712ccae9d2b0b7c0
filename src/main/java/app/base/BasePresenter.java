/*
 * Presenter base whose detach clears the view, so getView then returns null.
 */
package app.base;

public abstract class BasePresenter implements MvpPresenter {

	public MvpView view;

	@Override
	public MvpView getView() {
		return view;
	}

	@Override
	public void detach() {
		this.view = null;
	}
}

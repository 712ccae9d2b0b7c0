/*
 * Presenter contract that exposes its attached view and can detach from it.
 */
package app.base;

public interface MvpPresenter
{
	MvpView getView();

	void detach();
}

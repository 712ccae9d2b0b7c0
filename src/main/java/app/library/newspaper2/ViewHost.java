/*
 * View contract for newspaper2 that adds nothing to MvpView.
 */
package app.library.newspaper2;

public interface ViewHost extends app.base.MvpView {
}

/*
 * Marks a view type that adds no members beyond MvpView.
 */
package app.presenter;

import app.base.MvpView;

public interface ContractView extends MvpView  {
}

/*
 * Adds no members to MvpView. ZineDownloadPresenter casts its view to this type.
 */
package zine;

import app.base.MvpView;

public interface ZineView extends MvpView {
}

/*
 * Injectable presenter for ViewHost that takes all its behaviour from BasePresenter.
 */
package app.download2;

import app.base.BasePresenter;

import javax.inject.Inject;

public final class ViewHostImpl extends BasePresenter implements ViewHost {
    @Inject
    public ViewHostImpl() {
    }
}

/*
 * Concrete ViewHost that adds nothing on top of BasePresenter's behavior.
 */
package host;

import app.base.BasePresenter;

public final class ViewHostImpl extends BasePresenter
        implements ViewHost {

    public ViewHostImpl() {
    }
}

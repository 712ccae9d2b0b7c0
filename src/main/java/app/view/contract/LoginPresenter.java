package app.view.contract;

import app.base.BasePresenter;

/**
 * Presenter of the revamp login form (LoginFragment).
 */
public abstract class LoginPresenter extends BasePresenter {
}

package app.view.contract;

import app.core3.GoogleLoginHelper;

/**
 * The login form's presenter: it holds the helper that signs in (e-mail or Google) and reports to
 * the form.
 */
public final class NewspaperPresenterContract extends LoginPresenter {
    public final GoogleLoginHelper loginHelper;

    public NewspaperPresenterContract(GoogleLoginHelper loginHelper) {
        this.loginHelper = loginHelper;
    }
}

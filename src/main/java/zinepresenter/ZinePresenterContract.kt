package zinepresenter

import app.base.MvpPresenter

/**
 * Presenter type of the library's zine tab.
 */
interface ZinePresenterContract : MvpPresenter

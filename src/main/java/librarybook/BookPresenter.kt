package librarybook

import app.base.MvpPresenter

/**
 * Presenter type of the library's book tab.
 */
interface BookPresenter : MvpPresenter

package newspaperlibrary

import app.base.MvpPresenter

/**
 * Presenter type of the library's newspaper tab.
 */
interface LibraryNewspaperPresenter : MvpPresenter

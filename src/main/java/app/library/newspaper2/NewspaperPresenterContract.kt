package app.library.newspaper2

import com.bravemex.android.revamp.entity.Publisher

/** What NewspaperPresenter and its observers drive on the newspaper publisher screen. */
interface NewspaperPresenterContract : ViewHost {
    /** A page request is in flight. */
    var isLoaded: Boolean

    /** The last page was full, so scrolling may ask for another. */
    var isLoadingEnabled: Boolean

    fun hideLoading()

    fun setPublishers(data: List<Publisher>)
}

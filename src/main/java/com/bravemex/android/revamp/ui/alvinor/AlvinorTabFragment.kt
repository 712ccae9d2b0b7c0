/*
 * Declares a fragment that implements banner and publisher callbacks and lazily sets up its
 * binding, a view model and two adapters. The view model is resolved through one shared lazy
 * owner, so the store, factory and extras producers all read the same ViewModelStoreOwner. None of
 * these lazies is read by any code in this class. The three callback methods accept their
 * arguments and return Unit without acting on them.
 */
package com.bravemex.android.revamp.ui.alvinor

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.bookpublisher.ui.BookBannerAdapter
import app.bookpublisher.ui.BookBannerListener
import app.bookpublisher.ui.BookPublisherCallbacks
import app.bookpublisher.ui.AlvinorTabPresenter
import app.binding.PublisherActivityBinding
import app.download.AlvinorTabProvider
import app.download.ViewModelFactoryLambda
import app.download.PreferencesFileProvider as ViewModelOwnerSupplier
import app.download.ViewModelStoreSupplier
import app.pdf.ActivityOwnerSupplier
import com.bravemex.android.common.BaseFragment
import com.bravemex.android.revamp.entity.book.Book
import com.bravemex.android.revamp.entity.book.BookBanner
import com.bravemex.android.revamp.entity.book.BookPublisherBannerTab
import com.bravemex.android.revamp.viewmodel.BookBannerPublisherViewModel

class AlvinorTabFragment : BaseFragment(), BookBannerListener, BookPublisherCallbacks {

    /**
     * The cast is unchecked, so a provider that yields another type fails only when binding is
     * first read.
     */
    private val bindingLazy: Lazy<PublisherActivityBinding> =
        lazy(AlvinorTabProvider(this, 2)) as Lazy<PublisherActivityBinding>

    val binding: PublisherActivityBinding
        get() = bindingLazy.value

    /**
     * The owner lazy is built inside run so that the three producers below can share it.
     */
    private val viewModelLazy: ViewModelLazy<BookBannerPublisherViewModel> = run {
        // The owner of the view model store is resolved lazily on first access
        val ownerLazy = lazy(
            LazyThreadSafetyMode.NONE,
            ViewModelOwnerSupplier(2, ActivityOwnerSupplier(this, 17))
        ) as Lazy<ViewModelStoreOwner>
        // The store, factory and extras all come from ownerLazy, so they cannot refer to different
        // owners. Only the factory producer is also given the fragment itself.
        ViewModelLazy(
            viewModelClass = BookBannerPublisherViewModel::class,
            storeProducer = ViewModelStoreSupplier(ownerLazy, 4) as () -> ViewModelStore,
            factoryProducer = ViewModelFactoryLambda(this, ownerLazy, 2) as () -> ViewModelProvider.Factory,
            extrasProducer = ViewModelStoreSupplier(ownerLazy, 5) as () -> CreationExtras
        )
    }

    val viewModel: BookBannerPublisherViewModel
        get() = viewModelLazy.value

    /**
     * The banner adapter and the tab adapter each have their own lazy, so reading one does not
     * create the other.
     */
    private val bookBannerHolderAdapterLazy: Lazy<BookBannerAdapter> =
        lazy(AlvinorTabProvider(this, 0)) as Lazy<BookBannerAdapter>

    private val bookBannerHolderAdapter: BookBannerAdapter
        get() = bookBannerHolderAdapterLazy.value

    private val bookPublisherTabAdapterLazy: Lazy<AlvinorTabPresenter> =
        lazy(AlvinorTabProvider(this, 1)) as Lazy<AlvinorTabPresenter>

    private val bookPublisherTabAdapter: AlvinorTabPresenter
        get() = bookPublisherTabAdapterLazy.value

    /**
     * Banner clicks, tab selections and book clicks are accepted and ignored here.
     */
    override fun onBannerClick(ad: BookBanner) = Unit

    override fun onBannerTabSelected(tab: BookPublisherBannerTab) = Unit

    override fun onBookClick(book: Book) = Unit
}

/*
 * Builds the home screen's state. Construction injects the repositories and then calls refresh,
 * which starts four content loads (banners, newspapers, zines, books) and a Google Play in-app
 * product query. Each content load casts its repository result to a typed Single and passes it to
 * subscribeUsing with its private MutableLiveData; the UI reads those only through the matching
 * read-only LiveData getters. The unread notification count is not part of refresh and updates
 * only when loadUnread is called. onCleared ends the billing connection if it is ready and cancels
 * the billing manager's scope.
 */
package com.bravemex.android.revamp.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.ProductCatalog
import book.BookRepository
import app.callbacks.MultiCallback
import app.callbacks2.BillingManager
import app.data.remote.BannerRepository
import app.data.remote.NotificationSource
import app.data.remote.VoucherRepository
import di.InjectionProvider
import app.feed.NewspaperPresenter
import app.inject.NotificationRepository
import app.selrodex.fetch.ZineRepository
import app.util2.Resource
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.bravemex.android.revamp.entity.Banner
import com.bravemex.android.revamp.entity.Newspaper
import com.bravemex.android.revamp.entity.NotificationCount
import com.bravemex.android.revamp.entity.Zine
import com.bravemex.android.revamp.utils.base.BaseViewModel
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.cancel

class MainViewModel : BaseViewModel() {

    @Inject
    lateinit var bannerRepository: BannerRepository

    private val _bannerLiveData: MutableLiveData<Resource<List<Banner>>> by lazy { MutableLiveData() }

    val bannerLiveData: LiveData<Resource<List<Banner>>>
        get() = _bannerLiveData


    @Inject
    lateinit var bookRepository: BookRepository

    /**
     * The getter reads _bookLiveData on each access and the backing field is lazy, so declaring it
     * below this property is harmless.
     */
    val bookLiveData: LiveData<Resource<List<Any>>>
        get() = _bookLiveData

    private val _bookLiveData: MutableLiveData<Resource<List<Any>>> by lazy { MutableLiveData() }

    @Inject
    lateinit var zineRepository: ZineRepository

    val zineLiveData: LiveData<Resource<List<Zine>>>
        get() = _zineLiveData

    private val _zineLiveData: MutableLiveData<Resource<List<Zine>>> by lazy { MutableLiveData() }

    @Inject
    lateinit var newspaperRepository: NewspaperPresenter

    val newspaperLiveData: LiveData<Resource<List<Newspaper>>>
        get() = _newspaperLiveData

    private val _newspaperLiveData: MutableLiveData<Resource<List<Newspaper>>> by lazy { MutableLiveData() }

    @Inject
    lateinit var notificationRepository: NotificationSource

    /**
     * Created eagerly rather than lazily because the next line captures this same instance during
     * construction, so it must be declared above that line.
     */
    private val _notificationUnreadLiveData: MutableLiveData<Resource<NotificationCount>> = MutableLiveData()

    val notificationUnreadLiveData: LiveData<Resource<NotificationCount>> = _notificationUnreadLiveData

    @Inject
    lateinit var voucherRepository: VoucherRepository

    val billingLiveData: LiveData<Any>
        get() = _billingLiveData

    private val _billingLiveData: MutableLiveData<Any> by lazy { MutableLiveData() }

    @Inject
    lateinit var googlePlayBillingManager: BillingManager

    init {
        // Must run before refresh, because every loader reads lateinit repositories that throw
        // UninitializedPropertyAccessException until injected.
        InjectionProvider.getViewModelInjection().inject(this)
        this.refresh()
    }

    private fun loadBanner() {
        // The returned Disposable is kept in compositeDisposable, tying the subscription to the
        // view model's own disposables.
        compositeDisposable.add(
            (bannerRepository.getBanners() as Single<Resource<List<Banner>>>).subscribeUsing(
                this._bannerLiveData
            )
        )
    }

    private fun loadBookHome() {
        compositeDisposable.add(
            (bookRepository.getHomeBooks() as Single<Resource<List<Any>>>).subscribeUsing(
                this._bookLiveData
            )
        )
    }

    private fun loadNewspaperHome() {
        compositeDisposable.add(
            (newspaperRepository.getHomeNewspapers() as Single<Resource<List<Newspaper>>>).subscribeUsing(
                this._newspaperLiveData
            )
        )
    }

    private fun loadZineHome() {
        compositeDisposable.add(
            (zineRepository.getHomeZines() as Single<Resource<List<Zine>>>).subscribeUsing(
                this._zineLiveData
            )
        )
    }

    fun loadGooglePlayProducts() {
        val inAppProducts = ProductCatalog.getAllInAppProducts()

        val billingClient = googlePlayBillingManager.billingClient

        // When the client is not ready, this call posts a message, asks the manager to connect and
        // queries nothing; products are fetched only on a later call made while the client reports
        // ready.
        if (!billingClient!!.isReady()) {
            Log.e("GooglePlayBillingMgr", "queryProductDetails: BillingClient not ready.")
            googlePlayBillingManager.mutableErrorMessages.postValue("Billing service not connected. Please wait.")
            googlePlayBillingManager.connect()
        } else {
            // Each catalog id becomes one INAPP product entry, so three ids give a three-element
            // product list in a single query.
            val productList = inAppProducts.map { productId ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            }

            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

            // Results arrive asynchronously in MultiCallback, which receives the manager and the
            // same id list that built the query.
            billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                MultiCallback(2, googlePlayBillingManager, inAppProducts)
            )
        }

    }

    fun loadUnread() {
        // The NotificationSource field is cast to NotificationRepository to reach
        // getNotificationUnRead.
        compositeDisposable.add(
            ((notificationRepository as NotificationRepository).getNotificationUnRead() as Single<Resource<NotificationCount>>).subscribeUsing(
                this._notificationUnreadLiveData
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("GooglePlayBillingMgr", "Destroying GooglePlayBillingManager.")

        // The connection is ended only when a client exists and reports ready; the scope below is
        // cancelled in every case.
        if ((googlePlayBillingManager.billingClient) != null && googlePlayBillingManager.billingClient!!.isReady()) {
            googlePlayBillingManager.billingClient!!.endConnection()
        }
        // Clean up resources associated with the manager's scope
        googlePlayBillingManager.scope.cancel()
    }

    // Refreshes all main data
    fun refresh() {
        // The loads are independent, so this order only sets when each request starts; the billing
        // query goes last and may trigger a reconnect.
        loadBanner()
        loadNewspaperHome()
        loadZineHome()
        loadBookHome()
        loadGooglePlayProducts()
    }
}

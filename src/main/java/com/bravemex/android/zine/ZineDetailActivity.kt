/*
 * Shows one zine edition's detail screen and runs its read, preview, download, purchase,
 * subscription, favourite, wishlist and share actions. onCreate finds the edition in saved state,
 * intent extras or a deep-link id, then wires the toolbar, adapters and balloon and observes the
 * view model's LiveData streams; onResume then calls loadZine and loadZineAndRelated. Each network
 * call runs on the IO scheduler, returns on the main thread, is added to the view model's
 * compositeDisposable and posts LOADING, SUCCESS or ERROR Resources to the view model's data
 * holders. onCreate's observers pass the view model's LiveData results to onZineLoaded,
 * showPrevEditions, onSimilarZinesLoaded and the subscription handlers. The mutable zine field is
 * the shared state every handler reads, and updateViews and updateActionButtons redraw the screen
 * from it after each load.
 */
package com.bravemex.android.zine

import app.home.ZineAdapter
import adapter.ZineAdapterConfig
import app.ui.base.BaseOfflineActivity
import app.binding.BookListScreenBinding
import app.inject.MetadataApiService
import app.download.DownloadReceiver
import app.data.remote.MetadataRepository
import app.util2.Resource
import app.util2.ResourceStatus
import app.selrodex.ZineDetailCallback
import rx.RxUtils
import app.core3.AppUtils
import app.core3.DownloadUtils as DbProvider
import app.core3.DownloadQueue
import app.core3.FileCacheUtils as PdfFiles
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.JsonObject
import com.bravemex.android.MyApplication
import com.bravemex.android.R
import com.bravemex.android.event.DownloadPdfEvent
import com.bravemex.android.revamp.di.component.DaggerViewModelComponent
import com.bravemex.android.revamp.entity.Zine
import com.bravemex.android.revamp.entity.ZineArticle
import com.bravemex.android.revamp.entity.toEntity
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionWishlistDialog
import com.bravemex.android.setting.transaction.TransactionActivity
import com.bravemex.db.LibraryData
import com.bravemex.model.CartItem
import com.bravemex.net.ApiConsumer
import com.bravemex.util.MyConfig
import com.bravemex.util.MyMember
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ZineDetailActivity : BaseOfflineActivity() {
    /**
     * Filled by the DaggerViewModelComponent injection at the top of onCreate, before
     * super.onCreate runs.
     */
    @Inject
    lateinit var metadataRepository: MetadataRepository
    /**
     * Copied from the "action" intent extra. A value above 0 makes the next loadZineAndRelated
     * perform the main button action, not just label it. The value is then reset to 0, so later
     * refreshes only relabel.
     */
    private var action = 0
    private lateinit var similarZineAdapter: ZineAdapter
    private lateinit var prevEditionZineAdapter: ZineAdapter
    /**
     * Read from the column_count integer resource in onCreate and used to size the related-edition
     * requests; it stays 0 until then.
     */
    private var columnCount = 0
    /**
     * Edition id that loadZine uses only while zine is null. It comes from the "extra_zine_id"
     * extra or the deep link's id query parameter. A value of 0 or less means nothing is fetched.
     */
    private var zineId: Long = 0
    /**
     * Current edition. It is replaced on each successful detail load and saved in
     * onSaveInstanceState, and the view updates and click handlers return early while it is null.
     */
    var zine: Zine? = null
    /**
     * The quoted 'Rp' is a literal prefix and the grouping separator follows the default locale,
     * so with comma grouping 25000.0 prints as "Rp 25,000".
     */
    private val priceFormat = DecimalFormat("'Rp' #,###")
    /**
     * Toolbar menu items looked up in onCreate; findItem can return null, so each use below is
     * null-checked.
     */
    private var favouriteMenuItem: MenuItem? = null
    private var wishlistMenuItem: MenuItem? = null
    /**
     * Registered for the "com.bravemex.progress" local broadcast in onCreate and unregistered in
     * onDestroy.
     */
    private val progressReceiver = DownloadReceiver(this, 16)
    /**
     * Built once in onCreate and shown above btnQuestionBuy by showBuyBalloon.
     */
    private var infoBalloon: Balloon? = null
    /**
     * Tracks whether text8 shows all its lines; it starts false to match the 4-line limit set in
     * onCreate.
     */
    private var descriptionExpanded = false
    /**
     * showPrevEditions sets this to true for any status it receives. Once it is true,
     * loadZineAndRelated stops requesting previous and similar editions.
     */
    private var prevEditionsLoaded = false
    /**
     * Empty until onCreate sends the metadata request and stores a fresh random UUID here, so that
     * request is sent at most once per activity instance.
     */
    private var requestId = ""

    /**
     * Inflated on first access and reused afterwards; onCreate attaches its root with
     * setContentView.
     */
    val binding: BookListScreenBinding by lazy { BookListScreenBinding.inflate(layoutInflater) }

    /**
     * Collapsing limits text8 to 4 lines, shows the down arrow and removes frameHolder2's top
     * padding. Expanding sets maxLines to the current lineCount, shows the up arrow and adds 16dp
     * of top padding. The flag flips only after the views change, so it always names the state
     * just applied.
     */
    fun toggleDescription() {
        if (descriptionExpanded) {
            binding.text8.maxLines = 4
            binding.image4.setImageResource(R.drawable.arrow_down_filled)
            binding.frameHolder2.setPadding(0, 0, 0, 0)
        } else {
            binding.text8.maxLines = binding.text8.lineCount
            binding.image4.setImageResource(R.drawable.arrow_up_filled)
            binding.frameHolder2.setPadding(0, AppUtils.dpToPx(16f), 0, 0)
        }
        descriptionExpanded = !descriptionExpanded
    }

    /**
     * Created by the viewModels delegate on first access and kept across configuration changes,
     * unlike this activity's own fields.
     */
    private val viewModel: ZineDetailViewModel by viewModels()

    /**
     * Logged-out users are sent to login and nothing is requested. Otherwise a LOADING Resource is
     * posted first, and addFreeSubscription then runs on the IO scheduler. Its response is posted
     * on the main thread as SUCCESS, or its error message as ERROR, and the subscription is added
     * to the view model's compositeDisposable.
     */
    fun subscribePublisher(publisherId: Long) {
        if (!MyMember.isLoggedIn()) {
            openLoginRedirect()
            return
        }
        viewModel.freeSubscriptionData.value = Resource(ResourceStatus.LOADING, null, null)
        viewModel.compositeDisposable.add(
            RxUtils.observeOnMain(
                RxUtils.subscribeOnIo(viewModel.zineRepository.zineApi.addFreeSubscription(publisherId))
            ).subscribe(
                { response ->
                    viewModel.freeSubscriptionData.value = Resource(ResourceStatus.SUCCESS, response, null)
                },
                { error ->
                    viewModel.freeSubscriptionData.value = Resource(ResourceStatus.ERROR, null, error.message)
                }
            )
        )
    }

    /**
     * Redraws the whole detail screen from zine and rebinds the click listeners.
     * loadZineAndRelated calls it on every load, so each step must be safe to repeat; that is why
     * the article list is cleared before it is refilled. Does nothing while zine is null.
     */
    fun updateViews() {
        if (zine == null) {
            return
        }
        if (wishlistMenuItem != null) {
            // The wishlist item is shown only for priced editions (priceFinal above 0) that are not
            // bought and still published, matching the rules in onCreate.
            wishlistMenuItem!!.isVisible = zine!!.priceFinal > 0.0 &&
                !(zine!!.isFree || zine!!.owned == 1) && zine!!.stopPublish != 1
        }
        if (zine!!.publisher != null) {
            binding.toolbar.title = zine!!.publisher?.name
        }
        // Falls back to an empty string when there is no publisher or no productTxt. The label
        // then uses "Majalah", so text2 is never built from an empty type.
        var types = if (zine!!.publisher == null) "" else zine!!.publisher?.productTxt
        if (types == null) {
            types = ""
        }
        if (types.isNotEmpty()) {
            binding.text2.text = getString(R.string.zine_replica_label, types)
        } else {
            binding.text2.text = getString(R.string.zine_replica_label, "Majalah")
        }
        // When the placeholder is a LayerDrawable, its first layer is sized to the edition's
        // image_width and image_height, so the cover area takes its size before Picasso finishes.
        // Any other drawable type is used as it is.
        run {
            val placeHolder =
                ContextCompat.getDrawable(this, R.drawable.image_background_placeholder)
            var layerDrawable: LayerDrawable? = null
            var hasDimension = false
            if (placeHolder is LayerDrawable) {
                layerDrawable = placeHolder
                hasDimension = true
            }
            if (hasDimension) {
                layerDrawable!!.setLayerWidth(0, zine!!.image_width.toInt())
                layerDrawable.setLayerHeight(0, zine!!.image_height.toInt())
            }
            val placeHolderDrawable =
                if (hasDimension) layerDrawable!! else ContextCompat.getDrawable(this, R.drawable.image_background_placeholder)!!
            // The replica label and the ribbon are updated in both callbacks, so they appear
            // whether the cover loads or fails.
            Picasso.get()
                .load(zine!!.thumbUrl)
                .placeholder(placeHolderDrawable)
                .into(binding.image3, object : Callback {
                    override fun onSuccess() {
                        updateReplicaVisibility()
                        updateRibbon()
                    }

                    override fun onError(e: Exception) {
                        updateReplicaVisibility()
                        updateRibbon()
                    }
                })
        }
        // Replica editions show constraintHolder and paint the navigation bar black. The
        // navigation divider colour setter exists only from API 28 (P), hence the version check.
        if (zine!!.isReplica == true) {
            binding.constraintHolder.visibility = View.VISIBLE
            window.navigationBarColor = ContextCompat.getColor(this, R.color.black_pure)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.navigationBarDividerColor = ContextCompat.getColor(this, R.color.black_pure)
            }
        } else {
            binding.constraintHolder.visibility = View.GONE
        }
        binding.text1.setOnClickListener(this::publisherClick)
        // The description area text8 holds the publisher profile, or an empty string when there is
        // no publisher or profile.
        binding.text8.text = if (zine!!.publisher == null) "" else zine!!.publisher?.profile ?: ""
        binding.text9.text = zine!!.title ?: ""
        // Builds an HTML line of page count, publication date and release schedule, separated by
        // grey bars. AppUtils.fromHtml renders it, and the &nbsp; entities keep the spacing around
        // the bars.
        var s = String.format(resources.getString(R.string.page_count_tpl), zine!!.pageCount)
        s += " &nbsp;<span style=\"color:#d3d3d3\">|</span>&nbsp; "
        // pubDate is in seconds, so it is multiplied by 1000 for Date. The format is day, short
        // month and four-digit year in MyConfig.locale.
        val date = Date(zine!!.pubDate * 1000)
        val simpleDate =
            SimpleDateFormat("d MMM yyyy", MyConfig.locale)
        s += simpleDate.format(date)
        s += " &nbsp;<span style=\"color:#d3d3d3\">|</span>&nbsp; "
        // Only a free edition that is still published (stopPublish 0) shows its schedule followed
        // by " gratis" in the highlight colour. Paid editions, and free ones with any other
        // stopPublish value, show the plain schedule.
        s += if (!zine!!.isFree || zine!!.stopPublish != 0) {
            zine!!.waktuTerbit()
        } else {
            "&nbsp;<span style=\"color:#f16c5e\">" + zine!!.waktuTerbit() + " gratis</span>&nbsp;"
        }
        binding.text5.text = AppUtils.fromHtml(s)
        binding.text4.text = zine!!.coverStory ?: ""
        // The favourite icon follows publisher.isFav; without a publisher the not-favourite icon
        // is used.
        if (favouriteMenuItem != null) {
            var menuRes = R.drawable.ic_not_favourite
            if (zine!!.publisher != null) {
                if (zine!!.publisher!!.isFav) {
                    menuRes = R.drawable.ic_favourite
                }
            }
            favouriteMenuItem!!.setIcon(menuRes)
        }
        binding.fab.setOnClickListener(this::scrollToTop)

        // add article list
        val articles = zine!!.articles
        // A null or empty article list hides the container. Otherwise the existing rows are
        // removed first, because updateViews runs on every load and would append duplicates. Null
        // entries in the list are skipped.
        if (articles != null && articles.isNotEmpty()) {
            binding.linearHolder.visibility = View.VISIBLE
            binding.linearHolder.removeAllViews()
            for (article in articles) {
                val inflater = LayoutInflater.from(this)
                if (article == null) {
                    continue
                }
                // Inflated with linearHolder as the parent only for layout params; the zal_holder
                // view found inside is then added to the list explicitly.
                val v: View =
                    inflater.inflate(R.layout.zine_item_article_list, binding.linearHolder, false)
                val holder = v.findViewById<View>(R.id.zal_holder)
                val image = v.findViewById<ImageView>(R.id.zal_image)
                val author = v.findViewById<TextView>(R.id.zal_author)
                val title = v.findViewById<TextView>(R.id.zal_title)
                var authorName = article.author
                if (authorName == null) {
                    authorName = ""
                }
                var imageUrl = article.imageUrlTiny
                if (imageUrl == null) {
                    imageUrl = ""
                }
                // A missing or empty tiny image URL skips the Picasso load and leaves the
                // ImageView untouched.
                if (imageUrl.isNotEmpty()) {
                    Picasso.get().load(imageUrl).into(image)
                }
                var t = article.title
                if (t == null) {
                    t = ""
                }
                title.text = t
                // An author of "redaksi" in any letter case hides the author line. Every other
                // name is shown, including an empty one.
                if (authorName.lowercase(Locale.ROOT) == "redaksi") {
                    author.visibility = View.GONE
                } else {
                    author.visibility = View.VISIBLE
                    author.text = authorName
                }
                // Each row's listener captures its own article, so a tap opens the dialog for that
                // row's article.
                holder.setOnClickListener { showArticleDialog(article) }
                binding.linearHolder.addView(holder)
            }
        } else {
            binding.linearHolder.visibility = View.GONE
        }
        // stopPublish 1 shows the not-published-again message; any other value hides it.
        if (zine!!.stopPublish == 1) {
            binding.text6.visibility = View.VISIBLE
            binding.text6.text = resources.getString(R.string.message_not_published_again)
        } else {
            binding.text6.visibility = View.GONE
        }
        updateWishlistIcon(zine!!.isWishlist)
        var editionCovered = false
        // An edition counts as covered only when the publisher is subscribed, through either
        // subscription.isSubscribed or the subscribed flag, and the edition itself is marked
        // isEditionCovered.
        if (zine!!.publisher?.subscription?.isSubscribed == true || zine!!.publisher?.subscribed == true) {
            if (zine!!.isEditionCovered) {
                editionCovered = true
            }
        }
        val isBought = zine!!.isFree || zine!!.owned == 1 || zine!!.isOwned || editionCovered
        // The preview button is shown only for editions that are not free; its label is reset to
        // pratinjau on each redraw, and a click goes to btnPreviewClick.
        val buyPdf = !zine!!.isFree
        binding.button1.visibility = if (buyPdf) View.VISIBLE else View.GONE
        binding.button1.setText(R.string.pratinjau)
        binding.button1.setOnClickListener(this::btnPreviewClick)
        val publisher = zine!!.publisher
        val sub = publisher?.subscription
        // With an available subscription exactly one of the two buttons shows: button4 to
        // subscribe when not subscribed, or button5 to unsubscribe when subscribed. Without a
        // subscription, or when it is unavailable, both are hidden.
        if (sub != null && sub.isAvailable) {
            if (sub.isSubscribed) {
                binding.button4.visibility = View.GONE
                binding.button5.visibility = View.VISIBLE
            } else {
                binding.button4.visibility = View.VISIBLE
                binding.button5.visibility = View.GONE
            }
        } else {
            binding.button4.visibility = View.GONE
            binding.button5.visibility = View.GONE
        }
        // These listeners capture the publisher read above, and each redraw rebinds them with the
        // fresh object. A null publisher makes the taps do nothing.
        binding.button4.setOnClickListener {
            if (publisher != null) {
                subscribePublisher(publisher.id)
            }
        }
        // Unsubscribing asks for confirmation first. OK hands the publisher id and the dialog to
        // onConfirmDialog; Cancel only closes the dialog.
        binding.button5.setOnClickListener {
            if (publisher != null) {
                AlertDialog.Builder(this)
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        onConfirmDialog(publisher.id, dialog)
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
        }
    }

    private fun scrollToTop(view: View?) {
        binding.scrollView1.smoothScrollTo(0, 0)
    }

    /**
     * Opens the editions screen for the current zine's publisher; a missing zine or publisher does
     * nothing.
     */
    private fun publisherClick(view: View?) {
        if (zine == null) {
            return
        }
        val publisher = zine!!.publisher
        if (publisher != null) {
            startPrevEdition(this, publisher.move())
        }
    }

    /**
     * As the task root there is no screen below this one, so back calls restartMainActivity
     * instead of finishing.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            restartMainActivity()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Injection runs before super.onCreate. The edition is looked up in order: saved state, then
     * the "extra_zine_model" extra, each accepting either Zine type, with the model type converted
     * by toEntity. The "extra_zine_id" extra and the deep link's id parameter are kept in zineId
     * for loadZine.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerViewModelComponent.factory()
            .create(MyApplication.coreComponent)
            .inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        var parcelable: Any?
        var bundle: Bundle? = null
        if (savedInstanceState != null) {
            parcelable = savedInstanceState.getParcelable<Parcelable>("extra_zine_model")
            if (parcelable is Zine) {
                zine = parcelable
            } else if (parcelable is com.bravemex.model.zine.Zine) {
                zine = parcelable.toEntity()
            }
        }
        // Intent data is read only when saved state gave no zine. A deep-link id overrides an
        // "extra_zine_id" extra because it is read later.
        if (zine == null) {
            val intent = intent
            bundle = intent.extras
            if (bundle != null) {
                if (bundle.containsKey("extra_zine_model")) {
                    parcelable = bundle.getParcelable<Parcelable>("extra_zine_model")
                    if (parcelable is Zine) {
                        zine = parcelable
                    } else if (parcelable is com.bravemex.model.zine.Zine) {
                        zine = parcelable.toEntity()
                    }
                }
                if (bundle.containsKey("extra_zine_id")) {
                    zineId = bundle.getLong("extra_zine_id")
                }
                if (bundle.containsKey("action")) {
                    action = bundle.getInt("action")
                }
            }
            val uri = intent.data
            if (uri != null) {
                val idParam = uri.getQueryParameter("id")
                if (idParam != null && idParam.isNotEmpty()) {
                    zineId = idParam.toLong()
                }
            }
        }
        // Sends a single requestZine call with the publisher id as client id and the edition id,
        // both narrowed with toInt. The success and failure handlers are empty, so the outcome
        // never changes the screen. The call needs a zine with a publisher already known here, so
        // a start with only an id skips it.
        if (requestId.isEmpty() && zine != null && zine!!.publisher != null) {
            requestId = UUID.randomUUID().toString()
            val clientId = zine!!.publisher!!.id.toInt()
            val editionId = zine!!.id.toInt()
            val repository = viewModel.metadataRepository as MetadataApiService
            val json = JsonObject()
            json.addProperty("client_id", clientId)
            json.addProperty("zine_id", editionId)
            json.addProperty("request_id", requestId)
            json.addProperty("time", Date().time)
            viewModel.compositeDisposable.add(
                RxUtils.observeOnMain(repository.requestZine(editionId, clientId, requestId))
                    .subscribe({ }, { })
            )
        }
        // The navigation icon calls finish directly, so it does not go through onBackPressed's
        // task-root check.
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Menu taps go to handleMenuItem, which returns false for ids it does not handle.
        binding.toolbar.setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener { menuItem: MenuItem? ->
            handleMenuItem(
                menuItem!!
            )
        })
        favouriteMenuItem = binding.toolbar.menu.findItem(R.id.menu_zd_favourite)
        wishlistMenuItem = binding.toolbar.menu.findItem(R.id.menu_zd_wishlist)
        // Sets the starting menu state from the passed zine. A bought edition (free or owned 1)
        // hides wishlist, and a stopped publication hides both items. Otherwise the icons follow
        // isFav and isWishlist. updateViews later recomputes wishlist visibility with its own
        // rule.
        if (zine != null) {
            val isBought = zine!!.isFree || zine!!.owned == 1
            if (isBought && wishlistMenuItem != null) {
                wishlistMenuItem!!.isVisible = false
            }
            if (zine!!.stopPublish == 1) {
                if (favouriteMenuItem != null) {
                    favouriteMenuItem!!.isVisible = false
                }
                if (wishlistMenuItem != null) {
                    wishlistMenuItem!!.isVisible = false
                }
            } else {
                if (favouriteMenuItem != null) {
                    var favIcon = R.drawable.ic_not_favourite
                    if (zine!!.publisher != null) {
                        if (zine!!.publisher!!.isFav) {
                            favIcon = R.drawable.ic_favourite
                        }
                    }
                    favouriteMenuItem!!.setIcon(favIcon)
                }
                updateWishlistIcon(zine!!.isWishlist)
            }
        }
        // column_count also sizes the previous and similar edition requests in loadZineAndRelated.
        columnCount = resources.getInteger(R.integer.column_count)
        binding.bannerBinding.textViewNewReleaseLabel.setText(R.string.archive_zine)
        // Download and preview progress views start hidden; updateActionButtons and
        // btnPreviewClick show them when a download is queued.
        binding.relativeHolder1.visibility = View.GONE
        binding.progress2.visibility = View.GONE
        binding.btnQuestionBuy.setOnClickListener(this::showBuyBalloon)
        binding.textPrice.setOnClickListener(app.selrodex.ZineDetailClickListener(this, 5))
        infoBalloon = Balloon.Builder(this)
            .setText(getString(R.string.untuk_pembelian_dan_langganan_silahkan_melalui_website_kami))
            .setBackgroundColorResource(R.color.card_grey_background)
            .setTextColorResource(R.color.icon_color)
            .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            .setCornerRadius(4f)
            .setWidth(180)
            .setIsVisibleArrow(false)
            .setPadding(10)
            .build()
        // Both the see-all button and the banner label open the publisher's editions screen
        // through openPrevEditions.
        binding.bannerBinding.buttonSeeAllNewRelease.setOnClickListener(this::openPrevEditions)
        binding.bannerBinding.textViewNewReleaseLabel.setOnClickListener(this::openPrevEditions)
        binding.text8.setMaxLines(4)
        binding.text8.setOnClickListener(this::expandPublisher)
        // Pull-to-refresh reloads only the edition detail; onZineLoaded clears the refresh
        // indicator.
        binding.swipeRefresh.setOnRefreshListener(this::refreshViews)
        // Both adapters open another ZineDetailActivity for the tapped item and pass the zine as
        // the model extra, so the new screen can draw before its own fetch returns.
        prevEditionZineAdapter = ZineAdapter(
            ZineAdapterConfig { item: Zine ->
                val intent = Intent(this, ZineDetailActivity::class.java)
                intent.putExtra("extra_zine_model", item)
                AppUtils.startActivityWithFade(this, intent)
            }
        )
        binding.bannerBinding.recyclerViewNewRelease.adapter = prevEditionZineAdapter
        similarZineAdapter = ZineAdapter(
            ZineAdapterConfig { item: Zine ->
                val intent = Intent(this, ZineDetailActivity::class.java)
                intent.putExtra("extra_zine_model", item)
                AppUtils.startActivityWithFade(this, intent)
            }
        )
        binding.recycler.adapter = similarZineAdapter
        // Each observer casts the Resource to the payload type its handler expects. The casts are
        // unchecked, so the view model has to post matching types.
        viewModel.zineDetailLiveData.observe(this) { resource ->
            @Suppress("UNCHECKED_CAST")
            onZineLoaded(
                resource as Resource<Zine>
            )
        }
        viewModel.prevEditionsLiveData.observe(this) { resource ->
            @Suppress("UNCHECKED_CAST")
            showPrevEditions(
                resource as Resource<List<Zine>>
            )
        }
        viewModel.similarZinesLiveData.observe(this) { resource ->
            @Suppress("UNCHECKED_CAST")
            onSimilarZinesLoaded(
                resource as Resource<List<Zine>>
            )
        }
        viewModel.freeSubscriptionLiveData.observe(this) { resource ->
            @Suppress("UNCHECKED_CAST")
            onSubscribeResponse(
                resource as Resource<*>
            )
        }
        viewModel.removeSubscriptionLiveData.observe(this) { resource ->
            @Suppress("UNCHECKED_CAST")
            onUnsubscribeResponse(
                resource as Resource<*>
            )
        }
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(progressReceiver, IntentFilter("com.bravemex.progress"))
    }

    /**
     * Unregisters before super.onDestroy, so progress broadcasts stop reaching this activity once
     * it is being destroyed.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver)
        super.onDestroy()
    }

    /**
     * Main-thread handler for download-finish events. Only a failed event whose data sku matches
     * this edition shows its message and resets the action buttons without acting; successful and
     * unrelated events change nothing. The sticky event is removed in every case, so it is not
     * delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishDownloadPdf(event: DownloadPdfEvent) {
        if (!event.success) {
            if (zine != null && event.data != null) {
                if (event.data.sku == zine!!.sku) {
                    Toast.makeText(this, event.message, Toast.LENGTH_LONG).show()
                    updateActionButtons(false)
                }
            }
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Reloads only the detail; the related lists are requested again only while prevEditionsLoaded
     * is still false.
     */
    fun refreshViews() {
        loadZine()
    }

    /**
     * MAKE SURE to hide all loading staffs
     */
    fun onZineLoaded(resource: Resource<Zine>) {
        // The loading views are hidden for every status, LOADING included. Only a SUCCESS with
        // data replaces zine and redraws, so an ERROR keeps the edition already shown.
        binding.frameHolder1.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
        binding.relativeHolder1.visibility = View.GONE
        if (resource.status == ResourceStatus.SUCCESS) {
            if (resource.data != null) {
                zine = resource.data
                loadZineAndRelated()
            }
        }
    }

    fun showPrevEditions(resource: Resource<List<Zine>>) {
        val data = resource.data
        // A SUCCESS with items shows the banner and ERROR hides it. An empty SUCCESS, or LOADING,
        // leaves its visibility as it was.
        if (resource.status == ResourceStatus.SUCCESS && data != null && data.isNotEmpty()) {
            binding.bannerBinding.root.visibility = View.VISIBLE
            prevEditionZineAdapter.submitList(data)
        } else if (resource.status == ResourceStatus.ERROR) {
            binding.bannerBinding.root.visibility = View.GONE
        }
        prevEditionsLoaded = true
    }

    fun onSimilarZinesLoaded(resource: Resource<List<Zine>>) {
        // The loading holder is hidden first. Anything other than a non-empty SUCCESS, LOADING
        // included, hides the similar-editions title and list.
        binding.relativeHolder2.visibility = View.GONE
        if (resource.status == ResourceStatus.SUCCESS) {
            if (resource.data != null && resource.data!!.isNotEmpty()) {
                binding.text10.visibility = View.VISIBLE
                binding.recycler.visibility = View.VISIBLE
                similarZineAdapter.submitList(resource.data)
                return
            }
        }
        binding.text10.visibility = View.GONE
        binding.recycler.visibility = View.GONE
    }

    private fun onSubscribeResponse(resource: Resource<*>) {
        // Every status goes to ZineDetailCallback first. A SUCCESS then reloads the detail, so the
        // subscription buttons reflect the new state.
        ZineDetailCallback(this, 2).invoke(resource)
        if (resource.status == ResourceStatus.SUCCESS) {
            loadZine()
        }
    }

    private fun onUnsubscribeResponse(resource: Resource<*>) {
        // Only SUCCESS reloads; LOADING and ERROR change nothing on screen.
        if (resource.status == ResourceStatus.SUCCESS) {
            loadZine()
        }
    }

    /**
     * Each resume reloads the detail and also redraws from the current zine at once, so a zine
     * passed in the intent appears before the fetch returns. The scroll-to-top button starts
     * hidden.
     */
    override fun onResume() {
        super.onResume()
        loadZine()
        loadZineAndRelated()
        binding.fab.hide()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the current zine, which may be null, under the same key that onCreate reads
        // first.
        outState.putParcelable("extra_zine_model", zine)
        super.onSaveInstanceState(outState)
    }

    /**
     * Passes zine.move() as the model extra; nothing happens without a zine.
     */
    fun openEditorial(view: View?) {
        if (zine == null) {
            return
        }
        val intent = Intent(this, ZineEditorialActivity::class.java)
        intent.putExtra("extra_zine_model", zine!!.move())
        AppUtils.startActivityWithFade(this, intent)
    }

    /**
     * Same hand-off as openEditorial, but opens ZineTocActivity.
     */
    fun openToc(view: View?) {
        if (zine == null) {
            return
        }
        val intent = Intent(this, ZineTocActivity::class.java)
        intent.putExtra("extra_zine_model", zine!!.move())
        AppUtils.startActivityWithFade(this, intent)
    }

    /**
     * Opens the publisher's editions screen only when a publisher with a positive id exists.
     */
    private fun openPrevEditions(view: View) {
        if (zine == null) {
            return
        }
        val publisher = zine!!.publisher
        if (publisher != null) {
            if (publisher.id > 0) {
                startPrevEdition(this, publisher.move())
            }
        }
    }

    /** The publisher's issues by year (ZinePublisherActivity reads the publisher under "zp_publisher"). */
    private fun startPrevEdition(activity: Activity, publisher: Parcelable) {
        // Started by class name, which is resolved against the package of the given activity.
        val intent = Intent().setClassName(activity, "com.bravemex.android.zine.ZinePublisherActivity")
        intent.putExtra("zp_publisher", publisher)
        AppUtils.startActivityWithFade(activity, intent)
    }

    /**
     * Shows the balloon built in onCreate, anchored above btnQuestionBuy; nothing happens if it
     * was never built.
     */
    fun showBuyBalloon(view: View) {
        infoBalloon?.showAlignTop(binding.btnQuestionBuy)
    }

    /**
     * Redraws from zine, requests the related lists once, then updates the action buttons. With
     * columnCount 2 it asks for 4 previous editions and 6 similar ones; with 3 it asks for 6 of
     * each; with 4 it asks for 8 of each.
     */
    private fun loadZineAndRelated() {
        if (zine != null) {
            updateViews()
            if (zine != null && !prevEditionsLoaded) {
                if (zine!!.publisher != null) {
                    // prevEdition is two rows of columns. similarZine is three rows when there are
                    // fewer than 3 columns, otherwise the same two rows.
                    val prevEdition = columnCount * 2
                    val similarZine = if (columnCount < 3) columnCount * 3 else prevEdition
                    val publisherId = zine!!.publisher!!.id
                    val currentId = zine!!.id
                    if (publisherId > 0) {
                        viewModel.prevEditionsData.value = Resource(ResourceStatus.LOADING, null, null)
                        // The current edition is filtered out of the returned list, so the strip
                        // can show one item fewer than requested.
                        viewModel.compositeDisposable.add(
                            RxUtils.observeOnMain(
                                RxUtils.subscribeOnIo(
                                    viewModel.zineRepository.zineApi.fetchZinesByPublisher(publisherId, prevEdition, currentId)
                                )
                            ).subscribe(
                                { list ->
                                    viewModel.prevEditionsData.value =
                                        Resource(ResourceStatus.SUCCESS, list.filter { item -> item.id != currentId }, null)
                                },
                                { error ->
                                    viewModel.prevEditionsData.value = Resource(ResourceStatus.ERROR, null, error.message)
                                }
                            )
                        )
                    }
                    // Similar editions use the same positive-publisher guard and also drop the
                    // current id.
                    if (publisherId > 0) {
                        viewModel.similarZinesData.value = Resource(ResourceStatus.LOADING, null, null)
                        viewModel.compositeDisposable.add(
                            RxUtils.observeOnMain(
                                RxUtils.subscribeOnIo(
                                    viewModel.zineRepository.zineApi.fetchSimilarZines(publisherId, similarZine)
                                )
                            ).subscribe(
                                { list ->
                                    viewModel.similarZinesData.value =
                                        Resource(ResourceStatus.SUCCESS, list.filter { item -> item.id != currentId }, null)
                                },
                                { error ->
                                    viewModel.similarZinesData.value = Resource(ResourceStatus.ERROR, null, error.message)
                                }
                            )
                        )
                    }
                }
            }
            // A pending intent action is performed once and then cleared; every later call only
            // relabels the buttons.
            if (action > 0) {
                action = 0
                updateActionButtons(true)
            } else {
                updateActionButtons(false)
            }
        }
    }

    /**
     * Fetches by the loaded zine's id, falling back to zineId; an id of 0 or less posts nothing.
     * fetchZine returns a list and first() is taken, so an empty list throws inside map and
     * arrives as an ERROR Resource.
     */
    fun loadZine() {
        val id = if (zine != null) zine!!.id else zineId
        if (id > 0) {
            viewModel.zineDetailData.value = Resource(ResourceStatus.LOADING, null, null)
            viewModel.compositeDisposable.add(
                RxUtils.observeOnMain(
                    RxUtils.subscribeOnIo(viewModel.zineRepository.zineApi.fetchZine(id).map { it.first() })
                ).subscribe(
                    { detail ->
                        viewModel.zineDetailData.value = Resource(ResourceStatus.SUCCESS, detail, null)
                    },
                    { error ->
                        viewModel.zineDetailData.value = Resource(ResourceStatus.ERROR, null, error.message)
                    }
                )
            )
        }
    }

    /**
     * A null isReplica shows text3, true hides it and false shows it.
     */
    fun updateReplicaVisibility() {
        if (zine == null) {
            return
        }
        var visibility = View.VISIBLE
        if (zine!!.isReplica != null) {
            visibility = if (zine!!.isReplica == true) View.GONE else View.VISIBLE
        }
        binding.text3.visibility = visibility
    }

    /**
     * A ribbon of 0 hides the ribbon, and values 1 to 10 each select a drawable. Any other
     * non-zero value shows the ribbon with the image it already had.
     */
    fun updateRibbon() {
        if (zine == null) {
            return
        }
        if (zine!!.ribbon != 0) {
            binding.ribbon.visibility = View.VISIBLE
            when (zine!!.ribbon) {
                1 -> binding.ribbon.setImageResource(R.drawable.ribbon_draft)
                2 -> binding.ribbon.setImageResource(R.drawable.ribbon_diperiksa)
                3 -> binding.ribbon.setImageResource(R.drawable.ribbon_revisi)
                4 -> binding.ribbon.setImageResource(R.drawable.ribbon_ready)
                5 -> binding.ribbon.setImageResource(R.drawable.ribbon_read)
                6 -> binding.ribbon.setImageResource(R.drawable.ribbon_pengenalan)
                7 -> binding.ribbon.setImageResource(R.drawable.ribbon_internal)
                8 -> binding.ribbon.setImageResource(R.drawable.ribbon_ujicoba)
                9 -> binding.ribbon.setImageResource(R.drawable.ribbon_sponsor)
                10 -> binding.ribbon.setImageResource(R.drawable.ribbon_free)
            }
        } else {
            binding.ribbon.visibility = View.GONE
        }
    }

    /**
     * First makes text7 visible and hides the price views. It then takes one of three paths:
     * access (free, owned 1, isOwned or a covered subscription) leads to read or download, owned 2
     * to a pending transaction, and anything else to the price. With doAction true it also
     * performs the chosen action, not just the label.
     */
    private fun updateActionButtons(doAction: Boolean) {
        binding.text7.visibility = View.VISIBLE
        binding.textPrice.visibility = View.GONE
        binding.btnQuestionBuy.visibility = View.GONE
        if (zine == null) {
            return
        }
        binding.text7.isEnabled = true
        var isSubs = zine!!.publisher?.subscription?.isSubscribed == true || zine!!.publisher?.subscribed == true
        isSubs = isSubs && zine!!.isEditionCovered
        if (zine!!.isFree || zine!!.owned == 1 || zine!!.isOwned || isSubs) {
            // downloadState 0 means no usable file, 1 a complete PDF and 2 a partial one, found by
            // comparing the file length with the stored pdf_size. Example: with pdf_size 1000, a
            // 400-byte file gives 2 (resume) and a 1000-byte file gives 1 (read). A longer,
            // missing or empty file gives 0.
            var downloadState = 0
            var libraryData: LibraryData? = null
            val myDatabase = DbProvider.getDb()
            if (myDatabase != null) {
                libraryData = myDatabase.getZine(
                    zine!!.id,
                    false
                )
                if (libraryData != null) {
                    val file: File? = PdfFiles.getPdfFile(libraryData)
                    if (file != null && file.length() > 0) {
                        downloadState =
                            if (file.length() == libraryData.pdf_size) {
                                1
                            } else if (file.length() < libraryData.pdf_size) {
                                2
                            } else {
                                0
                            }
                    }
                }
            }
            // A complete file shows the read label; with doAction it also opens the PDF reader
            // with the library record.
            if (downloadState == 1) {
                binding.text7.text = getString(R.string.read)
                if (doAction && libraryData != null) {
                    AppUtils.openPdfReader(this, libraryData, 0, false)
                }
            } else {
                // Labels are chosen in order: a partial download shows resume, a paid edition
                // shows download, and a free one shows download when logged in and the free label
                // otherwise.
                if (downloadState == 2) {
                    binding.text7.text = getString(R.string.resume_download)
                } else if (!zine!!.isFree) {
                    binding.text7.text = getString(R.string.download)
                } else {
                    if (MyMember.isLoggedIn()) {
                        binding.text7.text = getString(R.string.download)
                    } else {
                        binding.text7.text = getString(R.string.free)
                    }
                }
                // Acting needs a login. A free edition without a covered subscription is only
                // queued. Every other case is queued the same way and also sets text7 to
                // downloading, disables it and shows the indeterminate progress.
                if (doAction) {
                    if (!MyMember.isLoggedIn()) {
                        openLoginRedirect()
                        return
                    }
                    if (zine!!.isFree && !isSubs) {
                        DownloadQueue.enqueue(zine!!.move(), false)
                    } else {
                        DownloadQueue.enqueue(zine!!.move(), false)
                        binding.text7.setText(R.string.downloading)
                        binding.text7.isEnabled = false
                        binding.progress1.visibility = View.VISIBLE
                        binding.relativeHolder1.visibility = View.VISIBLE
                        binding.progress1.setIndeterminate(true)
                    }
                }
            }
        } else {
            // owned 2 shows the pending label; acting opens TransactionActivity.
            if (zine!!.owned == 2) {
                binding.text7.setText(R.string.pending)
                if (doAction) {
                    AppUtils.startActivityWithFade(this, Intent(this, TransactionActivity::class.java))
                }
            } else {
                // An edition that is not bought shows the formatted price in textPrice and hides
                // text7. Acting starts paymentZine with a CartItem of the publisher's productType
                // (1 when missing) and the edition id, plus the publisher's logo URL and name, or
                // empty strings when they are missing.
                binding.text7.text = priceFormat.format(zine!!.priceFinal)
                binding.textPrice.text = priceFormat.format(zine!!.priceFinal)
                binding.textPrice.visibility = View.VISIBLE
                binding.text7.visibility = View.GONE
                val publisher = zine!!.publisher
                if (doAction) ApiConsumer.paymentZine(this, CartItem(publisher?.productType ?: 1, zine!!.id), publisher?.logoUrl ?: "", publisher?.name ?: "", null)
            }
        }
    }

    /**
     * Returns true for the share, favourite and wishlist ids even when nothing is done, and false
     * for any other id. zine is copied into a local val so Kotlin's smart casts hold inside the
     * branches.
     */
    fun handleMenuItem(item: MenuItem): Boolean {
        val zine = zine
        val id = item.itemId
        if (id == R.id.menu_zd_share) {
            if (zine != null && zine.publisher != null) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.setType("text/plain")
                // The share text starts with the first type word found in pubTypeTxt, checked as
                // Majalah, Tabloid, then Buletin, followed by the publisher name, ": " and the
                // zine url. Example: pubTypeTxt "Tabloid Mingguan" with publisher A gives "Tabloid
                // A: " followed by the url.
                var type = zine.pubTypeTxt ?: ""
                type = if (type.contains("Majalah")) {
                    "Majalah "
                } else if (type.contains("Tabloid")) {
                    "Tabloid "
                } else if (type.contains("Buletin")) {
                    "Buletin "
                } else {
                    ""
                }
                type += zine.publisher?.name + ": " + zine.url
                shareIntent.putExtra(Intent.EXTRA_TEXT, type)
                startActivity(
                    Intent.createChooser(
                        shareIntent,
                        resources.getString(R.string.share)
                    )
                )
            }
            return true
        } else if (id == R.id.menu_zd_favourite) {
            // Logged-in users toggle publisher.isFav locally first and then send the new value to
            // the server; the icon follows the local value.
            if (MyMember.isLoggedIn()) {
                if (zine != null) {
                    if (zine.publisher != null) {
                        var isFav = false
                        val publisher = zine.publisher
                        if (publisher != null) {
                            publisher.isFav = !publisher.isFav
                            try {
                                ApiConsumer.favZinePublisher(publisher.id, publisher.isFav)
                            } catch (e: Throwable) {
                                // failures are ignored, the local state is kept
                            }
                            isFav = publisher.isFav
                        }
                        item.setIcon(if (isFav) R.drawable.ic_favourite else R.drawable.ic_not_favourite)
                    }
                }
            } else {
                openLoginRedirect()
            }
            return true
        } else if (id == R.id.menu_zd_wishlist) {
            // Editions with hasLibrary open AlvinorCollectionWishlistDialog with the id narrowed
            // to Int and the type "zine". Others toggle isWishlist locally, call wishlistZine,
            // update the icon and show a toast for the new state.
            if (MyMember.isLoggedIn()) {
                if (zine != null) {
                    if (zine.hasLibrary) {
                        val dialog = AlvinorCollectionWishlistDialog()
                        val args = Bundle()
                        args.putInt("id", zine.id.toInt())
                        args.putString("type", "zine")
                        dialog.arguments = args
                        dialog.show(supportFragmentManager, "wishlist")
                    } else {
                        zine.isWishlist = !zine.isWishlist
                        try {
                            ApiConsumer.wishlistZine(zine.id.toString(), zine.isWishlist)
                        } catch (e: Throwable) {
                            // failures are ignored, the local state is kept
                        }
                        val isWish = zine.isWishlist
                        updateWishlistIcon(isWish)
                        Toast.makeText(
                            this, getString(
                                if (isWish) R.string.berhasil_tambah_wishlist else R.string.berhasil_hapus_wishlist
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                openLoginRedirect()
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Does nothing when the toolbar menu has no wishlist item.
     */
    private fun updateWishlistIcon(isWish: Boolean) {
        if (wishlistMenuItem != null) {
            wishlistMenuItem!!.setIcon(if (isWish) R.drawable.ic_alvinor_wishlist_on else R.drawable.ic_alvinor_wishlist_off)
        }
    }

    /**
     * Works only when previewEnabled is set and the local database is available. The record comes
     * from getZine(id, true). No record, or an incomplete one, queues a preview download, sets the
     * button to downloading, disables it and shows progress2. A complete record opens the PDF
     * reader.
     */
    fun btnPreviewClick(view: View) {
        if (zine == null) {
            return
        }
        if (zine!!.previewEnabled) {
            val database = DbProvider.getDb()
            if (database != null) {
                val libraryData = database.getZine(zine!!.id, true)
                if (libraryData == null) {
                    binding.button1.setText(R.string.downloading)
                    DownloadQueue.enqueue(zine!!.move(), true)
                    binding.button1.isEnabled = false
                    binding.progress2.visibility = View.VISIBLE
                    binding.relativeHolder1.visibility = View.VISIBLE
                } else {
                    if (libraryData.is_complete) {
                        AppUtils.openPdfReader(this, libraryData, 0, false)
                    } else {
                        binding.button1.setText(R.string.downloading)
                        DownloadQueue.enqueue(zine!!.move(), true)
                        binding.button1.isEnabled = false
                        binding.progress2.visibility = View.VISIBLE
                        binding.relativeHolder1.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Logged-in users act at once. Logged-out users on a free edition go to login. On a paid
     * edition updateActionButtons(true) still runs: an unbought edition reaches payment or the
     * transaction screen, and an accessible one hits that method's own login redirect.
     */
    fun btnPriceClick(view: View) {
        if (zine == null) {
            return
        }
        if (MyMember.isLoggedIn()) {
            updateActionButtons(true)
        } else {
            if (zine!!.isFree) {
                openLoginRedirect()
            } else {
                updateActionButtons(true)
            }
        }
    }

    /**
     * Subscribes to the current publisher or redirects to login; subscribePublisher repeats the
     * login check itself.
     */
    fun btnSubScribeClick(view: View) {
        if (zine == null) {
            return
        }
        val publisher = zine!!.publisher
        if (publisher != null) {
            val id = publisher.id
            if (MyMember.isLoggedIn()) {
                subscribePublisher(id)
            } else {
                openLoginRedirect()
            }
        }
    }

    fun expandPublisher(view: View) {
        toggleDescription()
    }

    private fun showArticleDialog(article: ZineArticle?) {
        // Needs both an article and a loaded zine; the dialog receives both and is shown with the
        // activity's fragment manager.
        if (article == null || zine == null) {
            return
        }
        val dialog = ArticleDialogFragment(article, zine!!)
        dialog.open(supportFragmentManager)
    }

    /**
     * Updates the local wishlist flag and icon without calling the API.
     */
    fun setWishlist(wishlist: Boolean) {
        if (zine != null) {
            zine!!.isWishlist = wishlist
            updateWishlistIcon(wishlist)
        }
    }

    /**
     * Login re-enables the preview button with its default label. Logout resets text7 to the read
     * label, enabled and visible.
     */
    override fun onSessionChanged(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            binding.button1.text = getString(R.string.pratinjau)
            binding.button1.isEnabled = true
        } else {
            binding.text7.text = getString(R.string.read)
            binding.text7.isEnabled = true
            binding.text7.visibility = View.VISIBLE
        }
    }

    companion object {
        const val defaultValue = 0
    }

    /**
     * Dismisses the confirmation and posts LOADING. removeFreeSubscription then runs on the IO
     * scheduler, and its result is posted on the main thread as SUCCESS or ERROR.
     * onUnsubscribeResponse reloads the detail after a SUCCESS.
     */
    fun onConfirmDialog(id: Long, dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        viewModel.removeSubscriptionData.value = Resource(ResourceStatus.LOADING, null, null)
        viewModel.compositeDisposable.add(
            RxUtils.observeOnMain(
                RxUtils.subscribeOnIo(viewModel.zineRepository.zineApi.removeFreeSubscription(id))
            ).subscribe(
                { response ->
                    viewModel.removeSubscriptionData.value = Resource(ResourceStatus.SUCCESS, response, null)
                },
                { error ->
                    viewModel.removeSubscriptionData.value = Resource(ResourceStatus.ERROR, null, error.message)
                }
            )
        )
    }

}

/*
 * Shows one newspaper replica edition (cover image, publication date, publisher type, editorial
 * button) and a primary action button whose label and action depend on price, ownership,
 * subscription and the locally cached PDF. Data comes from the fragment arguments, either a
 * parcelable Newspaper or an id, and is then loaded by NewspaperDetailPresenter, which calls back
 * setDataNewspaperToUi to store it and rebind the views through bindNewspaper. Progress broadcasts
 * on the "com.bravemex.progress" action go to downloadReceiver, and failure DownloadPdfEvents come
 * in through EventBus. The shared downloadStarted flag freezes the button label from the moment a
 * download is queued until a failure event clears it. Both registrations happen in onAttach and
 * again in setupView, and both are removed in onDestroyView and onDestroy.
 */
package com.bravemex.android.revamp.ui.edisi.newspaper.replica

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bravemex.android.R
import com.bravemex.android.event.DownloadPdfEvent
import com.bravemex.android.revamp.utils.base.BaseFragment
import com.bravemex.android.setting.transaction.TransactionActivity
import com.bravemex.db.LibraryData
import com.bravemex.model.newspaper.Newspaper
import com.bravemex.model.newspaper.NewspaperEditorial
import com.bravemex.ui.ExpandableHeightGridView
import com.bravemex.util.MyMember
import com.bravemex.util.MyPayment
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.squareup.picasso.Picasso
import app.newspaper3.NewspaperDetailPresenter
import app.newspaper3.NewspaperPresenter
import app.newspaper3.NewspaperView
import app.newspaper3.ReplicaClickListener
import replica.ReplicaButtonListener
import replica.ReplicaActionListener
import androidx.appcompat.content.res.AppCompatResources
import views.ViewFinder as ViewUtils
import app.pdf.ClickDispatcher
import app.download.DownloadReceiver
import app.binding.NewspaperReplicaDetailBinding
import app.newspaper.listener.DismissDialogListener
import app.util2.setOnSafeClickListener
import app.core.Utils2
import app.core3.AppUtils
import app.core3.DownloadUtils
import app.core3.DownloadQueue
import app.core3.FileCacheUtils
import app.ui.MultiTypeHandler
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.snackbar.Snackbar
import api.newspaper.NewspaperService
import api.newspaper.NewspaperServiceHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DecimalFormat

class NewspaperReplicaDetailFragment : BaseFragment<NewspaperReplicaDetailBinding, NewspaperView, NewspaperPresenter>(), NewspaperView {
    /**
     * Set true only when updatePrimaryButton queues a download, and set back to false only by a
     * failure in onFinishDownloadPdf; while it is true, updatePrimaryButton resets visibilities
     * but leaves the label untouched.
     */
    var downloadStarted = false
    /**
     * Taken from the parcelable newspaper, then overwritten by the "nsd_extra_ns_id" argument when
     * present; setupData uses it for loading only when no newspaper object was passed.
     */
    var newspaperId: Long? = null
    var newspaper: Newspaper? = null
    var editorial: NewspaperEditorial? = null
    /**
     * Assigned in setupView, so it must not be read before setupView has run, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ballonQUestionBuy: Balloon
    /**
     * A single receiver instance is kept so that every unregisterReceiver call matches the object
     * that was registered.
     */
    val downloadReceiver = DownloadReceiver(this, 14)
    /**
     * The quoted 'Rp' is a literal prefix and the pattern has no fraction part, so values are
     * rounded to whole numbers with default-locale grouping, for example 15000.6 becomes "Rp
     * 15,001" under a US locale.
     */
    val priceFormat = DecimalFormat("'Rp' #,###")
    /**
     * Inflates the layout without attaching it and looks up each child; any required lookup that
     * returns null leaves the run block through return@run, and the code after the block then
     * reports the last id assigned.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NewspaperReplicaDetailBinding {
        val view = this.layoutInflater.inflate(R.layout.newspaper_replica_detail, container, false)
        // id of the last required view looked up; reported when it is missing
        var id = R.id.btnDaftarIsi
        run {
            val btnDaftarIsi = ViewUtils.findChildViewById(R.id.btnDaftarIsi, view) as Button? ?: return@run
            id = R.id.btnEditorial
            val btnEditorial = ViewUtils.findChildViewById(R.id.btnEditorial, view) as Button? ?: return@run
            id = R.id.btn_question_buy
            val btnQuestionBuy = ViewUtils.findChildViewById(R.id.btn_question_buy, view) as ImageView? ?: return@run
            id = R.id.button_learn
            val buttonLearn = ViewUtils.findChildViewById(R.id.button_learn, view) as TextView? ?: return@run
            // Lookups with no ?: return@run are optional: a missing view does not abort, and the
            // result is discarded.
            ViewUtils.findChildViewById(R.id.card_content, view) as CardView?
            ViewUtils.findChildViewById(R.id.container_content_image, view) as FrameLayout?
            id = R.id.holder_button
            // The view must exist for the binding to be built, but it is not passed to the binding
            // constructor, so its value is dropped.
            ViewUtils.findChildViewById(R.id.holder_button, view) as LinearLayout? ?: return@run
            id = R.id.holder_replica_description
            val holderReplicaDescription = ViewUtils.findChildViewById(R.id.holder_replica_description, view) as ConstraintLayout? ?: return@run
            id = R.id.item_ribbon
            val itemRibbon = ViewUtils.findChildViewById(R.id.item_ribbon, view) as ImageButton? ?: return@run
            ViewUtils.findChildViewById(R.id.loader, view) as ConstraintLayout?
            id = R.id.loader_payment
            ViewUtils.findChildViewById(R.id.loader_payment, view) as FrameLayout? ?: return@run
            id = R.id.nsd_buy_button
            val nsdBuyButton = ViewUtils.findChildViewById(R.id.nsd_buy_button, view) as Button? ?: return@run
            id = R.id.nsd_buy_subscribe
            val nsdBuySubscribe = ViewUtils.findChildViewById(R.id.nsd_buy_subscribe, view) as Button? ?: return@run
            id = R.id.nsd_buy_subscribed
            val nsdBuySubscribed = ViewUtils.findChildViewById(R.id.nsd_buy_subscribed, view) as Button? ?: return@run
            id = R.id.nsd_count_type
            val nsdCountType = ViewUtils.findChildViewById(R.id.nsd_count_type, view) as TextView? ?: return@run
            id = R.id.nsd_Editorial
            ViewUtils.findChildViewById(R.id.nsd_Editorial, view) as Button? ?: return@run
            id = R.id.nsd_empty_stock_description
            ViewUtils.findChildViewById(R.id.nsd_empty_stock_description, view) as TextView? ?: return@run
            id = R.id.nsd_fab
            val nsdFab = ViewUtils.findChildViewById(R.id.nsd_fab, view) as FloatingActionButton? ?: return@run
            id = R.id.nsd_image
            val nsdImage = ViewUtils.findChildViewById(R.id.nsd_image, view) as ImageView? ?: return@run
            id = R.id.nsd_image_frame
            ViewUtils.findChildViewById(R.id.nsd_image_frame, view) as ConstraintLayout? ?: return@run
            id = R.id.nsd_Index
            val nsdIndex = ViewUtils.findChildViewById(R.id.nsd_Index, view) as Button? ?: return@run
            id = R.id.nsd_link_archive
            val nsdLinkArchive = ViewUtils.findChildViewById(R.id.nsd_link_archive, view) as TextView? ?: return@run
            id = R.id.nsd_prev_edition
            ViewUtils.findChildViewById(R.id.nsd_prev_edition, view) as ExpandableHeightGridView? ?: return@run
            id = R.id.nsd_price_only
            val nsdPriceOnly = ViewUtils.findChildViewById(R.id.nsd_price_only, view) as Button? ?: return@run
            id = R.id.nsd_progress_bar
            val nsdProgressBar = ViewUtils.findChildViewById(R.id.nsd_progress_bar, view) as ProgressBar? ?: return@run
            id = R.id.nsd_progress_circle
            val nsdProgressCircle = ViewUtils.findChildViewById(R.id.nsd_progress_circle, view) as ProgressBar? ?: return@run
            id = R.id.nsd_progress_edition
            ViewUtils.findChildViewById(R.id.nsd_progress_edition, view) as RelativeLayout? ?: return@run
            id = R.id.nsd_progress_holder
            val nsdProgressHolder = ViewUtils.findChildViewById(R.id.nsd_progress_holder, view) as RelativeLayout? ?: return@run
            id = R.id.nsd_progress_text
            val nsdProgressText = ViewUtils.findChildViewById(R.id.nsd_progress_text, view) as TextView? ?: return@run
            id = R.id.nsd_pub_date
            val nsdPubDate = ViewUtils.findChildViewById(R.id.nsd_pub_date, view) as TextView? ?: return@run
            id = R.id.nsd_summary
            ViewUtils.findChildViewById(R.id.nsd_summary, view) as TextView? ?: return@run
            id = R.id.nsd_summary_expand
            ViewUtils.findChildViewById(R.id.nsd_summary_expand, view) as ImageView? ?: return@run
            id = R.id.nsd_summary_layout
            ViewUtils.findChildViewById(R.id.nsd_summary_layout, view) as FrameLayout? ?: return@run
            id = R.id.nsd_swipe_refresh
            val nsdSwipeRefresh = ViewUtils.findChildViewById(R.id.nsd_swipe_refresh, view) as SwipeRefreshLayout? ?: return@run
            id = R.id.text_sign_up
            ViewUtils.findChildViewById(R.id.text_sign_up, view) as TextView? ?: return@run
            id = R.id.text_view_interactive
            ViewUtils.findChildViewById(R.id.text_view_interactive, view) as TextView? ?: return@run
            id = R.id.toolbar
            val toolbar = ViewUtils.findChildViewById(R.id.toolbar, view) as MaterialToolbar? ?: return@run
            // A non-local return from the inline run lambda, so the throw below runs only after
            // some lookup hit return@run.
            return NewspaperReplicaDetailBinding(
                view as ConstraintLayout, btnDaftarIsi,
                btnEditorial, btnQuestionBuy, buttonLearn, holderReplicaDescription, itemRibbon,
                nsdBuyButton, nsdBuySubscribe, nsdBuySubscribed, nsdCountType,
                nsdFab, nsdImage, nsdIndex, nsdLinkArchive, nsdPriceOnly,
                nsdProgressBar, nsdProgressCircle, nsdProgressHolder, nsdProgressText, nsdPubDate,
                nsdSwipeRefresh, toolbar
            )
        }
        // getResourceName returns the "package:type/entry" form, which makes the error message
        // readable.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Reads the arguments first, because the registrations, editorial handling, bindNewspaper and
     * loadNewspaperDetail that follow all depend on newspaper and newspaperId.
     */
    override fun setupView() {
        setHasOptionsMenu(true)

        binding.btnQuestionBuy.setOnSafeClickListener(ReplicaButtonListener(this,0))
        val builder = Balloon.Builder(requireActivity())
            .setText(getString(R.string.untuk_pembelian_dan_langganan_silahkan_melalui_website_kami))
            .setBackgroundColorResource(R.color.card_grey_background)
            .setTextColorResource(R.color.icon_color)
            .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            .setCornerRadius(4f)
            .setWidth(180)
            .setIsVisibleArrow(false)
            .setPadding(10)
        builder.build()
        ballonQUestionBuy = builder.build()
        val args = arguments
        if (args != null) {
            // The parcelable newspaper sets both the object and its id; a separate
            // "nsd_extra_ns_id" argument, checked next, takes precedence for the id.
            if (args.containsKey("nsd_extra_ns")) {
                newspaper = args.getParcelable("nsd_extra_ns")
                newspaperId = newspaper?.id
                editorial = newspaper?.editorial
            }
        }
        if (arguments != null && arguments!!
                .containsKey("nsd_extra_ns_id")
        ) {
            newspaperId = arguments!!
                .getLong("nsd_extra_ns_id")
        }
        // Registration is renewed for each new view, since onDestroyView removes it.
        val broadcaster = LocalBroadcastManager.getInstance(requireContext())
        // LocalBroadcastManager keeps one entry per registerReceiver call, and unregisterReceiver
        // drops all of them, so this pair leaves exactly one registration even though onAttach
        // already registered.
        broadcaster.unregisterReceiver(downloadReceiver)
        broadcaster.registerReceiver(downloadReceiver, IntentFilter("com.bravemex.progress"))
        // EventBus.register throws if the subscriber is already registered, hence the check;
        // onAttach registers unconditionally before this runs.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding.holderReplicaDescription.setVisibility(View.VISIBLE)
        // The progress bar uses a 0 to 100 scale, and all progress views start hidden for every
        // new view.
        binding.nsdProgressBar.max = 100
        binding.nsdProgressHolder.visibility = View.GONE
        binding.nsdProgressCircle.visibility = View.GONE
        binding.nsdProgressBar.visibility = View.GONE
        binding.nsdIndex.visibility = View.GONE
        // An editorial that arrived with the parcel is shown at once; otherwise the presenter is
        // asked to fetch it.
        if (editorial != null) {
            updateEditorial()
        }else{
            (getPresenter() as NewspaperDetailPresenter).getDataArticleEditorial()
        }

        FirebaseCrashlytics.getInstance().log("newspaper replica id:$newspaperId")
        bindNewspaper()
        // The floating cart button appears only when the payment cart holds at least one item.
        binding.nsdFab.visibility = if (MyPayment.cartSize() > 0) View.VISIBLE else View.GONE
        // Reloads only when a newspaper object exists; the id-only case is loaded from setupData
        // instead.
        loadNewspaperDetail()
    }

    /**
     * Hands an existing newspaper to the presenter and binds it again; with only an id, binding
     * waits for the presenter's setDataNewspaperToUi callback.
     */
    override fun setupData() {
        if (newspaper != null) {
            (getPresenter() as NewspaperDetailPresenter).setDataNewspaper(newspaper!!)
            bindNewspaper()
        } else if (newspaperId != null) {
            (getPresenter() as NewspaperDetailPresenter).loadNewspaper(newspaperId!!)
        }
        binding.nsdFab.setOnClickListener(ReplicaClickListener(this,0))
        updateEditorial()
    }

    override fun setupListeners() {
        // The same ReplicaActionListener serves both pull-to-refresh and toolbar menu clicks;
        // setDataNewspaperToUi turns the refresh spinner off.
        binding.nsdSwipeRefresh.setOnRefreshListener(ReplicaActionListener(this))
        binding.nsdBuyButton.setOnSafeClickListener(ReplicaButtonListener(this,1))

        binding.toolbar.setNavigationOnClickListener(ReplicaClickListener(this,1))
        binding.toolbar.setOnMenuItemClickListener(ReplicaActionListener(this))
        binding.nsdIndex.setOnSafeClickListener(ReplicaButtonListener(this,2))
        binding.buttonLearn.setOnSafeClickListener(ReplicaButtonListener(this,3))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers before any view exists; setupView later re-registers for each view after
        // onDestroyView has removed both registrations.
        LocalBroadcastManager.getInstance(context).registerReceiver(downloadReceiver, IntentFilter("com.bravemex.progress"))
        EventBus.getDefault().register(this)
    }
    /**
     * Builds the presenter around a NewspaperService obtained from Utils2, wrapped in a
     * NewspaperServiceHolder.
     */
    override fun createPresenter(): NewspaperDetailPresenter {
        return NewspaperDetailPresenter(
            NewspaperServiceHolder(
                Utils2.createServiceInstance(NewspaperService::class.java, "create(...)") as NewspaperService
            )
        )
    }

    override fun getScreenName(): String = ""

    /**
     * With a null newspaper only the two icon updates run, and both of them also do nothing in
     * that case.
     */
    fun bindNewspaper() {
        if (newspaper != null) {
            // Shown only for paid editions; updateWishlistIcon, called at the end, hides it again
            // for free or subscribed ones.
            binding.toolbar.menu.findItem(R.id.menu_nsd_wishlist).setVisible(newspaper!!.finalPrice > 0)
            binding.toolbar.title = newspaper!!.pubDateEdisi
            if (newspaper!!.imageUrl != "") {
                val placeholder = AppCompatResources.getDrawable(requireContext(), R.drawable.image_background_placeholder) as LayerDrawable
                // The target size is 1.5 times the reported image size, for example 400x600 gives
                // 200+400=600 by 300+600=900; a result of zero or less, such as from missing
                // dimensions, falls back to 100.
                val w = (newspaper!!.image_width * 0.5f).toInt()
                val h = (newspaper!!.image_height * 0.5f).toInt()
                val postImageWidth = w + newspaper!!.image_width
                val postImageHeight = h + newspaper!!.image_height
                // The placeholder's first layer uses the same size as the Picasso resize, so the
                // layout does not jump when the image replaces it.
                placeholder.setLayerWidth(0, if (postImageWidth > 0) postImageWidth else 100)
                placeholder.setLayerHeight(0, if (postImageHeight > 0) postImageHeight else 100)
                Picasso.get()
                    .load(newspaper!!.imageUrl)
                    .resize(
                        if (postImageWidth > 0) postImageWidth else 100,
                        if (postImageHeight > 0) postImageHeight else 100
                    )
                    .placeholder(placeholder)
                    .into(
                        binding.nsdImage, MultiTypeHandler(
                            13,
                            newspaper,
                            false,
                            this
                        )
                    )
            }
            // An empty date hides the view, and later binds never make it visible again.
            if (newspaper!!.pubDateTxt != "") {
                binding.nsdPubDate.text = newspaper!!.pubDateTxt
            } else {
                binding.nsdPubDate.visibility = View.GONE
            }
            // A missing publisher or type text falls back to a single space before HTML parsing.
            val type = newspaper?.publisher?.typeTxt ?: " "
            binding.nsdCountType.text = AppUtils.fromHtml(type)
            binding.nsdLinkArchive.setOnSafeClickListener(ClickDispatcher(25,this,newspaper))
            // Passing false only refreshes the label and visibility; no download or navigation is
            // triggered.
            updatePrimaryButton(false)
            // The subscribe button shows for free editions that are not yet subscribed, and the
            // subscribed button whenever subscribed is true.
            binding.nsdBuySubscribe.visibility = if (newspaper!!.isFree && !newspaper!!.subscribed) View.VISIBLE else View.GONE
            binding.nsdBuySubscribed.visibility = if (newspaper!!.subscribed) View.VISIBLE else View.GONE
            binding.nsdBuySubscribe.setOnSafeClickListener(ReplicaButtonListener(this,4))
            binding.nsdBuySubscribed.setOnSafeClickListener(ReplicaButtonListener(this,5))
        }
        updateFavIcon()
        updateWishlistIcon()
    }

    /**
     * Reloads by the id of the current object, ignoring the separate newspaperId field.
     */
    fun loadNewspaperDetail() {
        if (newspaper != null) {
            val newspaperId = newspaper!!.id
            (getPresenter() as NewspaperDetailPresenter).loadNewspaper(newspaperId)
        }
    }

    /**
     * Chooses the button state from the newspaper; when interact is true it also performs that
     * state's action: queue a download, open the reader, or open transactions.
     */
    fun updatePrimaryButton(interact: Boolean) {
        binding.nsdBuyButton.visibility = View.VISIBLE
        binding.nsdPriceOnly.visibility = View.GONE
        binding.btnQuestionBuy.visibility = View.GONE
        // While a download is queued, the visibilities above still reset but the "downloading"
        // label stays.
        if (downloadStarted) {
            return
        }
        // Accessible editions are free, have ownership_status 1, or are subscribed; if the
        // download database is null, the label is left unchanged.
        if (newspaper != null && (newspaper!!.isFree || newspaper!!.ownership_status == 1 || newspaper!!.subscribed)) {
            val db = DownloadUtils.getDb()
            var buttonText = getString(R.string.free)
            if (db != null) {
                var libraryData: LibraryData? = db.getNewspaper(newspaper!!.id, false)
                var download = true
                if (libraryData != null) {
                    val file = FileCacheUtils.getPdfFile(libraryData)
                    if (file != null && file.exists()) {
                        // An equal file length means the PDF is complete, giving "read" with no
                        // download; a shorter file gives "resume" and a missing file gives
                        // "download", and in both cases download stays true.
                        if (file.length() == libraryData.pdf_size) {
                            buttonText = getString(R.string.read)
                            download = false
                        } else if (file.length() < libraryData.pdf_size) {
                            buttonText = getString(R.string.resume)
                        }
                    } else {
                        buttonText = getString(R.string.download)
                    }
                } else {
                    // With no library record, a LibraryData is built from the newspaper; logged-in
                    // owners and subscribers see "download", everyone else keeps "free", and a tap
                    // downloads in every case.
                    libraryData = LibraryData(newspaper!!)
                    if (MyMember.isLoggedIn() && !newspaper!!.subscribed && newspaper!!.ownership_status == 1) {
                        buttonText = getString(R.string.download)
                    } else if (MyMember.isLoggedIn() && newspaper!!.subscribed) {
                        buttonText = getString(R.string.download)
                    }
                }
                if (interact) {
                    if (download) {
                        // Sets downloadStarted after queuing, so later calls keep the
                        // "downloading" label until a failure event resets it.
                        DownloadQueue.enqueue(newspaper!!, context)
                        downloadStarted = true
                        buttonText = getString(R.string.downloading)
                    } else {
                        // Opens the reader with the library record, passing 0 and false to
                        // openPdfReader.
                        AppUtils.openPdfReader(requireActivity(), libraryData, 0, false)
                    }
                }
                binding.nsdBuyButton.text = buttonText
            }
        } else if (newspaper != null) {
            // ownership_status 2 shows "pending", and a tap opens TransactionActivity with a fade.
            if (newspaper!!.ownership_status == 2) {
                binding.nsdBuyButton.text = getString(R.string.pending)
                if (interact) {
                    AppUtils.startActivityWithFade(
                        requireActivity(), Intent(
                            activity,
                            TransactionActivity::class.java
                        )
                    )
                }
            } else {
                // Unowned paid editions hide the action button and show only the formatted final
                // price.
                binding.nsdBuyButton.text = priceFormat.format(newspaper!!.finalPrice)
                binding.nsdPriceOnly.text = priceFormat.format(newspaper!!.finalPrice)
                binding.nsdBuyButton.visibility = View.GONE
                binding.nsdPriceOnly.visibility = View.VISIBLE
            }
        } else {
            // Without a newspaper there is no action to offer, so the button is hidden.
            binding.nsdBuyButton.visibility = View.GONE
        }
    }

    /**
     * An empty editorial text is replaced with "Editorial" and written back into the object, so
     * the button is hidden only when the text is null or when no editorial is present; in that
     * case the contents button is set to 100 pixels wide.
     */
    fun updateEditorial() {
        if (editorial != null && newspaper!!.isEditorial!!) {
            editorial!!.editorialText =
                if (editorial!!.editorialText == "") "Editorial" else editorial!!.editorialText
            if (TextUtils.isEmpty(editorial!!.editorialText)) {
                binding.btnEditorial.visibility = View.GONE
                binding.btnDaftarIsi.setWidth(100)
            } else {
                binding.btnEditorial.visibility = View.VISIBLE
                binding.btnEditorial.text =editorial!!.editorialText
            }
        } else {
            binding.btnEditorial.visibility = View.GONE
            binding.btnDaftarIsi.setWidth(100)
        }
    }

    /**
     * Picks the wishlist menu item's icon from the publisher's isFav flag; a missing menu item is
     * skipped by the safe call.
     */
    fun updateFavIcon() {
        if (newspaper != null && newspaper!!.publisher != null) {
            if (newspaper!!.publisher.isFav) {
                val item = binding.toolbar.menu.findItem(R.id.menu_nsd_wishlist)
                item?.setIcon(2131230985)
            } else {
                val item = binding.toolbar.menu.findItem(R.id.menu_nsd_wishlist)
                item?.setIcon(2131230981)
            }
        }
    }

    /**
     * An empty message is replaced by a default text; the text is parsed as HTML and shown in a
     * dialog with a single OK button.
     */
    fun showError(message: String) {
        var text = message
        if (text.length <= 0) text = "Maaf ada Kesalahan teknis"
        AppUtils.showMessageDialog(requireContext(), AppUtils.fromHtml(text), "OK", DismissDialogListener(16))
    }

    /**
     * Free or subscribed editions hide the wishlist item; otherwise, when a publisher is present,
     * the icon shows a filled or outlined heart following isWishlist.
     */
    fun updateWishlistIcon() {
        if (newspaper != null) {
            if (newspaper!!.isFree || newspaper!!.subscribed) {
                val item = binding.toolbar.menu.findItem(R.id.menu_nsd_wishlist)
                item?.isVisible = false
            } else {
                if (newspaper!!.publisher != null) {
                    if (newspaper!!.isWishlist) {
                        val item = binding.toolbar.menu.findItem(R.id.menu_nsd_wishlist)
                        item?.setIcon(R.drawable.ic_round_favorite_24)
                    } else {
                        val item = binding.toolbar.menu.findItem(R.id.menu_nsd_wishlist)
                        item?.setIcon(R.drawable.ic_round_favorite_border_24)
                    }
                }
            }
        }
    }

    /**
     * Updates the model flag first so that updateWishlistIcon reads the new value; the call does
     * nothing when no newspaper is loaded.
     */
    fun setWishlist(isWishlist: Boolean) {
        if (newspaper != null) {
            newspaper!!.isWishlist = isWishlist
            updateWishlistIcon()
        }
    }

    override fun onDestroy() {
        // Unregistering again after onDestroyView is harmless: LocalBroadcastManager ignores
        // unknown receivers, and EventBus only logs for a subscriber that is not registered.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(downloadReceiver)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(downloadReceiver)
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread, so the view and button updates below can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishDownloadPdf(event: DownloadPdfEvent) {
        // Only failures for the newspaper on screen, matched by sku, show a message and reset the
        // button. Events that arrive before newspaper is set are ignored.
        if (!event.success && newspaper != null && event.data.sku == newspaper!!.sku) {
            val view = view
            if (view != null) Snackbar.make(view, event.message, Snackbar.LENGTH_SHORT).show()
            downloadStarted = false
            updatePrimaryButton(false)
        }
        // Every received event is removed from the sticky store, matched or not, so it is not
        // delivered again to later subscribers.
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Presenter callback: it stops the refresh spinner, replaces the current newspaper and rebinds
     * the views; editorial is not changed here.
     */
    override fun setDataNewspaperToUi(newspaper: Newspaper) {
        if (binding.nsdSwipeRefresh.isRefreshing) binding.nsdSwipeRefresh.isRefreshing = false
        this.newspaper = newspaper
        bindNewspaper()
    }


    /**
     * Returns this fragment as the NewspaperView that the presenter drives.
     */
    override  fun get():NewspaperView{
        return this
    }

}

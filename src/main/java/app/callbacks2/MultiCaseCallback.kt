/*
 * Dispatches one callback per integer kind: invoke casts target and value to the types that branch
 * expects and runs one UI, download, billing or data-mapping step, so a single class can serve as
 * many different function objects. Most branches act only through side effects on the target and
 * return Unit. Kind 16 returns a Boolean, kind 7 returns an RxJava Single of a Resource, and kind
 * 10 and the fallback branch return null. Nothing is kept between calls beyond the two constructor
 * values. Pairing a kind with the wrong target or value type fails with ClassCastException at the
 * first cast.
 */
package app.callbacks2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import app.binding.FiveTextRowBinding
import app.binding.InfoTableBinding
import app.binding.TextRowBinding
import app.book.list.BookAdapter
import app.bookpublisher.ui.BookPublisherCallbacks
import category.CategoryAdapter
import category.CategoryViewHolder
import app.core.Utils2
import app.core3.AppUtils
import app.core3.DownloadQueue
import util.DataUtils
import app.holder.VentureDistributorAdapter
import app.holder.VentureSettingListAdapter
import app.intent.IoUtils
import app.location.view.ProfileEditPresenter
import app.location.view.ProfileLoadObserver
import app.pagination.loader.SearchPageLoader
import app.alvinor.member.InvoiceLogoListener
import app.alvinor.member.SaveInvoicePdf
import app.category.CategoryAdapter as SelectionAdapter
import app.category.CategoryViewHolder as SelectionHolder
import app.util2.NetworkUtils
import app.util2.Resource
import app.util2.ResourceStatus
import androidx.viewbinding.ViewBindings

import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.bravemex.android.R
import com.bravemex.android.book.BookDetailActivity
import com.bravemex.android.newspaper.NewspaperPublisherActivity
import com.bravemex.android.newspaper.fragment.VoucherClaimFullScreenFragment
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.entity.Member
import com.bravemex.android.revamp.entity.Voucher
import com.bravemex.android.revamp.entity.WelbeTec
import com.bravemex.android.revamp.entity.book.Book
import com.bravemex.android.revamp.entity.book.BookPublisher
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocationResponse
import com.bravemex.android.revamp.entity.alvinor.AlvinorMemberGroupInformation
import com.bravemex.android.revamp.entity.alvinor.AlvinorTransactionInvoiceResponse
import com.bravemex.android.revamp.entity.venture.VentureDistributor
import com.bravemex.android.revamp.entity.venture.VentureSetting
import com.bravemex.android.revamp.ui.article.BookYearArticleActivity
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookPublisherDescriptionActivity
import com.bravemex.android.revamp.ui.edisi.downloadedisi.EdisiDownloadBottomFragment
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperViewModel
import com.bravemex.android.revamp.ui.home.MainActivity
import com.bravemex.android.revamp.ui.alvinor.bottomsheet.AddUpdateGroupBottomSheet
import com.bravemex.android.revamp.ui.alvinor.join.JoinAlvinorInputActivity
import com.bravemex.android.revamp.ui.alvinor.library.AlvinorPrimeLibraryActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingGroupActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingTransactionInVoiceActivity
import com.bravemex.android.revamp.ui.setting.profileedit.SettingProfileEditActivity
import com.bravemex.android.revamp.ui.setting.purchase.PurchaseWaitingDetailActivity
import com.bravemex.android.revamp.ui.setting.venture.VentureAddFriendBottomSheetFragment
import com.bravemex.android.revamp.ui.setting.voucher.VoucherListFragment
import com.bravemex.android.revamp.ui.setting.voucher.VoucherYearbookDetailActivity
import com.bravemex.android.revamp.ui.welcome.WelcomeActivity
import com.bravemex.android.revamp.viewmodel.AlvinorSettingGroupEvent

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Runs the handler selected by [kind] on [target] with the given value. */
class MultiCaseCallback(val target: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * The branch is chosen by kind alone, and value means something different in each branch: a
     * Resource, an entity, a view holder, an Int or a BillingResult. The return type is Any?, so a
     * caller must know which kind it built before it can use the result.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            26 -> {
                val status = value as Resource<*>
                // Only SUCCESS changes the model. LOADING, ERROR and any other status leave the
                // current category list as it was.
                if (status.status === ResourceStatus.SUCCESS) {
                    val model = target as NewspaperViewModel
                    // The list is written straight into the backing field. Then the current
                    // category is replaced by a default-constructed Category(), so any earlier
                    // current category is dropped on every successful load.
                    model._categoryList = status.data as List<Category>?
                    model.setCurrentCategory(Category())
                }
                return Unit
            }
            25 -> {
                // Each of the four optional payloads is checked and queued on its own. A fragment
                // that carries both a book and a library entry therefore enqueues two downloads.
                target as EdisiDownloadBottomFragment
                val newspaper = target.newspaper
                // The newspaper overload takes the fragment's context. requireContext() throws
                // IllegalStateException if the fragment is not attached.
                if (newspaper != null) DownloadQueue.enqueue(
                    newspaper,
                    target.requireContext()
                )
                val zine = target.zine
                if (zine != null) DownloadQueue.enqueue(zine, false)
                val book = target.book
                if (book != null) DownloadQueue.enqueue(book, false)
                val library = target.libraryData
                if (library != null) DownloadQueue.enqueue(library, false, false)
                // Dismissal comes only after every enqueue call has returned, and only when
                // closeWhenDownload is set. Otherwise the sheet stays open.
                if (target.closeWhenDownload) target.dismiss()
                return Unit
            }
            24 -> {
                (target as BookPublisherCallbacks).onBookClick(value as Book)
                return Unit
            }
            23 -> {
                // The cast to Resource comes before the status check, so a value that is not a
                // Resource throws even though nothing would be updated. Inside the if, value is
                // smart-cast, which lets value.data compile.
                val isSuccess = (value as Resource<*>).status === ResourceStatus.SUCCESS
                if (isSuccess) {
                    target as BookPublisherDescriptionActivity
                    // data is cast to BookPublisher? and read with ?., so a SUCCESS without data
                    // sets a null profile. For the title, toString() on a nullable name gives the
                    // text "null" when the name or data is null.
                    target.binding.viewTitle.setText((value.data as BookPublisher?)?.profile)
                    target.binding.topAppBar.setTitle((value.data as BookPublisher?)?.name.toString())
                }
                return Unit
            }
            22 -> {
                (target as BookAdapter).clickListener.clickListener(value as Book)
                return Unit
            }
            21 -> {
                (target as SelectionAdapter).selectedHolder = value as SelectionHolder
                return Unit
            }
            19 -> {
                // value must be an Int. It is passed unchanged, together with the activity, to the
                // static helper.
                WelcomeActivity.advanceWelcomePage(target as WelcomeActivity, value as Int)
                return Unit
            }
            18 -> {
                (target as VoucherYearbookDetailActivity).run { handleDetail(
                    value as Resource<*>
                ) }
                return Unit
            }
            17 -> {
                val status = value as Resource<*>
                val fragment = target as VoucherListFragment
                // SUCCESS, ERROR and any other status always stop the refresh spinner. LOADING
                // turns it on only when it is not already refreshing.
                when (status.status) {
                    ResourceStatus.SUCCESS -> {
                        fragment.binding.swipeRefresh.setRefreshing(false)
                        // A null or empty list leaves the container untouched, so vouchers shown
                        // earlier stay on screen after an empty result.
                        val data = status.data as List<*>?
                        if (data != null && !data.isEmpty()) {
                            val vouchers = status.data as List<Voucher>
                            // Old views are removed before the rebuild, so repeated SUCCESS
                            // results do not stack duplicate voucher blocks.
                            fragment.binding.yearbookContainer.removeAllViews()
                            if (!vouchers.isEmpty()) {
                                val context = fragment.context
                                // Each voucher adds up to three text views, for title, description
                                // and note, each only when its string is non-empty. A divider
                                // follows whenever at least one of them was added.
                                for (voucher in vouchers) {
                                    // number of views added for this voucher
                                    var addedViews: Int
                                    if (voucher.title.length > 0) {
                                        val titleView = TextView(context)
                                        titleView.setTextAppearance(R.style.TextAppearance_MyTheme_Subtitle1)
                                        titleView.setTextColor(AppUtils.getColorCompat(fragment.context!!, R.color.icon_color))
                                        val statusText = if (voucher.status) {
                                            fragment.getString(R.string.active).uppercase(Locale.ROOT)
                                        } else {
                                            fragment.getString(R.string.inactive).uppercase(Locale.ROOT)
                                        }
                                        val suffix = Utils2.concatStrings(" (" + statusText, ")")
                                        // The title and suffix are joined with an HTML
                                        // non-breaking space, so a line wrap cannot fall between
                                        // them. The cast assumes fromHtml returns a Spannable.
                                        val spannable = AppUtils.fromHtml(voucher.title + "&nbsp;" + suffix) as Spannable
                                        // The span covers the last suffix.length characters of the
                                        // rendered text, which holds only if the suffix passes
                                        // through HTML parsing unchanged. For example, a rendered
                                        // length of 20 and a suffix length of 9 give start 11 and
                                        // end 20.
                                        val start = spannable.length - suffix.length
                                        val end = spannable.length
                                        // Both spans cover the same range. The status suffix is
                                        // drawn at 60% size and in the red reader color, while the
                                        // title keeps the TextView's own appearance.
                                        spannable.setSpan(RelativeSizeSpan(0.6f), start, end, 33)
                                        val color = AppUtils.getColorCompat(fragment.context!!, R.color.my_red_reader)
                                        spannable.setSpan(ForegroundColorSpan(color), start, end, 33)
                                        titleView.text = spannable
                                        fragment.binding.yearbookContainer.addView(titleView)
                                        addedViews = 1
                                    } else {
                                        addedViews = 0
                                    }
                                    if (voucher.description.length > 0) {
                                        val descriptionView = TextView(context)
                                        descriptionView.setTextAppearance(R.style.TextAppearance_MyTheme_Body1)
                                        descriptionView.setTextColor(AppUtils.getColorCompat(fragment.context!!, R.color.icon_color))
                                        descriptionView.text = AppUtils.fromHtml(voucher.description)
                                        fragment.binding.yearbookContainer.addView(descriptionView)
                                        addedViews++
                                    }
                                    if (voucher.note.length > 0) {
                                        val noteView = TextView(context)
                                        noteView.setTextAppearance(R.style.TextAppearance_MyTheme_Caption)
                                        noteView.setTextColor(AppUtils.getColorCompat(fragment.context!!, R.color.my_text_dark_grey))
                                        noteView.text = AppUtils.fromHtml(voucher.note)
                                        fragment.binding.yearbookContainer.addView(noteView)
                                        addedViews++
                                    }
                                    // A voucher whose title, description and note are all empty
                                    // adds nothing, not even a divider.
                                    if (addedViews > 0) {
                                        val divider = View(context)
                                        val height = AppUtils.dpToPx(0.5f)
                                        // The divider is a 0.5dp line spanning the full width, with
                                        // lineMargin above and below.
                                        val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
                                        val margin = fragment.lineMargin
                                        params.setMargins(0, margin, 0, margin)
                                        divider.layoutParams = params
                                        divider.setBackgroundResource(R.color.my_line_grey)
                                        fragment.binding.yearbookContainer.addView(divider)
                                    }
                                }
                            }
                        }
                    }
                    ResourceStatus.ERROR -> fragment.binding.swipeRefresh.setRefreshing(false)
                    ResourceStatus.LOADING -> {
                        if (!fragment.binding.swipeRefresh.isRefreshing) {
                            fragment.binding.swipeRefresh.setRefreshing(true)
                        }
                    }
                    else -> fragment.binding.swipeRefresh.setRefreshing(false)
                }
                return Unit
            }
            16 -> {
                val category = value as Category
                // A predicate that reads the Ref's element each time it is called, so later
                // changes to the holder are seen. A selected id of 5 and a category id of 5 give
                // true. A null selection always gives false.
                val selected = (target as Ref.ObjectRef<*>).element as Category?
                return selected != null && category.id == selected.id
            }
            15 -> {
                target as VentureDistributorAdapter
                // onClick is nullable. With no listener set, the click is silently ignored.
                target.onClick?.invoke(value as VentureDistributor)
                return Unit
            }
            14 -> {
                target as VentureSettingListAdapter
                // Same pattern as kind 15, for setting rows. A null onClick means nothing happens.
                target.onClick?.invoke(value as VentureSetting)
                return Unit
            }
            13 -> {
                target as VentureAddFriendBottomSheetFragment
                val email = target.binding.emailInput.text.toString()
                // The email is read from the input at click time. Valid input adds the friend,
                // dismisses the sheet and hides the keyboard, in that order. Invalid input only
                // shows a short toast and leaves the sheet open for correction.
                if (DataUtils.isValidEmail(email)) {
                    target.viewModel.addFriend(email)
                    target.dismiss()
                    AppUtils.hideKeyboard(target.requireContext(), target.binding.container)
                } else {
                    Toast.makeText(target.context, "Email tidak valid", Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            12 -> {
                target as VoucherClaimFullScreenFragment
                // target serves both as the Context for the Intent and as the object that starts
                // the faded transition to MainActivity.
                AppUtils.startActivityWithFade(
                    target,
                    IoUtils.newTaskIntent(Intent(
                        target,
                        MainActivity::class.java
                    ))
                )
                return Unit
            }
            11 -> {
                target as PurchaseWaitingDetailActivity
                val clipboard = target.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the account number as plain text, then shows a long toast.
                val clip = ClipData.newPlainText("Pembayaran Kertasku", target.binding.accountNumber.text.toString())
                // setPrimaryClip replaces whatever the clipboard held before.
                clipboard.setPrimaryClip(clip)
                Toast.makeText(target, "Copied", Toast.LENGTH_LONG).show()
                return Unit
            }
            10 -> {
                (target as NewspaperPublisherActivity).newspaperAdapter!!.ribbonFree = value as Boolean
                return null
            }
            9 -> {
                target as SettingProfileEditActivity
                val binding = target.binding as app.binding.ProfileEditBinding
                // Every check below runs before the decision, so all empty required fields show
                // their errors at once rather than stopping at the first. A field counts as empty
                // only at length 0, so a field of spaces passes.
                var isValid: Boolean
                if (binding.editName.editText?.text.toString().length == 0) {
                    binding.editName.setError("Nama tidak boleh kosong")
                    binding.editName.editText?.setText("")
                    isValid = false
                } else {
                    isValid = true
                }
                if (binding.editBirthdate.editText?.text.toString().length == 0) {
                    binding.editBirthdate.setError("Tahun lahir tidak boleh kosong")
                    binding.editBirthdate.editText?.setText("")
                    isValid = false
                }
                if (binding.editCity.editText?.text.toString().length == 0) {
                    binding.editCity.setError("Kota tidak boleh kosong")
                    binding.editCity.editText?.setText("")
                    isValid = false
                }
                if (binding.editCountry.editText?.text.toString().length == 0) {
                    binding.editCountry.setError("Negara tidak boleh kosong")
                    binding.editCountry.editText?.setText("")
                    isValid = false
                }
                // Phone is optional. An empty phone skips the check, so first() is only ever
                // called on a non-empty string.
                if (binding.editPhone.editText?.text.toString().length > 0) {
                    val phone = binding.editPhone.editText?.text.toString()
                    // a phone number must start with "+" or "0"
                    if (!phone.startsWith("+") && phone.first() != '0') {
                        // For example, "0812" and "+44" pass, while "812" fails, shows the error
                        // and is cleared.
                        binding.editPhone.setError("No.telepon tidak valid")
                        binding.editPhone.editText?.setText("")
                        isValid = false
                    }
                }
                // Only when every check passed is the form read again and sent. Otherwise the
                // method just returns after showing the errors.
                if (isValid) {
                    val name = binding.editName.editText?.text.toString()
                    val phone = binding.editPhone.editText?.text.toString()
                    val birthdate = binding.editBirthdate.editText?.text.toString()
                    val city = binding.editCity.editText?.text.toString()
                    val countryName = binding.editCountry.editText?.text.toString()
                    var gender = ""
                    // Gender stays an empty string when neither radio button is checked.
                    if (binding.genderMan.isChecked) gender = "male"
                    else if (binding.genderWoman.isChecked) gender = "female"
                    val cityName = binding.editCity.editText?.text.toString()
                    // cityId stays 0 when no entry in cities matches the typed name exactly and
                    // case-sensitively. When names repeat, the first match wins.
                    var cityId = 0
                    for (c in target.cities) if (c.cityName == cityName) {
                        cityId = c.cityId
                        break
                    }

                    // The same lookup is done for countries. The model keeps the typed city and
                    // country names alongside the resolved ids, which may be 0.
                    var countryId = 0
                    for (c in target.countries) if (c.countryName == countryName) {
                        countryId = c.countryId
                        break
                    }
                    // email is not among the named arguments, so model.email passed below is
                    // whatever default Member gives it.
                    val model = Member(
                        fullName = name,
                        gender = gender,
                        city = city,
                        country = countryName,
                        countryId = countryId,
                        cityId = cityId,
                        birthDate = birthdate,
                        phoneNumber = phone
                    )
                    val presenter = target.presenter as ProfileEditPresenter
                    // The update call runs on the io scheduler, and its result is delivered on the
                    // main thread to a ProfileLoadObserver built with the presenter and 1.
                    presenter.memberService.updateAccount(model.email, model.birthDate, model.cityId, model.countryId, model.fullName, model.phoneNumber, model.gender)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ProfileLoadObserver(presenter, 1))
                }
                return Unit
            }
            8 -> {
                // The Resource is passed whole to the activity's static helper, which decides per
                // status what to show.
                BookYearArticleActivity.applyArticleState(target as BookYearArticleActivity, value as Resource<*>)
                return Unit
            }
            7 -> {
                val status = value as Resource<*>
                // Maps an allocation Resource to a Single of a Resource that carries only the
                // collection. ERROR keeps the exception and message and passes true as the last
                // argument. LOADING drops everything else. Any other status becomes
                // NetworkUtils.createCancelState().
                return when (status.status) {
                    ResourceStatus.ERROR -> Single.just(
                        Resource(
                            ResourceStatus.ERROR,
                            null,
                            status.exception,
                            status.message,
                            true,
                        )
                    )
                    ResourceStatus.LOADING -> Single.just(Resource(ResourceStatus.LOADING, null, null))

                    ResourceStatus.SUCCESS -> {
                        (target as SearchPageLoader).getHeader.invoke((status.data as AlvinorAllocationResponse?)?.header)
                        // Null data gives a SUCCESS Resource with a null list. The message and
                        // flag are copied from the input unchanged.
                        val list = (status.data as AlvinorAllocationResponse?)?.collection
                        Single.just(
                            Resource(
                                ResourceStatus.SUCCESS,
                                list,
                                null,
                                status.message,
                                status.flag,
                            )
                        )
                    }
                    else -> Single.just(NetworkUtils.createCancelState())
                }
            }
            6 -> {
                val resource = value as Resource<*>
                // Only SUCCESS with non-null data builds anything. The invoice view is filled with
                // the header, buyer, address, one row per item and a total row, a logo load is
                // started, and then the PDF job is launched.
                if (resource.status === ResourceStatus.SUCCESS) {
                    val data = resource.data as AlvinorTransactionInvoiceResponse?
                    if (data != null) {
                        val activity = target as AlvinorSettingTransactionInVoiceActivity
                        // The view is inflated with a null parent and attachToRoot false, so it
                        // never joins the activity's window hierarchy.
                        val view = activity.layoutInflater.inflate(R.layout.pdf_alvinor_transaction_invoice, null, false)
                        // Each required child is looked up by id. A missing one throws
                        // NullPointerException whose message names the resource id.
                        val imageLogo = ViewBindings.findChildViewById<View>(view, R.id.image_logo) as ImageView?
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(R.id.image_logo)
                            )
                        ViewBindings.findChildViewById<View>(view, R.id.table_buyer_info) as TableLayout?
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(R.id.table_buyer_info)
                            )
                        val tableItemTransaction = ViewBindings.findChildViewById<View>(view, R.id.table_item_transaction) as TableLayout?
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(R.id.table_item_transaction)
                            )
                        val textAddress = ViewBindings.findChildViewById<View>(view, R.id.text_address) as TextView?
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(R.id.text_address)
                            )
                        val textBuyer = ViewBindings.findChildViewById<View>(view, R.id.text_buyer) as TextView?
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(R.id.text_buyer)
                            )
                        val textInvoice = ViewBindings.findChildViewById<View>(view, R.id.text_invoice) as TextView?
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(R.id.text_invoice)
                            )
                        // The cast of the root to ConstraintLayout throws ClassCastException if
                        // the layout's root is another type.
                        val binding = InfoTableBinding(
                            view as ConstraintLayout, imageLogo, tableItemTransaction, textAddress, textBuyer, textInvoice
                        )
                        textInvoice.text = data.header
                        val logoUrl = data.logoUrl
                        val loader = Coil.imageLoader(imageLogo.context)
                        // The request loads straight into imageLogo, is sized from the response's
                        // logoWidth and logoHeight with FILL scaling, and reports to an
                        // InvoiceLogoListener that holds the binding, the activity and the data.
                        val builder = ImageRequest.Builder(imageLogo.context).data(logoUrl).target(imageLogo)
                        builder.listener(InvoiceLogoListener(binding, activity, data))
                        builder.scale(Scale.FILL)
                        builder.size(data.logoWidth, data.logoHeight)
                        // enqueue returns at once, and the logo load completes later,
                        // independently of the rows added below.
                        loader.enqueue(builder.build())
                        textBuyer.text = data.buyerName
                        textAddress.text = data.buyerAddressOne
                        // Rows are added in data.items order. An empty item list adds no item rows
                        // before the total.
                        for (item in data.items) {
                            // Each item gets its own freshly inflated row, with the same
                            // missing-id checks as the header views.
                            val itemView = activity.layoutInflater.inflate(R.layout.item_transaction_invoice, null, false)
                            val qty = ViewBindings.findChildViewById<View>(itemView, R.id.qty) as TextView?
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.qty)
                                )
                            val sum = ViewBindings.findChildViewById<View>(itemView, R.id.sum) as TextView?
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.sum)
                                )
                            val sumTotal = ViewBindings.findChildViewById<View>(itemView, R.id.sumTotal) as TextView?
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.sumTotal)
                                )
                            val title = ViewBindings.findChildViewById<View>(itemView, R.id.title) as TextView?
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.title)
                                )
                            val row = FiveTextRowBinding(itemView as TableRow, qty, sum, sumTotal, title)
                            title.text = item.title
                            sum.text = item.price
                            // qty is converted with toString(), while price and sumPrice are
                            // assigned as the response gives them.
                            qty.text = item.qty.toString()
                            sumTotal.text = item.sumPrice
                            binding.tableInfo.addView(row.root)
                        }

                        val totalView = activity.layoutInflater.inflate(R.layout.item_transaction_invoice_total, null, false)
                        val total = ViewBindings.findChildViewById<View>(totalView, R.id.total) as TextView?
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + totalView.resources.getResourceName(R.id.total)
                            )
                        val totalRow = TextRowBinding(totalView as TableRow, total)
                        total.text = data.total
                        // The total row is added after the loop, so it always follows every item
                        // row.
                        binding.tableInfo.addView(totalRow.root)
                        // The PDF job starts last, after all text is set, on the IO dispatcher.
                        // Because it is tied to the activity's lifecycleScope, it is cancelled
                        // when that lifecycle is destroyed.
                        activity.lifecycleScope.launch(
                            Dispatchers.IO,
                            block = SaveInvoicePdf(activity, data)
                        )
                    }
                }
                return Unit
            }
            5 -> {
                // Null information is ignored. The toolbar title and info text are set before the
                // list check.
                val information = value as AlvinorMemberGroupInformation?
                if (information != null) {
                    val activity = target as AlvinorSettingGroupActivity
                    activity.binding.toolbar.setTitle(information.header)
                    activity.binding.infoText.setText(information.info)
                    // An empty list returns early, so the adapter keeps its old rows rather than
                    // being cleared.
                    if (information.list.isEmpty()) {
                        return Unit
                    }

                    val adapter = activity.adapter
                    // clear, addAll and then notifyDataSetChanged replace the whole list and
                    // redraw every row.
                    adapter.data.clear()
                    adapter.data.addAll(information.list)
                    adapter.notifyDataSetChanged()
                }
                return Unit
            }
            4 -> {
                target as AlvinorPrimeLibraryActivity
                val resource = value as Resource<*>
                // loadingInProgress is cleared for every status and set again only on LOADING, so
                // after this call it is true only while a load is reported as running.
                target.loadingInProgress = false
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        // While the refresh spinner is on, the old rows are cleared and the
                        // spinner stopped before the result is applied, so the result replaces the
                        // list instead of extending it.
                        if (target.binding.refresh.isRefreshing) {
                            target.adapterData.dataList.clear()
                            target.binding.refresh.setRefreshing(false)
                        }

                        // Null data leaves both the list and the empty caption untouched.
                        val newData = resource.data as List<*>?
                        if (newData != null) {
                            // An empty page shows the caption only when
                            // nothing has been loaded so far, and sets refreshPending.
                            if (newData.isEmpty()) {
                                target.binding.textEmptyCaption.setVisibility(
                                    if (target.adapterData.dataList
                                            .isEmpty()
                                    ) View.VISIBLE else View.GONE
                                )
                                target.refreshPending = true
                            } else {
                                target.binding.textEmptyCaption.setVisibility(View.GONE)
                                // A non-empty page replaces dataList with a new ArrayList built
                                // from the current rows followed by the result.
                                target.adapterData.dataList = ArrayList(target.adapterData.dataList + (newData as List<WelbeTec>))
                            }

                        }
                    }

                    ResourceStatus.LOADING -> {
                        target.loadingInProgress = true
                    }

                    ResourceStatus.ERROR -> {
                        // ERROR only stops the spinner. Rows already loaded stay in place.
                        target.binding.refresh.setRefreshing(false)
                    }

                    else -> {
                        target.binding.refresh.setRefreshing(false)
                    }
                }
                return Unit
            }
            3 -> {
                (target as JoinAlvinorInputActivity).onBackPressedDispatcher.onBackPressed()
                return Unit
            }
            2 -> {
                val sheet = target as AddUpdateGroupBottomSheet
                // A groupId of 0 means add, and any other id updates that group with the typed
                // name. For example, groupId 0 with text "Team" sends Add("Team"), and groupId 7
                // sends Update(7, "Team").
                if (sheet.groupId == 0) {
                    val viewModel = sheet.viewModel
                    val editText = sheet.binding.inputLayout.editText
                    viewModel.onEvent(AlvinorSettingGroupEvent.Add(editText?.text.toString()))
                } else {
                    val viewModel = sheet.viewModel
                    val groupId = sheet.groupId
                    val editText = sheet.binding.inputLayout.editText
                    viewModel.onEvent(AlvinorSettingGroupEvent.Update(groupId, editText?.text.toString()))
                }

                // The sheet closes after either event is sent, and the text is sent without any
                // check for emptiness.
                sheet.dismiss()
                return Unit
            }
            1 -> {
                (target as CategoryAdapter).viewHolder = value as CategoryViewHolder
                return Unit
            }
            0 -> {
                // target is the Purchase being acknowledged and value is its BillingResult. A
                // response code of 0 logs at info level, and any other code logs at error level
                // with the debug message. Nothing else happens.
                val responseCode = (value as BillingResult).getResponseCode()
                val purchase = target as Purchase
                if (responseCode == 0) Log.i("GooglePlayBillingMgr", "Purchase acknowledged: " + purchase.getPurchaseToken())
                if (responseCode != 0) {
                    Log.e(
                        "GooglePlayBillingMgr",
                        "Failed to acknowledge purchase: " + purchase.getPurchaseToken() + ", Result: " + value.getDebugMessage()
                    )
                }

                return Unit
            }

            else -> {
                // Any kind without its own branch, including negative values, opens a
                // BookDetailActivity for the given book.
                val book = value as Book
                val context: Context = target as BookDetailActivity
                val bundle = Bundle()
                // The book is stored under the key "book" as the Parcelable returned by move(), so
                // the receiving activity must read the same key.
                bundle.putParcelable("book", book.move())
                val intent = Intent(context, BookDetailActivity::class.java)
                intent.putExtras(bundle)
                // The new activity is started from the target without extra intent flags, and the
                // branch returns null.
                context.startActivity(intent)
                return null
            }
        }
    }
}

/*
 * Routes taps, list clicks and async results from many screens through one reusable function
 * object: the integer chosen at construction selects one branch of a single `when`, which casts
 * the captured owner and payload to the types that branch expects. It then forwards the item to an
 * adapter or holder callback, starts an activity, shows a dialog or updates a view model. Only
 * kinds 0, 16, 23 and 24 read the argument passed at call time; every other kind ignores it and
 * acts on the captured values alone. All three fields are read-only, so the outcome of a call
 * depends only on those values, the argument and the state of the objects they point to. Every
 * branch returns Unit except kind 24, which passes back its delegate's result.
 */
package app.pdf

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import app.adapter2.CollectionAdapter
import app.adapter2.LibraryMembershipAdapter
import app.adapter2.MemberAdapter
import app.adapter2.AlvinorAllocationAdapter
import app.adapter3.ClickListenerHolder
import app.author.AuthorClickHolder
import app.book.list.ItemClickWrapper
import app.core3.AppUtils
import androidx.paging.CombinedLoadStates
import app.dialog.ConfirmDialogAction
import app.download.DialogActionListener
import app.download.DismissDialogListener
import app.event.DataEvent
import app.home.BookListAdapter
import app.home.NewspaperAdapter
import newspaper.list.NewspaperAdapter as NewspaperPagingAdapter
import app.util2.Resource
import app.util2.ResourceStatus
import app.voucher.model.PerpustakaanData
import app.selrodex.ui.ZineArticleAdapter
import app.selrodex.ui.ZineItemAdapter
import com.bravemex.android.R
import com.bravemex.android.newspaper.NewspaperPublisherActivity
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.entity.NewHotspot
import com.bravemex.android.revamp.entity.VoucherYearbook
import com.bravemex.android.revamp.entity.Zine
import com.bravemex.android.revamp.entity.ZineArticle
import com.bravemex.android.revamp.entity.book.Book
import com.bravemex.android.revamp.entity.book.BookAuthor
import com.bravemex.android.revamp.entity.book.BookPublisher
import com.bravemex.android.revamp.entity.alvinor.AllocationGroup
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation
import com.bravemex.android.revamp.entity.alvinor.AlvinorMember
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollection
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanConfiguration
import com.bravemex.android.revamp.entity.purchase.Purchase
import com.bravemex.android.revamp.entity.subscribe.SubscribeSetting
import com.bravemex.android.revamp.entity.venture.VentureDistributor
import com.bravemex.android.revamp.entity.venture.VentureSetting
import com.bravemex.android.revamp.model.CategoryDataResponse
import com.bravemex.android.revamp.model.AlvinorMemberShip
import com.bravemex.android.revamp.ui.edisi.book.BookViewModel
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperFragment
import com.bravemex.android.revamp.ui.edisi.newspaper.replica.NewspaperReplicaDetailFragment
import com.bravemex.android.revamp.ui.alvinor.join.ConfirmJoinAlvinorInputActivity
import com.bravemex.android.revamp.ui.alvinor.join.JoinAlvinorInputActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingBlockedMemberListActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberListActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingPublicationAllocationActivity
import com.bravemex.android.revamp.ui.setting.voucher.AddVoucherFragment
import com.bravemex.android.revamp.ui.setting.voucher.VoucherYearbookDetailActivity
import com.bravemex.android.revamp.viewmodel.AlvinorSettingHistoryEvent
import com.bravemex.android.revamp.viewmodel.AlvinorSettingHistoryViewModel
import com.bravemex.android.zine.ZineArticleActivity
import com.bravemex.model.newspaper.Newspaper
import welbetec.listener.ResultCallback
import java.util.function.Predicate
import kotlin.jvm.internal.Ref

/**
 * Shared callback whose behaviour is selected by [kind]; [owner] and [payload]
 * are the values captured for that particular callback.
 */
class ClickDispatcher(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : (Any?) -> Any? {
    /**
     * The casts here are not checked against kind at construction, so a dispatcher built with
     * mismatched owner or payload types fails with ClassCastException only when it is invoked. A
     * cast to a function type such as (Book) -> Unit is erased at runtime, so a mismatched lambda
     * fails inside the call instead.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
        // Hotspot tap on a PDF page: a hotspot marked as video with a usable URL is opened
        // externally, and every other case goes to the adapter's hotspot callback.
        0 -> {
                val viewHolder = owner as PdfPageViewHolder
                val data = value as NewHotspot
                if (data.isVideoInt == 1) {
                    // The elvis operator falls back to the article URL only when mediaUrl is null;
                    // a non-null but empty mediaUrl is kept and then fails the emptiness check
                    // below.
                    val url = data.mediaUrl
                        ?: data.article?.url
                    if (!url.isNullOrEmpty()) {
                        // startActivity can throw, for example when no installed app handles
                        // ACTION_VIEW for the URI, so any exception falls back to the in-app
                        // hotspot handler instead of crashing.
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            viewHolder.composeView.context.startActivity(intent)
                        } catch (_: Exception) {
                            val adapter = payload as PdfPageAdapter
                            adapter.onHotspotClick?.invoke(data)
                        }
                    } else {
                        // Reached when the video hotspot has no URL at all; the onHotspotClick
                        // callback is nullable, so with none set the tap does nothing.
                        val adapter = payload as PdfPageAdapter
                        adapter.onHotspotClick?.invoke(data)
                    }
                } else {
                    // Non-video hotspots never try an external viewer.
                    val adapter = payload as PdfPageAdapter
                    adapter.onHotspotClick?.invoke(data)
                }
                return Unit
            }
        1 -> {
                // The adapter's listener must actually be the allocation settings activity; any
                // other listener type makes this cast throw.
                val adapter = owner as AlvinorAllocationAdapter
                val activity = adapter.onClickListener as AlvinorSettingPublicationAllocationActivity
                val item = payload as AlvinorAllocation
                activity.onClick(item)
                return Unit
            }
        2 -> {
                // Kinds 2 and 3 call a captured lambda directly with the captured item, without
                // going through an adapter.
                val adapter = owner as (AlvinorAllocation) -> Unit
                adapter.invoke(payload as AlvinorAllocation)
                return Unit
            }
        3 -> {
                val holder = owner as (AllocationGroup) -> Unit
                val data = payload as AllocationGroup
                holder.invoke(data)
                return Unit
            }
        4 -> {
                // Kinds 4 to 6 read the adapter's current callback property at tap time, so a
                // callback replaced after this dispatcher was built is the one that runs.
                val adapter = owner as CollectionAdapter
                val function = adapter.onItemClick
                val data = payload as PerpustakaanCollection
                function.invoke(data)
                return Unit
            }
        5 -> {
                val adapter = owner as MemberAdapter
                val function = adapter.onClick
                val data = payload as AlvinorMember
                function.invoke(data)
                return Unit
            }
        6 -> {
                val adapter = owner as LibraryMembershipAdapter
                val function = adapter.onclick
                val data = payload as AlvinorMemberShip
                function.invoke(data)
                return Unit
            }
        7 -> {
                // Join-form submit: validates the three text fields, then opens the confirmation
                // screen with the entered values.
                val activity = owner as JoinAlvinorInputActivity
                // Each field is checked on its own, without stopping at the first failure, so
                // every empty field gets its error message in one pass.
                var isValid = true
                val name = activity.binding.nameInputLayout.editText?.text
                // A field without an EditText gives null here and is skipped rather than counted
                // as empty.
                if (name != null && name.isEmpty()) {
                    activity.binding.nameInputLayout.error = "Nama tidak boleh kosong"
                    isValid = false
                }
                val nipEditText = activity.binding.nipInputLayout.editText
                // The payload may be null; the two placeholder labels used in the error messages
                // are then null as well.
                val id = payload as PerpustakaanData?
                val libraryId = id?.placeholderOne
                val nip = nipEditText?.text
                if (nip != null && nip.isEmpty()) {
                    activity.binding.nipInputLayout.error = "$libraryId tidak boleh kosong"
                    isValid = false
                }
                val department = activity.binding.departmentInputLayout.editText?.text
                val displayName = id?.placeHolderTwo
                if (department != null && department.isEmpty()) {
                    activity.binding.departmentInputLayout.error = "$displayName tidak boleh kosong"
                    isValid = false
                }
                // Errors are cleared only once all fields pass; after a failed submit, fields that
                // were later filled keep their old error until the whole form is valid.
                if (isValid) {
                    activity.binding.departmentInputLayout.error = ""
                    activity.binding.nipInputLayout.error = ""
                    activity.binding.nameInputLayout.error = ""
                    val intent = Intent(activity, ConfirmJoinAlvinorInputActivity::class.java)
                    val intentExtras = activity.intent.extras
                    // The current activity's extras are copied first, so the confirmation screen
                    // receives everything this screen got plus the three entered values under the
                    // keys name, nip and department.
                    if (intentExtras != null) {
                        intent.putExtras(intentExtras)
                    }
                    intent.putExtra("name", activity.binding.nameInputLayout.editText?.text.toString())
                    intent.putExtra("nip", activity.binding.nipInputLayout.editText?.text.toString())
                    intent.putExtra("department", activity.binding.departmentInputLayout.editText?.text.toString())
                    AppUtils.startActivityWithFade(activity, intent)
                }
                return Unit
            }
        8 -> {
                // Copies the configuration's nsp value to the clipboard under the label "nsp",
                // then shows a cancelable one-button dialog telling the user it was copied.
                val configuration = payload as PerpustakaanConfiguration
                val nsp = configuration.nsp
                val activity = owner as AlvinorSettingActivity
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("nsp", nsp)
                clipboard.setPrimaryClip(clip)
                AppUtils.showConfirmDialogCancelable(
                    activity.context,
                    "Nomor seri telah disalin",
                    "Setiap perpustakaan akan memiliki nomor seri perpustakaan (NSP) unik.\n\n" +
                        "NSP bersifat rahasia dan hanya diberikan kepada pihak lain sesuai kebutuhan, seperti kepada penerbit saat transaksi beli atau sewa.\n\n" +
                        "Nomor seri perpustakaan telah disalin untuk diteruskan.\n",
                    activity.getString(R.string.okay),
                    DismissDialogListener(0x0f),
                    true,
                )
                return Unit
            }
        9 -> {
                // Kinds 9 and 10 show the same two-button suspend dialog and differ only in the
                // activity type the payload must be and the codes given to the two listeners.
                val view = owner as TextView
                // Both strings come from the TextView's context, while the button labels come from
                // the activity.
                val context = view.context
                val message = view.context.getString(R.string.suspend_member_title)
                val title = view.context.getString(R.string.suspend_description)
                val activity = payload as AlvinorSettingBlockedMemberListActivity
                AppUtils.showTwoButtonDialogFull(
                    context,
                    message,
                    title,
                    activity.getString(R.string.suspend),
                    DialogActionListener(activity, 0x08),
                    activity.getString(R.string.cancel),
                    DismissDialogListener(0x10),
                    true,
                    true,
                )
                return Unit
            }
        10 -> {
                val view = owner as TextView
                val context = view.context
                val message = view.context.getString(R.string.suspend_member_title)
                val title = view.context.getString(R.string.suspend_description)
                val activity = payload as AlvinorSettingMemberListActivity
                AppUtils.showTwoButtonDialogFull(
                    context,
                    message,
                    title,
                    activity.getString(R.string.suspend),
                    DialogActionListener(activity, 0x09),
                    activity.getString(R.string.cancel),
                    DismissDialogListener(0x17),
                    true,
                    true,
                )
                return Unit
            }
        11 -> {
                // The owner may be null here; with no callback captured, the tap is ignored.
                val holder = owner as ((Purchase) -> Unit)?
                holder?.invoke(payload as Purchase)
                return Unit
            }
        12 -> {
                // A ResultCallback owner receives the captured subscribe setting through onResult.
                val holder = owner as ResultCallback
                holder.onResult(payload as SubscribeSetting)
                return Unit
            }
        13 -> {
                // Kinds 13 to 15 hand the captured item straight to a captured lambda.
                val callback = owner as (VentureSetting) -> Unit
                callback.invoke(payload as VentureSetting)
                return Unit
            }
        14 -> {
                val callback = owner as (VentureDistributor) -> Unit
                callback.invoke(payload as VentureDistributor)
                return Unit
            }
        15 -> {
                val holder = owner as (Book) -> Unit
                holder.invoke(payload as Book)
                return Unit
            }
        16 -> {
                // Handles a category request result: it either reports that a leaf category was
                // chosen or rebuilds the category list shown for the current level.
                val viewModel = owner as BookViewModel
                // The target is a shared reference cell, so its element is read when the result
                // arrives, not when the dispatcher was built; the same applies to the predicate
                // below.
                val target = payload as Ref.ObjectRef<Category?>
                val resource = value as Resource<*>
                // Loading and error results are ignored entirely.
                if (resource.status == ResourceStatus.SUCCESS) {
                    // A successful response with an empty category list means the selection has no
                    // children, so the selected category itself is published instead of a new
                    // list. A null categoryList fails the size check and goes to the rebuild path.
                    if ((resource.data as CategoryDataResponse?)?.success == true &&
                        (resource.data as CategoryDataResponse).categoryList?.size == 0
                    ) {
                        viewModel.categorySelected.postValue(target.element)
                    } else {
                        // Book counts are posted whenever the rebuild path runs, even when the
                        // success flag is not true and no list is posted further down.
                        viewModel.bookCounts.postValue(
                            (resource.data as CategoryDataResponse?)?.bookCounts,
                        )
                        val list = ArrayList<Category>()
                        val selectedIndex = viewModel.selectedIndex
                        val categoryLevels = viewModel.categoryLevels
                        // The current level is the list in categoryLevels at selectedIndex; the
                        // same list is changed in place below.
                        val level = categoryLevels[selectedIndex]
                        val categorySelected = target.element
                        // Looks for the selected category in the current level by id; a null
                        // selection never matches.
                        val existing = level.firstOrNull {
                            categorySelected != null && it.id == categorySelected.id
                        }
                        // The first bookParent entry becomes the extended category. If the
                        // selection was already in the level, every entry with its id is removed;
                        // otherwise the parent is added to the level. With no parent in the
                        // response, the result is null.
                        val extendedCategory: Category? = if (existing != null) {
                            val parentData = if (resource.data as CategoryDataResponse? != null &&
                                (resource.data as CategoryDataResponse).bookParent?.isNotEmpty() == true
                            ) {
                                val parent = (resource.data as CategoryDataResponse).bookParent!!.first()
                                val predicate = Predicate<Category> { category ->
                                    val selected = target.element
                                    selected != null && category.id == selected.id
                                }
                                // removeIf drops every entry whose id matches the selection, not
                                // just the first one found.
                                categoryLevels[viewModel.selectedIndex].removeIf(predicate)
                                parent
                            } else {
                                null
                            }
                            parentData
                        } else if ((resource.data as CategoryDataResponse?) != null &&
                            (resource.data as CategoryDataResponse).bookParent?.isNotEmpty() == true
                        ) {
                            val parentData = (resource.data as CategoryDataResponse).bookParent!!.first()
                            // Adds the parent to the current level when the selection was not
                            // already listed there.
                            viewModel.categoryLevels[viewModel.selectedIndex].add(parentData)
                            parentData
                        } else {
                            null
                        }
                        // The list is rebuilt and posted only when the response's success flag is
                        // true.
                        if ((resource.data as CategoryDataResponse?)?.success == true) {
                            val paths = viewModel.categoryPath
                            // Without a parent, the list opens with a synthetic "all" entry that
                            // uses the id stored in categoryIds for this level, converted to Long,
                            // with back navigation off.
                            if (extendedCategory == null) {
                                val selectedCategoryId = viewModel.categoryIds[viewModel.selectedIndex]
                                val currentTitle = paths[viewModel.selectedIndex].title
                                // If R.string.all resolved to "All" and the path title were
                                // "Novels", the entry title would be "All Novels"; a title that
                                // already contains "All" is kept, so repeated results do not stack
                                // the prefix.
                                val loadingTitle = if (currentTitle != null) {
                                    val allDirectory = viewModel.resources.getString(R.string.all)
                                    if (currentTitle.contains(allDirectory)) {
                                        paths[viewModel.selectedIndex].title
                                    } else {
                                        viewModel.resources.getString(R.string.all) + " " +
                                            paths[viewModel.selectedIndex].title
                                    }
                                } else {
                                    viewModel.resources.getString(R.string.all) + " " +
                                        paths[viewModel.selectedIndex].title
                                }
                                list.add(
                                    Category(
                                        id = selectedCategoryId.toLong(),
                                        title = loadingTitle,
                                        backEnable = false,
                                        isAllLink = true,
                                    ),
                                )
                            } else {
                                // With a parent, the list opens with a copy of it that allows back
                                // navigation, followed by the current path entry.
                                val categoryId = extendedCategory.id
                                val title = extendedCategory.title
                                list.add(
                                    Category(
                                        id = categoryId,
                                        title = title,
                                        backEnable = true,
                                        isAllLink = false,
                                    ),
                                )
                                // The path entry object itself is changed, with back disabled, the
                                // prefixed title and the all-link flag set, and then added to the
                                // list, so these changes are also seen by anything else holding
                                // categoryPath.
                                paths[viewModel.selectedIndex].backEnable = false
                                val currentTitle = paths[viewModel.selectedIndex].title
                                val path = paths[viewModel.selectedIndex]
                                val loadingTitle = if (currentTitle != null) {
                                    val allDirectory = viewModel.resources.getString(R.string.all)
                                    if (currentTitle.contains(allDirectory)) {
                                        paths[viewModel.selectedIndex].title
                                    } else {
                                        viewModel.resources.getString(R.string.all) + " " +
                                            paths[viewModel.selectedIndex].title
                                    }
                                } else {
                                    viewModel.resources.getString(R.string.all) + " " +
                                        paths[viewModel.selectedIndex].title
                                }
                                path.title = loadingTitle
                                paths[viewModel.selectedIndex].isAllLink = true
                                list.add(paths[viewModel.selectedIndex])
                            }
                            // The returned child categories follow the one or two header entries;
                            // a null or empty list adds nothing.
                            if ((resource.data as CategoryDataResponse).categoryList?.isNotEmpty() == true) {
                                list.addAll((resource.data as CategoryDataResponse).categoryList!!)
                            }
                            // One list is posted per successful result; the header entries always
                            // come before the children.
                            viewModel._BookCategoryInSet.postValue(list)
                        }
                    }
                }
                return Unit
            }
        17 -> {
                val voucherItem = owner as VoucherYearbook
                // A claimed voucher only shows its claimed message, using an empty string when the
                // message is null; an unclaimed one opens the detail screen with the voucher as a
                // parcel under the key "data".
                if (voucherItem.claimed) {
                    AppUtils.showConfirmDialog(
                        (payload as AddVoucherFragment).requireContext(),
                        "Telah digunakan",
                        voucherItem.claimedMessage.orEmpty(),
                        (payload as AddVoucherFragment).getString(R.string.okay),
                        ConfirmDialogAction(0x0b),
                    )
                } else {
                    val fragment = payload as AddVoucherFragment
                    // requireActivity and requireContext throw IllegalStateException if the
                    // fragment is not attached when the tap arrives.
                    val context = fragment.requireActivity()
                    val intent = Intent(context, VoucherYearbookDetailActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable("data", voucherItem)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
                return Unit
            }
        18 -> {
                // Kinds 18 to 20 pass the captured author, publisher or book to the holder's
                // current clickListener.
                val holder = owner as AuthorClickHolder
                val author = payload as BookAuthor
                holder.clickListener.invoke(author)
                return Unit
            }
        19 -> {
                val holder = owner as ClickListenerHolder
                val publisher = payload as BookPublisher
                holder.clickListener.invoke(publisher)
                return Unit
            }
        20 -> {
                val holder = owner as ItemClickWrapper
                val book = payload as Book
                holder.clickListener.invoke(book)
                return Unit
            }
        21 -> {
                // Calls removeCallbacks on the event's view with the captured Runnable, so a
                // pending post of that Runnable does not run.
                val handler = (owner as DataEvent).view
                handler.removeCallbacks(payload as Runnable)
                return Unit
            }
        22 -> {
                // The full package name is needed because a different ClickListenerHolder is
                // already imported; the two are distinct types, so their dispatchers cannot be
                // swapped.
                val holder = owner as app.bookpublisher.ui.ClickListenerHolder
                val book = payload as Book
                holder.clickListener.invoke(book)
                return Unit
            }
        23 -> {
                // Paging load-state updates are handed to the fragment's static handler together
                // with the captured paging adapter.
                val state = value as CombinedLoadStates
                NewspaperFragment.handleLoadState(
                    owner as NewspaperFragment,
                    payload as NewspaperPagingAdapter,
                    state,
                )
                return Unit
            }
        24 -> {
                // The only branch whose result matters: whatever the view model's handler returns
                // for this event and resource is returned to the caller.
                val event = payload as AlvinorSettingHistoryEvent
                val resource = value as Resource<Any?>
                return AlvinorSettingHistoryViewModel.onEventCallback(
                    owner as AlvinorSettingHistoryViewModel,
                    event,
                    resource,
                )
            }
        25 -> {
                val fragment = owner as NewspaperReplicaDetailFragment
                // The fragment's activity is used as the Intent context, while requireActivity
                // starts the screen; the publisher and the whole newspaper travel under two
                // separate extras.
                val context = fragment.activity
                val intent = Intent(context, NewspaperPublisherActivity::class.java)
                val item = payload as Newspaper
                intent.putExtra("nsp_extra_pub", item.publisher)
                intent.putExtra("nsp_extra_newspaper", item)
                AppUtils.startActivityWithFade(fragment.requireActivity(), intent)
                return Unit
            }
        26 -> {
                val holder = owner as ZineArticleAdapter
                // The adapter's zineInterface supplies both the context for the Intent and the
                // activity that starts the article screen.
                val fragment = holder.zineInterface
                val item = payload as ZineArticle
                val context = fragment.context
                val intent = Intent(context, ZineArticleActivity::class.java)
                val bundle = Bundle()
                // The article is stored in the bundle as the result of move(), under the key
                // "zia_article".
                bundle.putParcelable("zia_article", item.move())
                intent.putExtras(bundle)
                AppUtils.startActivityWithFade(fragment.requireActivity(), intent)
                return Unit
            }
        27 -> {
                val holder = owner as ZineItemAdapter
                // Kinds 27 and 28 forward the captured item to the adapter's item click listener.
                holder.itemClickListener.callback.invoke(payload as Zine)
                return Unit
            }
        28 -> {
                val holder = owner as BookListAdapter
                val book = payload as Book
                holder.itemClickListener.clickListener.invoke(book)
                return Unit
            }
        else -> {
                // Any kind not matched above, including negative values and values above 28, lands
                // here and must be paired with a home NewspaperAdapter owner.
                val holder = owner as NewspaperAdapter
                // Uses the full name because the imported Newspaper is a different model type.
                val newspaper = payload as com.bravemex.android.revamp.entity.Newspaper
                holder.itemClickListener.callback.invoke(newspaper)
                return Unit
            }
        }
    }
}

/*
 * Routes taps from many list rows and screens to their actions. One listener class holds an
 * integer type and three untyped slots, and onClick casts those slots according to that type.
 * Category branches (types 0, 2 and 11) tell the hosting screen or listener which category was
 * tapped, then move a highlight colour between view holders through the adapter's selectedHolder.
 * Library branches (3, 4, 5, 6, 12 and the else branch) act on the item's state: they open a
 * finished file, ask about an update in a dialog, ignore taps while a download runs, or start a
 * download after a connection check. The other branches open publisher, newspaper or article
 * screens, toggle a newspaper publisher favourite, or show a two-button dialog built from a
 * formatted string.
 */
package app.book.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ViewActionRunnable
import app.core3.AppUtils
import app.core3.DownloadQueue
import app.library.BookAdapter
import app.library.ItemViewHolder
import app.library.LibraryZineAdapter
import app.library.NewspaperAdapter
import app.library.NewspaperViewHolder
import app.library.SubscriptionItemViewHolder
import app.newspaper.NewspaperListViewHolder
import app.newspaper.NewspaperAdapter2
import app.newspaper.NewspaperAdapter3
import app.pagination.NoOpClickListener
import app.payment.ConfirmClickListener
import app.alvinor.member.DialogClickHandler
import app.prefs.PrefsHelper
import app.ui.base.CategoryAdapter as BaseCategoryAdapter
import app.ui.base.CategoryViewHolder as BaseCategoryViewHolder
import androidx.appcompat.app.AlertDialog
import app.util2.NetworkUtils
import app.catalog.ui.CategoryAdapter as CatalogCategoryAdapter
import app.catalog.ui.CategoryViewHolder as CatalogCategoryViewHolder
import app.library2.LibraryViewHolder as LibraryViewHolder2
import app.library2.NewspaperLibraryAdapter
import app.library4.LibraryAdapter
import app.library4.LibraryViewHolder as LibraryViewHolder4
import app.calvanix.ArticleViewHolder
import app.calvanix.ZineArticleAdapter
import com.bravemex.android.R
import com.bravemex.android.SearchActivity
import com.bravemex.android.book.BookPublisherActivity
import com.bravemex.android.newspaper.NewspaperActivity
import com.bravemex.android.newspaper.NewspaperDetailNavActivity
import com.bravemex.android.revamp.entity.Zine
import com.bravemex.android.revamp.entity.ZineArticle
import com.bravemex.android.revamp.event.NewspaperFavChangedEvent
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookBannerPublisherActivity
import com.bravemex.android.revamp.viewmodel.ActionRunnable
import com.bravemex.android.setting.quadavio.QuadavioDistributeActivity
import com.bravemex.android.zine.ZineArticleActivity
import com.bravemex.android.zine.ZineDetailActivity
import com.bravemex.db.LibraryData
import com.bravemex.model.Category
import com.bravemex.model.book.BookPublisher
import com.bravemex.model.newspaper.Newspaper
import com.bravemex.net.ApiConsumer
import com.bravemex.util.MyMember
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * One instance is attached to a view per row or screen element, and its type decides how the
 * stored objects are read when the view is tapped.
 */
class ActionClickListener : View.OnClickListener {
    /**
     * Every value from 0 to 13 has its own branch in onClick; any other value falls to the else
     * branch, which expects the app.library4 objects.
     */
    val type: Int
    /**
     * The meaning of owner, extra and item changes with type, and the names do not always match
     * the contents: for type 3 extra holds the LibraryData and item the ItemViewHolder, and for
     * type 12 owner holds the LibraryData.
     */
    val owner: Any?
    val extra: Any?
    val item: Any?


    constructor(owner: RecyclerView.Adapter<*>?, item: Category?, extra: RecyclerView.ViewHolder?, type: Int) {
        // The typed constructor puts the Category into item and the view holder into extra, which
        // is how branches 0, 2 and 11 read them.
        this.type = type
        this.owner = owner
        this.item = item
        this.extra = extra
    }

    /**
     * The untyped constructor stores target in extra and action in item, so a caller must pass
     * objects whose runtime classes match the casts of the chosen type; otherwise onClick throws
     * ClassCastException at tap time, not at construction.
     */
    constructor(owner: Any?, target: Any?, action: Any?, type: Int) {
        this.type = type
        this.owner = owner
        extra = target
        item = action
    }


    /**
     * Each branch casts the locals below without checking them first, and several branches return
     * early once they have handled the tap.
     */
    override fun onClick(v: View) {
        val tem = this.item
        val tar = this.extra
        val own = this.owner
        // type selects which adapter or screen this click belongs to
        when (type) {
            0 -> {
                val adapter = own as CategoryAdapter
                val category = tem as Category
                // Any previously highlighted row is reset to the normal text colour before the new
                // state is chosen, so at most one row keeps the highlight.
                val prevHolder = adapter.selectedHolder
                val holder = tar as CategoryViewHolder
                if (prevHolder != null) {
                    val normal = AppUtils.getColorCompat(holder.context, R.color.category_text_color)
                    prevHolder.titleView.setTextColor(normal)
                    adapter.selectedHolder = null
                }
                val tmpCatBP = category.backEnable
                val owner = adapter.owner
                // The checks run in order, so backEnable wins over isAllLink, and isAllLink wins
                // over hasChild. Rows that load another category level get no highlight; only the
                // final two paths colour this holder and store it as selectedHolder.
                if (tmpCatBP) {
                    (owner as BookPublisherActivity).loadCategories(category, true)
                } else if (category.isAllLink) {
                    (owner as BookPublisherActivity).selectCategory(category)
                    holder.titleView
                        .setTextColor(AppUtils.getColorCompat(holder.context, R.color.secondaryColor))
                    adapter.selectedHolder = holder
                } else if (category.hasChild) {
                    (owner as BookPublisherActivity).loadCategories(category, true)
                } else {
                    (owner as BookPublisherActivity).selectCategory(category)
                    holder.titleView
                        .setTextColor(AppUtils.getColorCompat(holder.context, R.color.secondaryColor))
                    adapter.selectedHolder = holder
                }

            }

            1 -> {
                val adapter = own as PublisherListAdapter
                val holder = tar as PublisherRecyclerHolder
                // The row is made non-clickable before the screen launches, so repeated taps on it
                // are not handled. A ViewActionRunnable built from the holder is posted on the
                // main thread's Handler for 1000 ms later.
                holder.holder.isClickable = false
                Handler().postDelayed(ViewActionRunnable(holder, 5), 1000)
                val publisher = tem as BookPublisher
                // A publisher whose new_home_publisher equals 1 opens the banner-style publisher
                // screen; any other value opens the standard one. Both receive the publisher under
                // "extraBookPublisher".
                val intent = if (publisher.new_home_publisher == 1) {
                    Intent(adapter.context, BookBannerPublisherActivity::class.java)
                } else {
                    Intent(adapter.context, BookPublisherActivity::class.java)
                }
                intent.putExtra("extraBookPublisher", publisher)
                // adapter.context must be an Activity here, or the cast throws.
                AppUtils.startActivityWithFade(adapter.context as Activity, intent)
            }

            2 -> {

                val adapter = own as BaseCategoryAdapter
                val category = tem as Category

                // Navigation first: a back row, or a category with a non-empty childs list,
                // becomes the current category, while a null or empty childs list counts as a leaf
                // and is reported through onCategorySelected.
                val backEnable = category.backEnable
                val listener = adapter.host
                if (backEnable) {
                    listener.setCurrentCategory(category)
                } else {
                    val childs = category.childs
                    if (childs != null) {
                        if (childs.size > 0) {
                            listener.setCurrentCategory(category)
                        } else {
                            listener.onCategorySelected(category)
                        }
                    } else {
                        listener.onCategorySelected(category)
                    }
                }

                val holder = tar as BaseCategoryViewHolder
                val context = adapter.context

                // Only a plain leaf (not back, not the all-link, no children) takes the highlight;
                // it also records currentCategory, then returns so the clearing step below is
                // skipped.
                if (!category.backEnable && !category.isAllLink) {
                    val childs = category.childs
                    if (childs == null || childs.size == 0) {
                        val prevHolder = adapter.selectedHolder
                        if (prevHolder != null) {
                            prevHolder.title.setTextColor(
                                AppUtils.getColorCompat(
                                    context,
                                    R.color.category_text_color
                                )
                            )
                        }
                        holder.title.setTextColor(AppUtils.getColorCompat(context, R.color.secondaryColor))
                        adapter.selectedHolder = holder
                        adapter.currentCategory = category
                        return
                    }
                }
                // For back rows, all-link rows and parents, the old highlight is cleared only when
                // this row's position is above 0. Example: tapping a parent at position 3 clears
                // the highlight, while tapping the row at position 0, or one with no position
                // (-1), leaves it as it is.
                if (adapter.selectedHolder != null && holder.bindingAdapterPosition > 0) {
                    adapter.selectedHolder!!.title.setTextColor(
                        AppUtils.getColorCompat(
                            context,
                            R.color.category_text_color
                        )
                    )
                    adapter.selectedHolder = null
                }
            }

            3 -> {
                val adapter = own as BookAdapter
                // tar holds the LibraryData and tem holds the ItemViewHolder, which is the reverse
                // of the field names.
                val item = tar as LibraryData
                // When an update exists, the reader is not opened here; the dialog's buttons pass
                // the holder (code 2) or the adapter (code 3) to DialogClickHandler, together with
                // the item.
                if (item.have_update) {
                    val context = adapter.context
                    val builder = AlertDialog.Builder(context, R.style.Widget_MyTheme_Dialog)
                    builder.setTitle("Tersedia pembaruan publikasi")
                    builder.setMessage("Apakah Anda akan mengunduh pembaruan?")
                    val holder = tem as ItemViewHolder
                    builder.setPositiveButton(
                        "Ya",
                        DialogClickHandler(2, holder, item)
                    )
                    builder.setNegativeButton(
                        "Unduh Nanti",
                        DialogClickHandler(3, adapter, item)
                    )
                    builder.show()
                } else {
                    AppUtils.openPdfReader(adapter.context, item, 0, false)
                }
            }

            // A status of 1 is treated as connected; any other value only shows the offline toast,
            // and nothing is enqueued.
            4 -> if (AppUtils.updateConnectionStatus() == 1) {
                // In this branch the ItemViewHolder is the owner, and the row switches from its
                // normal footer and icon to a divider layout while the item waits in the queue.
                val holder = own as ItemViewHolder
                holder.footer.visibility = View.GONE
                holder.icon.visibility = View.GONE
                holder.overlay.visibility = View.GONE
                holder.divider.visibility = View.VISIBLE
                // The file is optional. When it is present, the subtitle shows how many bytes are
                // already on disk against pdf_size, which gives a resumed download its starting
                // figure.
                val fosItem = tar as File?
                val book = tem as LibraryData
                if (fosItem != null) {
                    val size = book.pdf_size
                    val downloaded = fosItem.length()
                    val progress = AppUtils.formatSizeWithTotal(size, downloaded)
                    holder.subtitleView.text = progress
                }
                // The item is enqueued whether or not a partial file exists.
                DownloadQueue.enqueue(book, false, false)
            } else {
                AppUtils.showToast(R.string.not_connected_to_internet)
            }

            5 -> {
                val adapter = own as NewspaperAdapter
                // tar holds the data and tem holds the holder; both are read the other way round
                // from the field names.
                val data = tar as LibraryData
                val holder = tem as NewspaperViewHolder
                // Three states are handled in order: complete (open the file or ask about the
                // update), downloading, and neither (start a download).
                if (data.is_complete) {
                    val context = adapter.context
                    if (data.have_update) {
                        val builder = AlertDialog.Builder(context, R.style.Widget_MyTheme_Dialog)
                        builder.setTitle("Tersedia pembaruan publikasi")
                        builder.setMessage("Apakah Anda akan mengunduh pembaruan?")
                        builder.setPositiveButton("Ya",
                            DialogClickHandler(4, holder, data)
                        )
                        builder.setNegativeButton(
                            "Unduh Nanti",
                            DialogClickHandler(5, adapter, data)
                        )
                        builder.show()
                    } else {
                        AppUtils.openPdfReader(context, data, 0, false)
                    }
                } else if (data.isDownloading) {
                    // While a download runs, the row's listener is replaced by
                    // NoOpClickListener(0), so later taps on it no longer come here; this tap does
                    // nothing else.
                    holder.holder.setOnClickListener(NoOpClickListener(0))
                } else {
                    if (AppUtils.updateConnectionStatus() != 1) {
                        AppUtils.showToast(R.string.not_connected_to_internet)
                        return
                    }
                    // The row swaps its download controls for an indeterminate progress bar
                    // labelled as waiting before the item is queued, so the row shows a pending
                    // state until progress arrives.
                    holder.paused.visibility = View.GONE
                    holder.download.visibility = View.GONE
                    holder.ribbon.visibility = View.GONE
                    holder.progressHolder.visibility = View.VISIBLE
                    val progressBar = holder.progressBar
                    progressBar.progress = 0
                    progressBar.isIndeterminate = true
                    holder.progressText.setText(R.string.waiting_)
                    DownloadQueue.enqueue(data, false, false)
                }
            }

            7 -> {
                // This bare cast smart-casts own, so the branch can read own.activity directly.
                own as NewspaperAdapter2
                val activity = own.activity
                val data = tem as Newspaper
                // With no activity on the adapter, tar must be a Context, and the safe launch
                // helper is used; otherwise the adapter's activity launches the detail screen.
                // Both intents carry the newspaper under "nsd_extra_ns".
                if (activity == null) {
                    val context = tar as Context
                    val intent = Intent(context, NewspaperDetailNavActivity::class.java)
                    intent.putExtra("nsd_extra_ns", data)
                    AppUtils.startActivityWithFadeSafe(context, intent)
                } else {
                    val intent = Intent(activity, NewspaperDetailNavActivity::class.java)
                    intent.putExtra("nsd_extra_ns", data)
                    AppUtils.startActivityWithFade(activity, intent)
                }
            }

            8 -> {
                val adapter3 = own as NewspaperAdapter3
                val holder3 = tar as NewspaperListViewHolder
                val context = holder3.itemView.context
                if (MyMember.isLoggedIn()) {
                    val nwItem = tem as Newspaper
                    val publisher = nwItem.publisher
                    // The favourite flag is flipped locally first, and the new value is what gets
                    // sent. Example: isFav false becomes true, the API call gets true, the toast
                    // reports an added favourite, and the filled icon is shown.
                    publisher.isFav = !publisher.isFav
                    val value = publisher.isFav
                    ApiConsumer.favNewspaperPublisher(publisher.id, value)
                    // The event goes out right after the API call is made, and the toast and icon
                    // read the flag already flipped above.
                    EventBus.getDefault().post(NewspaperFavChangedEvent())
                    Toast.makeText(
                        context,
                        if (nwItem.publisher.isFav) context.getString(R.string.berhasil_tambah_favorit)
                        else context.getString(R.string.berhasil_hapus_favorit),
                        Toast.LENGTH_SHORT
                    ).show()
                    val icon = holder3.iconView
                    if (nwItem.publisher.isFav) {
                        icon.setImageResource(R.drawable.ic_svg_like_filled)
                    } else {
                        icon.setImageResource(R.drawable.ic_svg_like_empty)
                    }
                } else {
                    // A guest is sent to login only when the adapter's activity is a
                    // SearchActivity or a NewspaperActivity; from any other host the tap does
                    // nothing.
                    if (adapter3.activity is SearchActivity) {
                        (adapter3.activity as SearchActivity).openLoginRedirect()
                    }
                    if (adapter3.activity is NewspaperActivity) {
                        (adapter3.activity as NewspaperActivity).openLoginRedirect()
                    }
                }
            }

            6 -> {
                val adapter = own as LibraryZineAdapter
                // This branch follows the same complete, downloading and idle order as type 5,
                // with dialog codes 6 and 7 and the holder's container as the row view.
                val item = tar as LibraryData
                val holder = tem as SubscriptionItemViewHolder
                if (item.is_complete) {
                    if (item.have_update) {
                        val context = adapter.context
                        val builder = AlertDialog.Builder(context, R.style.Widget_MyTheme_Dialog)
                        builder.setTitle("Tersedia pembaruan publikasi")
                        builder.setMessage("Apakah Anda akan mengunduh pembaruan?")
                        builder.setPositiveButton(
                            "Ya",
                            DialogClickHandler(6, holder, item)
                        )
                        builder.setNegativeButton(
                            "Unduh Nanti",
                            DialogClickHandler(7, adapter, item)
                        )
                        builder.show()
                    } else {
                        AppUtils.openPdfReader(adapter.context, item, 0, false)
                    }
                } else if (item.isDownloading) {
                    // Replacing the container's listener stops later taps from reaching this
                    // branch while the download runs.
                    holder.container.setOnClickListener(NoOpClickListener(0))
                } else {
                    if (AppUtils.updateConnectionStatus() != 1) {
                        AppUtils.showToast(R.string.not_connected_to_internet)
                        return
                    }
                    holder.premiumIcon.visibility = View.GONE
                    holder.icon.visibility = View.GONE
                    holder.footer.visibility = View.GONE
                    holder.header.visibility = View.VISIBLE
                    // Unlike type 5, the progress is only reset to 0 and not made indeterminate,
                    // and the waiting text goes into titleText.
                    holder.progress.progress = 0
                    holder.titleText.setText(R.string.waiting_)
                    DownloadQueue.enqueue(item, false, false)
                }
            }

            11 -> {
                val adapter = own as CatalogCategoryAdapter
                val category = tem as Category
                // A back row, or a category with a non-empty childs list, only becomes the current
                // category. Every other category is a leaf, which is reported, remembered by
                // selectedId and possibly highlighted.
                val backEnable = category.backEnable
                val listener = adapter.listener
                if (backEnable) {
                    listener.setCurrentCategory(category)
                } else {
                    val childs = category.childs
                    if (childs != null && childs.size > 0) {
                        listener.setCurrentCategory(category)
                    } else {
                        listener.onCategoryClick(category)
                        val prevHolder = adapter.selectedHolder
                        val holder = tar as CatalogCategoryViewHolder
                        if (prevHolder != null) {
                            val normal = AppUtils.getColorCompat(holder.context, R.color.category_text_color)
                            prevHolder.titleText.setTextColor(normal)
                            adapter.selectedHolder = null
                        }
                        // selectedId is stored even when the holder below is not coloured, so the
                        // adapter keeps the id whether or not the row is highlighted.
                        adapter.selectedId = category.id
                        // backEnable is already false in this branch, so the test reduces to: any
                        // position other than 0, or position 0 when the category is the all-link
                        // and childs is null. Example: a leaf at position 2 is highlighted, but an
                        // all-link at position 0 with an empty, non-null childs list is not.
                        if (holder.adapterPosition != 0 && !category.backEnable || holder.bindingAdapterPosition == 0 && category.isAllLink && category.childs == null) {
                            val secondary =
                                AppUtils.getColorCompat(holder.context, R.color.secondaryColor)
                            holder.titleText.setTextColor(secondary)
                            adapter.selectedHolder = holder
                        }
                    }
                }
            }

            12 -> {

                // For this type the roles are rearranged: owner is the LibraryData, extra is the
                // holder and item is the adapter.
                val item = own as LibraryData
                val holder = tar as LibraryViewHolder2
                val adapter = tem as NewspaperLibraryAdapter
                if (item.is_complete) {
                    if (item.have_update) {
                        val builder = AlertDialog.Builder(holder.context, R.style.Widget_MyTheme_Dialog)
                        builder.setTitle("Tersedia pembaruan publikasi")
                        builder.setMessage("Apakah Anda akan mengunduh pembaruan?")
                        builder.setPositiveButton(
                            "Ya",
                            ConfirmClickListener(holder, adapter, item, 2)
                        )
                        builder.setNegativeButton(
                            "Unduh Nanti",
                            DialogClickHandler(15, adapter, item)
                        )
                        builder.show()
                    } else {
                        // A finished item with no update is handed to the adapter's callback
                        // through onUpdate; this branch does not open the reader itself.
                        adapter.callback.onUpdate(item)
                    }
                } else if (item.isDownloading) {
                    // NoOpClickListener(4) takes over the whole row view while the download runs.
                    holder.itemView.setOnClickListener(NoOpClickListener(4))
                } else {
                    val context = holder.context
                    // PrefsHelper.preferences may not be initialised yet when the first click arrives,
                    // so it is created here from the click's context.
                    if (PrefsHelper.preferences == null) {
                        PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                    }
                    val prefs = PrefsHelper.preferences!!
                    // The connection flag is read from preferences rather than queried directly; a
                    // missing key defaults to false and so counts as offline.
                    if (!prefs.getBoolean("tag_connection_status", false)) {
                        AppUtils.showToast(R.string.not_connected_to_internet)
                        return
                    }
                    val binding = holder.binding
                    binding.divider.visibility = View.GONE
                    binding.overlay.visibility = View.GONE
                    binding.dateView.visibility = View.GONE
                    binding.progressHolder.visibility = View.VISIBLE
                    val progressBar = binding.progressBar
                    progressBar.progress = 0
                    progressBar.isIndeterminate = true
                    binding.progressText.setText(R.string.waiting_)
                    // The row is switched to the waiting state before the callback is told to
                    // start, so the row already shows waiting when onStart runs.
                    adapter.callback.onStart(item)
                }
            }

            13 -> {
                val adapter = own as ZineArticleAdapter
                val holder = tar as ArticleViewHolder
                // As in type 1, the row is made non-clickable and an ActionRunnable built from the
                // holder is posted for 1000 ms later.
                holder.itemView.isClickable = false
                Handler().postDelayed(ActionRunnable(
                        holder, 9), 1000)
                val fragment = adapter.fragment
                val intent = Intent(fragment.context, ZineArticleActivity::class.java)
                val bundle = Bundle()
                // The article is cast to com.bravemex.model.zine.ZineArticle, which is a different
                // class from the imported revamp entity ZineArticle used by type 10, and it is
                // passed as a Parcelable under "zia_article".
                bundle.putParcelable("zia_article", tem as com.bravemex.model.zine.ZineArticle)
                intent.putExtras(bundle)
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity at tap time.
                AppUtils.startActivityWithFade(fragment.requireActivity(), intent)
            }

            10 -> {
                val fragment = own as ZineDetailActivity
                val intent = Intent(fragment, ZineArticleActivity::class.java)
                // The screen receives the zine's move() result under "zia_zine" and the article's
                // id under "zia_index", instead of the article object itself.
                intent.putExtra("zia_zine", (tar as Zine).move())
                intent.putExtra("zia_index", (tem as ZineArticle).id)
                AppUtils.startActivityWithFade(fragment, intent)
            }

            9 -> {
                val adapter = own as QuadavioDistributeActivity
                // tem must be a String, which fills the format template; tar is a separate String
                // handed to DialogClickHandler with code 13 for the confirming button.
                val builder = adapter.getString(R.string.quadavio_user_delete_tpl).format(tem as String)
                val holder = tar as String
                // The cancel button is given a null listener, so this branch adds no action to it.
                AppUtils.showTwoButtonDialog(adapter, null, builder,
                        adapter.getString(R.string.okay),
                        DialogClickHandler(13, adapter, holder),
                        adapter.getString(R.string.cancel), null
                )
            }

            else -> {
                // In the else branch the roles are arranged as owner LibraryData, extra adapter
                // and item holder, for every type value above 13 or below 0.
                val item = own as LibraryData
                val adapter = tar as LibraryAdapter
                val holder = tem as LibraryViewHolder4
                // The complete and downloading states mirror type 12, with ConfirmClickListener
                // code 4, DialogClickHandler code 17 and NoOpClickListener(6).
                if (item.is_complete) {
                    if (item.have_update) {
                        val builder = AlertDialog.Builder(holder.context, R.style.Widget_MyTheme_Dialog)
                        builder.setTitle("Tersedia pembaruan publikasi")
                        builder.setMessage("Apakah Anda akan mengunduh pembaruan?")
                        builder.setPositiveButton(
                            "Ya",
                            ConfirmClickListener(holder, adapter, item, 4)
                        )
                        builder.setNegativeButton(
                            "Unduh Nanti",
                            DialogClickHandler(17, adapter, item)
                        )
                        builder.show()
                    } else {
                        adapter.callback.onUpdate(item)
                    }
                } else if (item.isDownloading) {
                    holder.itemView.setOnClickListener(NoOpClickListener(6))
                } else {
                    // an item already waiting in the queue is taken out again
                    val queued = DownloadQueue.queue.firstOrNull { (it as LibraryData).id == item.id }
                    // Each queued entry is cast to LibraryData and matched by id, so a different
                    // object for the same publication still counts as queued.
                    if (queued != null) {
                        // After cancelling, the row goes back to showing its download label with
                        // the progress hidden, and the method returns without any network check.
                        DownloadQueue.cancel(item)
                        holder.binding.imageLabelDownload.visibility = View.VISIBLE
                        val binding = holder.binding
                        binding.lnsProgressHolder.visibility = View.GONE
                        binding.lnsLabelDownload.visibility = View.GONE
                        return
                    }
                    // Only a status of 1 starts the download through the adapter's callback; any
                    // other status falls through to the offline toast.
                    if (NetworkUtils.getNetworkStatus() == 1) {
                        adapter.callback.onStart(item)
                        return
                    }
                    AppUtils.showToast(R.string.not_connected_to_internet)
                }
            }
        }
    }
}

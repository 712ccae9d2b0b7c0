/*
 * Adapts one object to several callback interfaces from Android, Material, AndroidX and RxJava:
 * tab labelling, toolbar menu clicks, swipe refresh, login results, activity results, a
 * three-argument RxJava function and a position listener. Each callback reads kind, casts target
 * to the screen or data type tied to that kind, and forwards the event to it. The event then goes
 * to that screen's view model, an ApiTask request, a file copy or a navigation call. The two
 * constructor values are the only state, and the caller must pair each kind with a target of the
 * matching type, or the cast throws ClassCastException.
 */
package app.callbacks

import app.pdf.ActionClickListener as ViewClickAction
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
import androidx.viewpager.widget.ViewPager
import app.newspaper.listener.EditorialAddBookmarkListener
import app.newspaper.listener.EditorialRemoveBookmarkListener
import com.bravemex.android.R
import com.bravemex.android.SearchActivity
import com.bravemex.android.book.fragment.BookFavFragment
import com.bravemex.android.common.LeftMenuFragment
import com.bravemex.android.library.LibraryActivity
import com.bravemex.android.library.LibraryBookFragment
import com.bravemex.android.library.LibraryNewspaperFragment
import com.bravemex.android.library.LibraryZineFragment
import com.bravemex.android.newspaper.NewspaperArticleSearchActivity
import com.bravemex.android.newspaper.NewspaperDaftarIsiActivity
import com.bravemex.android.newspaper.NewspaperDetailActivity
import com.bravemex.android.newspaper.NewspaperEditorialActivity
import com.bravemex.android.newspaper.NewspaperFocusActivity
import com.bravemex.android.newspaper.NewspaperOnlineActivity
import com.bravemex.android.newspaper.fragment.NewspaperArticleFragment
import com.bravemex.android.revamp.entity.alvinor.AlvinorCollectionOptionValue
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.ui.account.VerifyEmailActivity
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionDetailActivity
import com.bravemex.android.revamp.ui.alvinor.AlvinorFragment
import com.bravemex.android.revamp.ui.alvinor.bottomsheet.AddUpdateGroupBottomSheet
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingBorrowingTimeActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingGroupActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingListActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingPublicationAllocationActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingTransactionInVoiceActivity
import com.bravemex.android.revamp.ui.alvinor.setting.perpusmemberstatus.AlvinorMemberStatusActivity
import com.bravemex.android.revamp.ui.setting.profileedit.ProfileSettingActivity
import com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationEvent
import com.bravemex.android.revamp.viewmodel.PerpustakaanDetailViewModel
import com.bravemex.android.revamp.viewmodel.PerpustakaanItemEvent
import com.bravemex.model.newspaper.Segment
import com.bravemex.net.ApiConsumer
import com.bravemex.net.ApiTask
import com.bravemex.util.MyConfig
import kotlin.Function3 as TripleMapper
import io.reactivex.functions.Function3
import java.io.File
import app.ui.base.PositionListener
import app.core3.AppUtils
import app.core3.LoginResultListener
import app.location.view.ProfileMerge
import app.swiperefresh.SwipeRefreshCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import com.google.android.material.tabs.TabLayout.Tab

// Shared callback object; what each callback does depends on [kind].
class AppScope(
    val target: Any,
    val kind: Int
) :
    TabConfigurationStrategy, // to bind item's data by position
    OnMenuItemClickListener, // menu item click
    SwipeRefreshCallback,
    LoginResultListener,
    ActivityResultCallback<ActivityResult>,
    Function3<Any, Any, Any, ProfileMerge>,
    PositionListener
{

    // Lets a Kotlin three-argument lambda serve where RxJava expects Function3. Kind is ignored,
    // so target must be a Kotlin Function3 whose result is a ProfileMerge.
    override fun apply(first: Any, second: Any, third: Any) : ProfileMerge
    {
        // The generic cast is unchecked, so a wrong target type fails here at runtime, either on
        // the call to invoke or on the final cast to ProfileMerge.
        return (target as TripleMapper<Any, Any, Any, *>).invoke(first, second, third) as ProfileMerge
    }

    // Kind 11 navigates only when success is true. Every other kind navigates whatever the result is.
    override fun onResult(success: Boolean)
    {
        when (kind) {
            11 -> {
                if (success) {
                    AppUtils.openAppLoader(target as AlvinorSettingListActivity)
                }
            }
            else -> {
                // This branch takes every kind except 11, so all of those kinds need an
                // AlvinorMemberStatusActivity as target.
                AppUtils.openAppLoader(target as AlvinorMemberStatusActivity)
            }
        }
    }

    // Dispatches on kind first and then on the menu id, so a menu id that does not match the
    // kind's screen does nothing.
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            6 -> {
                val activity = (target) as AlvinorCollectionDetailActivity

                if (item.itemId == R.id.menu_wishlist) {
                    // A missing detail, missing data or null flag all count as not wishlisted. In
                    // that case newWishlist becomes true and the click adds the item.
                    val isWishlist =
                        activity.viewModel.perpustakaanCollectionDetail.value?.data?.isWishlist == true
                    val newWishlist = !isWishlist

                    activity.wishlistViewModel.doWishlistPersonal(
                        newWishlist,
                        AlvinorCollectionOptionValue("", newWishlist,
                            activity.viewModel.perpustakaanCollectionDetail.value?.data?.libraryId ?: 0))
                    // Refresh is sent right after the wishlist request starts, and this method
                    // does not wait for that request to finish.
                    activity.viewModel.onEvent(PerpustakaanDetailViewModel.PerpustakaanDetailEvent.Refresh)
                }
            }

            10 -> {
                val activity = target as AlvinorSettingGroupActivity
                if (item.itemId == R.id.menu_add) {
                    // Each click builds a new bottom sheet and shows it under the tag "Add group".
                    AddUpdateGroupBottomSheet().show(activity.supportFragmentManager, "Add group")
                }
            }

            13 -> {
                val activity = target as AlvinorSettingTransactionInVoiceActivity

                if (item.itemId == R.id.menu_download) {
                    // Lakukan sesuatu ketika menu_download diklik
                    try
                    {

                        // The file goes to the public Downloads directory, and the result of
                        // mkdirs is not checked.
                        val pdfFolder =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        if (!pdfFolder.exists()) {
                            pdfFolder.mkdirs()
                        }

                        // The name is the loaded header plus ".pdf"; when the data or header is
                        // null, orEmpty still gives a name ending in ".pdf".
                        val pdfFile = File(pdfFolder, activity.viewModel.loadLivedata.value?.data?.header.orEmpty().plus(".pdf"))

                        // Kotlin's copyTo throws FileAlreadyExistsException when the target exists
                        // and overwrite is false. Deleting first lets a second download replace
                        // the earlier file.
                        if (pdfFile.exists()) {
                            pdfFile.delete()
                        }

                        // The copy runs only when the saved invoice file is present.
                        activity.invoiceFile?.let {
                            it.copyTo(pdfFile)
                        }

                        // -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays on screen until the
                        // user dismisses it or taps its action.
                        val messageBar = Snackbar.make(activity.binding.root, "Resi berhasil di unduh.", -2)
                        // The "Buka" action passes the copied file and the activity to
                        // ViewClickAction with kind 2.
                        messageBar.setAction("Buka", ViewClickAction(2, activity, pdfFile))
                        messageBar.show()
                    }
                    catch (e: Exception)
                    {
                        // Any exception from the steps above, such as an I/O or security error,
                        // ends up here and is shown as a short toast with its message.
                        Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            //NewspaperEditorialActivity
            else -> {
                // Every kind other than 6, 10 and 13 lands here, so all of them need a
                // NewspaperEditorialActivity as target.
                val activity = target as NewspaperEditorialActivity

                if (item.itemId == R.id.menu_fav) {
                    // The current bookmark state picks the endpoint. Both requests post id_article
                    // and add the same id to the URL path.
                    if (activity.isBookmarked) {
                        // The removal task uses a fixed key, while the add task below takes its
                        // key from the activity's bookmarkKey.
                        val api_task =
                            ApiTask(
                                EditorialRemoveBookmarkListener(
                                    activity,
                                    item
                                ), "do_remove_bookmark_article"
                            )
                        api_task.setPost("id_article=" + activity.editorial.id)
                        api_task.execute(
                            MyConfig.BASE_API_URL + "/newspaper/remove-bookmark-newspaper/" + activity.editorial.id
                        )
                    } else {
                        val api_task =
                            ApiTask(
                                EditorialAddBookmarkListener(
                                    activity,
                                    item
                                ), activity.bookmarkKey
                            )
                        api_task.setPost("id_article=" + activity.editorial.id)
                        api_task.execute(MyConfig.BASE_API_URL + "/newspaper/bookmark-newspaper/" + activity.editorial.id)
                    }
                } else if (item.itemId == R.id.menu_share) {
                    // Sharing is skipped when no editorial is loaded; the subject is its title and
                    // the text is its URL.
                    if (activity.editorial != null) {
                        val sharingIntent = Intent(Intent.ACTION_SEND)
                        sharingIntent.type = "text/plain"
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.editorial.title)
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, activity.editorial.url)
                        // createChooser always shows the app picker, titled with the share string,
                        // instead of opening a default app.
                        activity.startActivity(
                            Intent.createChooser(
                                sharingIntent,
                                activity.resources.getString(R.string.share)
                            )
                        )
                    }
                }
            }
        }
        // Returns false for every kind and every item, so the click is reported as not consumed.
        return false
    }

    // Each kind restarts loading in its own way: paged screens reload from page 0, and the library
    // tabs start a sync.
    override fun onRefresh() {
        when (kind) {
            7 -> {
                val alvinorFragment = target as AlvinorFragment
                val alvinorType = alvinorFragment.tab
                // With no alvinor type, neither the spinner nor the reload is started.
                if (alvinorType != null) {
                    // The spinner is switched on by hand before the reload event, and the reload
                    // uses the current tab.
                    alvinorFragment.binding.refresh.setRefreshing(true)
                    alvinorFragment.viewModel.onEvent(PerpustakaanItemEvent.RefreshLoad(alvinorType))
                }
            }
            // Page 0 means the search results reload from the first page.
            8 -> (target as SearchActivity).fetchPage(0)
            9 -> {
                val alvinorSettingBorrowingTimeActivity = (target as AlvinorSettingBorrowingTimeActivity)

                alvinorSettingBorrowingTimeActivity.viewModel.refresh()

                // lastPage is cleared after the refresh call so that paging can go on from the
                // reloaded data.
                alvinorSettingBorrowingTimeActivity.lastPage = false
            }
            15 -> (target as BookFavFragment).loadFavBooks(0)
            18 -> {
                val bookLibraryFragment = (target as LibraryBookFragment)
                // The swipe spinner is hidden right away; when a sync starts, loadingHolder shows
                // progress in its place.
                bookLibraryFragment.swipeRefreshLayout.setRefreshing(false)
                // Nothing reloads unless the fragment is attached to an activity and publisher
                // grouping is on. In that case the swipe only hides the spinner.
                if (bookLibraryFragment.activity != null && LibraryBookFragment.isGroupByPublisher()) {
                    bookLibraryFragment.loadingHolder.visibility = View.VISIBLE

                    // The parent activity must be a LibraryActivity, because the sync flags live
                    // on that activity.
                    val libraryActivity = bookLibraryFragment.activity as LibraryActivity
                    // The syncing flag stops a second sync from starting while one is still
                    // running. Both flags are set before the sync call.
                    if (!libraryActivity.syncing) {
                        libraryActivity.syncing = true
                        libraryActivity.synced = false
                        ApiConsumer.syncBookLibrary()
                    }
                }
            }
            // This follows the book case, but it syncs the newspaper library.
            19 -> {
                val newspaperLibraryFragment = (target as LibraryNewspaperFragment)
                newspaperLibraryFragment.swipeRefresh.setRefreshing(false)
                if (newspaperLibraryFragment.activity != null && LibraryNewspaperFragment.isGroupByPublisher()) {
                    newspaperLibraryFragment.loadingHolder.visibility = View.VISIBLE

                    val libraryActivity = newspaperLibraryFragment.activity as LibraryActivity
                    // The book, newspaper and zine tabs all check the same syncing flag on
                    // LibraryActivity, so only one library sync of any type can run at a time.
                    if (!libraryActivity.syncing) {
                        libraryActivity.syncing = true
                        libraryActivity.synced = false
                        ApiConsumer.syncNewspaperLibrary()
                    }
                }
            }
            // This follows the book case, but it syncs the zine library.
            20 -> {
                val zineLibraryFragment = (target as LibraryZineFragment)
                zineLibraryFragment.swipeRefresh.setRefreshing(false)
                if (zineLibraryFragment.activity != null && LibraryZineFragment.isGroupByPublisher()) {
                    zineLibraryFragment.loadingHolder.visibility = View.VISIBLE

                    val libraryActivity = zineLibraryFragment.activity as LibraryActivity
                    if (!libraryActivity.syncing) {
                        libraryActivity.syncing = true
                        libraryActivity.synced = false
                        ApiConsumer.syncZineLibrary()
                    }
                }
            }
            // Kinds 23 and 24 reload their lists from page 0, and kind 25 reloads the whole
            // newspaper.
            23 -> (target as NewspaperArticleSearchActivity).loadSearchPage(0)
            24 -> (target as NewspaperDaftarIsiActivity).loadIndex(0)
            25 -> (target as NewspaperDetailActivity).reloadNewspaper()
            else -> (target as NewspaperFocusActivity).loadFocus(0)
        }
    }

    override fun onConfigureTab(tab: Tab, position: Int) {
        when (kind) {
            5 -> {
                // Kind 5 indexes the list without a bounds check, so position must be valid
                // in target.
                tab.setText(((target as ArrayList<*>)[position] as PerpustakaanTab).libraryName)
            }

            else -> {
                // Every kind other than 5 needs a NewspaperArticleFragment as target.
                val fragment = target as NewspaperArticleFragment
                val segments = fragment.segments
                // A null segment list or an out-of-range position leaves the tab text as it was,
                // instead of throwing.
                if (segments != null && position < segments.size) {
                    tab.setText((fragment.segments[position] as Segment).segment_name)
                }
            }
        }
    }

    // Only the result codes listed below trigger work; any other code is ignored.
    override fun onActivityResult(result: ActivityResult) {

        when (kind) {
            12 -> {
                val alvinorSettingPublicationAllocationActivity = (target as AlvinorSettingPublicationAllocationActivity)
                // Only result code 240 refreshes the allocation list; RESULT_OK and every other
                // code are ignored.
                if (result.resultCode == 240) {
                    alvinorSettingPublicationAllocationActivity.viewModel.onEvent(AlvinorSettingPublicationAllocationEvent.Refresh)
                }
            }

            16 -> {
                // A missing "code" extra still reaches submitVoucher, as the text "null", because
                // toString on a null String? returns that.
                if (result.resultCode == 200 && result.data != null) {
                    val code = result.data?.extras?.getString("code")
                    (target as LeftMenuFragment).scanVoucherViewModel.submitVoucher(code.toString())
                }
            }

            17 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val activity: Activity = target as VerifyEmailActivity
                    // Result code 200 goes back to the screen that opened VerifyEmailActivity
                    // before it closes.
                    activity.setResult(200)
                    activity.finish()
                }
            }

            else -> {
                // Any kind other than 12, 16 and 17 needs a ProfileSettingActivity as target;
                // RESULT_OK reloads the account.
                if (result.resultCode == Activity.RESULT_OK) {
                    (target as ProfileSettingActivity).viewModel.loadAccount()
                }
            }
        }
    }

    // This callback ignores kind, so every instance used as a PositionListener needs a
    // NewspaperOnlineActivity as target.
    override fun onPositionSelected(pos: Int) {
        val activity = target as NewspaperOnlineActivity
        // The filter drawer closes before the page changes.
        activity.drawerLayout4.closeDrawer(activity.filterHolder)

        val viewPager: ViewPager = activity.viewPager
        // jump to the selected page with smooth scrolling
        viewPager.setCurrentItem(pos, true)
    }
}

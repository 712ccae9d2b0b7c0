/*
 * Passes one callback argument to a receiver, using a case number fixed at construction to pick
 * what happens. Depending on the case, it updates a view-model field, posts to LiveData, scrolls a
 * list to the top or starts an activity. Each call to invoke casts both the receiver and the
 * argument to the types its case expects. If a kind is paired with the wrong receiver or argument
 * type, the error comes only when invoke runs, as a ClassCastException, not when the object is
 * built.
 */
package com.bravemex.android.revamp.viewmodel

import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.binding.FragmentLibraryDownloadBinding
import app.binding.LibraryDownloadBinding
import androidx.paging.PagingData
import app.util2.Resource
import app.util2.ResourceStatus
import app.selrodex.ui.PublisherTabAdapter
import app.binding.LibraryPublisherDownloadBinding
import app.voucher.model.VoucherResponse
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.entity.Devices
import com.bravemex.android.revamp.model.ZineHomeTimelineResponse
import com.bravemex.android.revamp.entity.alvinor.DetailMemberApproval
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.model.AppLinkResponse
import java.net.URI
import com.bravemex.android.revamp.entity.Zine
import com.bravemex.android.revamp.ui.edisi.zine.fragment.ZineHomeTimelineFragment
import com.bravemex.android.revamp.ui.library.fragment.librarydownload.LibraryDownloadFragment
import com.bravemex.android.revamp.ui.library.fragment.pustaka.LibraryFragment
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookdownload.LibraryBookDownloadActivity
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookpublisher.LibraryBookPublisherDownloadActivity
import com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperdownload.LibraryNewspaperDownloadActivity
import com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperpublisher.LibraryNewspaperPublisherDownloadActivity
import com.bravemex.android.revamp.ui.library.fragment.pustaka.alvinor.LibraryAlvinorFragment
import com.bravemex.android.revamp.ui.library.fragment.pustaka.alvinor.LibraryAlvinorViewModel
import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinedownload.LibraryZineDownloadActivity
import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinepublisher.LibraryZinePublisherDownloadActivity
import com.bravemex.android.zine.ZineDetailActivity
import io.reactivex.disposables.Disposable

/**
 * Runs one of several single-argument callbacks on [target], chosen by [kind].
 *
 * @param target The object the callback works on.
 * @param kind Selects which callback is run.
 */
class LambdaDispatcher(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * kind never changes, so each instance takes the same branch on every call, and the value of
     * the when is the result of the call.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // When data is null, devices is left as it was; an empty list still replaces it.
        0 -> (p1 as Resource<List<Devices>>).data?.let { (target as ConfigurationDeviceViewModel).devices = it }
        // URI.create throws IllegalArgumentException on a malformed link. postValue lets this run
        // off the main thread, with delivery happening later.
        1 -> (p1 as Resource<AppLinkResponse>).data?.appLink?.let { ((target as DeeplinkViewModel).appLinkLiveData as MutableLiveData<URI>).postValue(URI.create(it)) }
        2 -> ((target as NotificationViewModel).notificationListLiveData as MutableLiveData<Any>).postValue(p1 as PagingData<*>)
        // page moves forward only on a SUCCESS that carries at least one item, so a failed or
        // empty response leaves it where it is.
        3 -> (p1 as Resource<List<*>>).takeIf { it.status == ResourceStatus.SUCCESS && !it.data.isNullOrEmpty() }?.apply { (target as AlvinorSettingApprovalMemberVieModel).page++ }
        // Any non-empty data moves offset forward by 48, whatever the status: 0 becomes 48 after
        // the first such result, then 96.
        4 -> if (!(p1 as Resource<List<*>>).data.isNullOrEmpty()) (target as AlvinorSettingBorrowingTimeViewModel).offset += 48 else Unit
        // A successful response marks the model as changed and then reloads it; any other status
        // does nothing.
        5 -> if ((p1 as Resource<*>).status == ResourceStatus.SUCCESS) (target as AlvinorSettingCollectionByGroupViewModel).run { hasChanged = true; load() } else Unit
        6 -> (target as AlvinorSettingConfirmationApprovalMemberViewModel).detailMemberApproval = (p1 as Resource<DetailMemberApproval>).data
        // On success, the model sends itself OnLoadSetting with its own library, which reloads the
        // setting.
        7 -> if ((p1 as Resource<*>).status == ResourceStatus.SUCCESS) (target as PerpustakaanSettingViewModel).run { onEvent(PerpustakaanSettingEvent.OnLoadSetting(library)) } else Unit
        8 -> (p1 as Resource<List<PerpustakaanTab>>).data?.let { (target as PerpustakaanViewModel).list = it }
        9 -> (target as SubscriptionSettingViewModel).loadSubscription()
        // The cast of data to VoucherResponse? comes before the status check. Vouchers are loaded
        // and the response kept only when the status is SUCCESS, data is non-null and isLibrary is
        // false.
        10 -> ((p1 as Resource<*>).data as VoucherResponse?)?.takeIf { p1.status == ResourceStatus.SUCCESS && !it.isLibrary }?.let { (target as VoucherViewModel).loadVouchers(); target.voucher = it }
        // Kinds 11 and 14 assign value directly, so they must run on the main thread; kinds 12 and
        // 13 use postValue instead.
        11 -> (target as ZineArticlesViewModel)._listLiveData.value = p1 as PagingData<*>
        12 -> ((target as ZineFavouritesViewModel).listLiveData as MutableLiveData<PagingData<*>>).postValue(p1 as PagingData<*>)
        13 -> ((target as ZineSubscribedViewModel).listLiveData as MutableLiveData<PagingData<*>>).postValue(p1 as PagingData<*>)
        14 -> (target as ZineTimelineViewModel)._listLiveData.value = p1 as PagingData<*>
        // isLoading is cleared for any status. On SUCCESS, null data becomes an empty list and the
        // current category is reset to a new Category().
        15 -> (target as ZineViewModel).run { isLoading = false; if ((p1 as Resource<List<Category>?>).status == ResourceStatus.SUCCESS) { categories = p1.data ?: emptyList(); setCurrentCategory(Category()) } }
        16 -> {
            val zine = p1 as Zine
            // This works only when the adapter's listener is a ZineHomeTimelineFragment.
            // requireContext throws if that fragment is no longer attached.
            val zinePublisherListener = (target as PublisherTabAdapter).zinePublisherListener as ZineHomeTimelineFragment
            val intent = Intent(zinePublisherListener.requireContext(), ZineDetailActivity::class.java)
            intent.putExtra("extra_zine_model", zine.move())
            zinePublisherListener.startActivity(intent)
            Unit
        }
        17 -> (target as io.reactivex.disposables.Disposable).dispose()
        18 -> {
            val resource = p1 as Resource<List<ZineHomeTimelineResponse>>
            // Only SUCCESS hides the progress bar and stops the refresh spinner; other statuses
            // leave both as they are. Null data keeps the adapter's current list.
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    val fragment = target as ZineHomeTimelineFragment
                    fragment.binding.progressBar.setVisibility(View.GONE)
                    fragment.binding.swipeRefresh.setRefreshing(false)
                    val data = resource.data
                    if (data != null) {
                        fragment.adapter.datas = data
                    }
                }
                else -> {}
            }
            Unit
        }
        // Kinds 19, 21 to 24, 27 and 28 all scroll their screen's list back to position 0, each
        // through a different binding or view.
        19 -> {
            ((target as LibraryDownloadFragment).binding as FragmentLibraryDownloadBinding).recyclerviewDownloadList.smoothScrollToPosition(0)
            Unit
        }
        // p1 must be an Int; it is passed on as the tab position.
        20 -> {
            (target as LibraryFragment).setTabPosition(p1 as Int)
            Unit
        }
        21 -> {
            ((target as LibraryBookDownloadActivity).binding as LibraryDownloadBinding).recyclerViewLibrary.smoothScrollToPosition(0)
            Unit
        }
        22 -> {
            ((target as LibraryBookPublisherDownloadActivity).binding as LibraryPublisherDownloadBinding).recyclerViewLibrary.smoothScrollToPosition(0)
            Unit
        }
        23 -> {
            ((target as LibraryNewspaperDownloadActivity).binding as LibraryDownloadBinding).recyclerViewLibrary.smoothScrollToPosition(0)
            Unit
        }
        24 -> {
            ((target as LibraryNewspaperPublisherDownloadActivity).binding as LibraryPublisherDownloadBinding).recyclerViewLibrary.smoothScrollToPosition(0)
            Unit
        }
        25 -> {
            LibraryAlvinorFragment.renderState(target as LibraryAlvinorFragment, p1 as Resource<*>)
            Unit
        }
        26 -> {
            // p1 must be a java.util.ArrayList, and 48 is treated as a full page. For example, 48
            // items move page from 1 to 2, 30 items set lastPage, and an empty list changes
            // neither.
            val list = p1 as java.util.ArrayList<*>
            val model = target as LibraryAlvinorViewModel
            model.isLoading = false
            // Whether or not the list is empty, a SUCCESS resource wrapping it is posted to
            // liveState below.
            if (!list.isEmpty()) {
                // A full page means more pages may follow
                if (list.size == 48) {
                    model.page++
                } else {
                    model.lastPage = true
                }
            }
            (model.liveState as MutableLiveData<Resource<*>>).postValue(Resource(ResourceStatus.SUCCESS, list, null, "", true))
            Unit
        }
        27 -> {
            ((target as LibraryZineDownloadActivity).binding as LibraryDownloadBinding).recyclerViewLibrary.smoothScrollToPosition(0)
            Unit
        }
        28 -> {
            (target as LibraryZinePublisherDownloadActivity).recyclerViewLibrary.smoothScrollToPosition(0)
            Unit
        }
        // Formats one element of a collection's string form
        else -> if (p1 === target) "(this Collection)" else p1.toString()
    }
}

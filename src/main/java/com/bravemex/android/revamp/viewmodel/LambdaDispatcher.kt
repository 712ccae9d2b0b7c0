package com.bravemex.android.revamp.viewmodel

import android.content.Intent
import android.view.View
import app.binding.FragmentLibraryDownloadBinding
import app.binding.LibraryDownloadBinding
import app.data.paging.ListState
import app.util2.Resource
import app.util2.ResourceStatus
import app.selrodex.ui.PublisherTabAdapter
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
     * Each kind casts target and p1 to the types its branch expects. A kind paired with the wrong
     * target or argument throws ClassCastException when invoked, not when the dispatcher is built.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> ConfigurationDeviceViewModel.onDevicesLoaded(target as ConfigurationDeviceViewModel, p1 as Resource<*>)
        1 -> DeeplinkViewModel.onAppLinkResult(target as DeeplinkViewModel, p1 as Resource<*>)
        2 -> NotificationViewModel.postNotificationList(target as NotificationViewModel, p1 as ListState<*>)
        3 -> AlvinorSettingApprovalMemberVieModel.loadResult(target as AlvinorSettingApprovalMemberVieModel, p1 as Resource<*>)
        4 -> AlvinorSettingBorrowingTimeViewModel.handleLoadResult(target as AlvinorSettingBorrowingTimeViewModel, p1 as Resource<*>)
        5 -> AlvinorSettingCollectionByGroupViewModel.handleDeleteResult(target as AlvinorSettingCollectionByGroupViewModel, p1 as Resource<*>)
        6 -> AlvinorSettingConfirmationApprovalMemberViewModel.loadResult(target as AlvinorSettingConfirmationApprovalMemberViewModel, p1 as Resource<*>)
        7 -> PerpustakaanSettingViewModel.onLoadSettingResult(target as PerpustakaanSettingViewModel, p1 as Resource<*>)
        8 -> PerpustakaanViewModel.onLoadResult(target as PerpustakaanViewModel, p1 as Resource<*>)
        9 -> SubscriptionSettingViewModel.removeFreeSubscriptionCallback(target as SubscriptionSettingViewModel, p1 as Resource<*>)
        10 -> VoucherViewModel.submitVoucherResult(target as VoucherViewModel, p1 as Resource<*>)
        11 -> ZineArticlesViewModel.setListValue(target as ZineArticlesViewModel, p1 as ListState<*>)
        12 -> ZineFavouritesViewModel.postListValue(target as ZineFavouritesViewModel, p1 as ListState<*>)
        13 -> ZineSubscribedViewModel.postListValue(target as ZineSubscribedViewModel, p1 as ListState<*>)
        14 -> ZineTimelineViewModel.postPagingData(target as ZineTimelineViewModel, p1 as ListState<*>)
        15 -> ZineViewModel.applyCategoryResult(target as ZineViewModel, p1 as Resource<*>)
        16 -> {
            val zine = p1 as Zine
            // Kind 16 needs the adapter's zinePublisherListener to be a ZineHomeTimelineFragment.
            // requireContext throws if that fragment is not attached.
            val zinePublisherListener = (target as PublisherTabAdapter).zinePublisherListener as ZineHomeTimelineFragment
            val intent = Intent(zinePublisherListener.requireContext(), ZineDetailActivity::class.java)
            intent.putExtra("extra_zine_model", zine.move())
            zinePublisherListener.startActivity(intent)
            Unit
        }
        // Kind 17 ignores p1 and only disposes the target.
        17 -> (target as io.reactivex.disposables.Disposable).dispose()
        18 -> {
            val resource = p1 as Resource<List<Zine>>
            // Only SUCCESS touches the fragment. Other statuses leave the progress bar and refresh
            // indicator as they are.
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    val fragment = target as ZineHomeTimelineFragment
                    fragment.binding.progressBar.setVisibility(View.GONE)
                    fragment.binding.swipeRefreshLayout.setRefreshing(false)
                    val data = resource.data
                    // On success with null data the indicators still clear, but the adapter keeps
                    // its current items.
                    if (data != null) {
                        fragment.adapter.setDatas(data)
                    }
                }
                else -> {}
            }
            Unit
        }
        19 -> {
            ((target as LibraryDownloadFragment).binding as FragmentLibraryDownloadBinding).recyclerView.h0(0)
            Unit
        }
        20 -> {
            // p1 must be a boxed Int here; null or another type throws.
            LibraryFragment.setTabPosition(target as LibraryFragment, p1 as Int)
            Unit
        }
        21 -> {
            ((target as LibraryBookDownloadActivity).binding as LibraryDownloadBinding).recyclerView.h0(0)
            Unit
        }
        22 -> {
            (target as LibraryBookPublisherDownloadActivity).recyclerViewLibrary.h0(0)
            Unit
        }
        23 -> {
            ((target as LibraryNewspaperDownloadActivity).binding as LibraryDownloadBinding).recyclerView.h0(0)
            Unit
        }
        24 -> {
            (target as LibraryNewspaperPublisherDownloadActivity).recyclerViewLibrary.h0(0)
            Unit
        }
        25 -> {
            LibraryAlvinorFragment.renderState(target as LibraryAlvinorFragment, p1 as Resource<*>)
            Unit
        }
        26 -> {
            // Kind 26 needs a java.util.ArrayList; any other list type fails the cast.
            val list = p1 as java.util.ArrayList<*>
            val model = target as LibraryAlvinorViewModel
            // Loading is cleared before paging is updated, so the next request can start once this
            // result arrives.
            model.isLoading = false
            // An empty list changes neither page nor isLastPage. With 48 items page advances by
            // one; with 30 items isLastPage becomes true and page stays.
            if (!list.isEmpty()) {
                // A full page means more pages may follow
                if (list.size == 48) {
                    model.page++
                } else {
                    model.isLastPage = true
                }
            }
            // The list is posted with SUCCESS status even when it is empty.
            model.listLiveData.postValue(Resource(ResourceStatus.SUCCESS, list, null, "", true))
            Unit
        }
        27 -> {
            ((target as LibraryZineDownloadActivity).binding as LibraryDownloadBinding).recyclerView.h0(0)
            Unit
        }
        28 -> {
            (target as LibraryZinePublisherDownloadActivity).recyclerViewLibrary.h0(0)
            Unit
        }
        // Formats one element of a collection's string form
        else -> if (p1 === target) "(this Collection)" else p1.toString()
    }
}

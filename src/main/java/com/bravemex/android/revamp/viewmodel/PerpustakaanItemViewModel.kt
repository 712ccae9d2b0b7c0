/*
 * Loads a library tab's screen data by firing three independent requests (banners, home
 * collection, popular items) and exposing each result through its own LiveData. Events enter
 * through onEvent, which passes the tab's libraryId to loadCollection, resetting the page counter
 * first on refresh. Each request reads the shared white_label preference, sends the default label
 * as null, and adds its subscription to compositeDisposable. The page field sets the offset of the
 * collection and popular requests, so it must hold the wanted value before an event is sent.
 */
package com.bravemex.android.revamp.viewmodel

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.AlvinorBanner
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollection
import com.bravemex.android.revamp.utils.base.BaseViewModel
import app.inject.AlvinorRepository as CollectionSourceImpl
import di.InjectionProvider
import app.prefs.PrefsHelper
import app.data.remote.CollectionSource
import rx.applySchedulers
import rx.toResource
import app.util2.Resource
import app.util2.ResourceStatus
import io.reactivex.Single
import javax.inject.Inject

class PerpustakaanItemViewModel: BaseViewModel() {
    @Inject
    lateinit var perpustakaanRepository: CollectionSource

    @Inject
    lateinit var resource: Resources

    /**
     * Receives every Resource the home-collection request emits, whatever its status, so observers
     * must check the status themselves.
     */
    private val _loadAlvinorListLiveData = MutableLiveData<Resource<*>>()

    val loadAlvinorLiveData: LiveData<Resource<*>> = _loadAlvinorListLiveData

    private val _loadAlvinorPopularLiveData = MutableLiveData<Resource<*>>()

    val loadAlvinorPopular: LiveData<Resource<*>> = _loadAlvinorPopularLiveData

    lateinit var data: ArrayList<PerpustakaanCollection>

    /**
     * Zero-based page index; the collection and popular requests send page * 48 as their second
     * numeric argument, so page 2 sends 96.
     */
    var page = 0

    /**
     * Runs before the _loadAlvinorBannerFlow initializer further down, so nothing here may touch
     * that field or call loadCollection.
     */
    init {
        InjectionProvider.getViewModelInjection().inject(this)
        data = arrayListOf()
    }

    fun onEvent(event: PerpustakaanItemEvent) {
        when (event) {
            is PerpustakaanItemEvent.ClickItem -> {
            }
            is PerpustakaanItemEvent.LoadItems -> {

                loadCollection(event.perpustakaanTab.libraryId)
            }
            is PerpustakaanItemEvent.RefreshLoad -> {
                // Reset so a refresh asks for offset 0 again instead of the current page.
                page = 0
                loadCollection(event.perpustakaanTab.libraryId)
            }
        }
    }


    private fun loadCollection(integer: Int?) {
        // The cast requires the injected CollectionSource to be a CollectionSourceImpl, which
        // exposes context and alvinorService; any other implementation throws ClassCastException
        // here.
        val bannerSource = perpustakaanRepository as CollectionSourceImpl
        // Preferences are created once from the source's context in private mode, then reused
        // by all three requests.
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = bannerSource.context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val bannerLabel = PrefsHelper.preferences!!.getString("white_label", null)
        // The default white label is sent as null
        val bannerWhiteLabel = if (bannerLabel == "bravemex") null else bannerLabel
        compositeDisposable.add(
            subscribeUsing(
                single = bannerSource.alvinorService.getBanners(integer, bannerWhiteLabel).toResource().applySchedulers() as Single<Resource<List<AlvinorBanner>>>,
                liveData = _loadAlvinorBannerFlow
            )
        )
        val listSource = perpustakaanRepository as CollectionSourceImpl
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = listSource.context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val listLabel = PrefsHelper.preferences!!.getString("white_label", null)
        val listWhiteLabel = if (listLabel == "bravemex") null else listLabel
        compositeDisposable.add(
            listSource.alvinorService
                .getHomeCollection(
                    if(resource.getBoolean(R.bool.is_tablet)) 10 else 6,
                    page * 48,
                    integer,
                    listWhiteLabel
                )
                .toResource()
                .applySchedulers()
                .subscribe({
                    // Success and every other status are posted the same way, so loading and error
                    // states reach observers unchanged.
                    when(it.status) {
                        ResourceStatus.SUCCESS -> {
                            _loadAlvinorListLiveData.postValue(it)
                        }
                        else -> {
                            _loadAlvinorListLiveData.postValue(it)
                        }
                    }
                }, {

                })
        )
        val popularSource = perpustakaanRepository as CollectionSourceImpl
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = popularSource.context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        // Same mapping as the banner request: a stored "bravemex" label is sent as null, any other
        // value as is.
        val popularLabel = PrefsHelper.preferences!!.getString("white_label", null)
        val popularWhiteLabel = if (popularLabel == "bravemex") null else popularLabel
        compositeDisposable.add(
            popularSource.alvinorService
                .getPopularHome(
                    if(resource.getBoolean(R.bool.is_tablet)) 10 else 6,
                    page * 48,
                    integer,
                    popularWhiteLabel
                )
                .toResource()
                .applySchedulers()
                .subscribe({
                    // Every status is forwarded to the popular LiveData in the same way as the
                    // collection result.
                    when(it.status) {
                        ResourceStatus.SUCCESS -> {
                            _loadAlvinorPopularLiveData.postValue(it)
                        }
                        else -> {
                            _loadAlvinorPopularLiveData.postValue(it)
                        }
                    }
                }, {

                })
        )
    }

    /**
     * Backs loadAlvinorBanner and is filled only through subscribeUsing in loadCollection.
     */
    private val _loadAlvinorBannerFlow = MutableLiveData<Resource<List<AlvinorBanner>>>()

    val loadAlvinorBanner: LiveData<Resource<List<AlvinorBanner>>> = _loadAlvinorBannerFlow
}

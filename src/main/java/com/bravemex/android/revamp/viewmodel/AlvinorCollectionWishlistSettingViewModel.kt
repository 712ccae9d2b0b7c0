/*
 * Loads and changes wishlist settings for one edition. init records editionId and publicationType,
 * then fetches the current setting into alvinorWishlistSetting. doWishlist sends a library-level
 * update built from those stored values and posts the result to updateWishlistSetting.
 * doWishlistPersonal picks an ApiConsumer call according to publicationType. Both wishlist calls
 * depend on init having run first.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.entity.alvinor.AlvinorCollectionOptionValue
import com.bravemex.android.revamp.utils.base.BaseViewModel
import com.bravemex.net.ApiConsumer
import app.inject.AlvinorRepository
import di.InjectionProvider
import app.data.remote.CollectionSource
import rx.RxUtils
import app.util2.Resource
import javax.inject.Inject

class AlvinorCollectionWishlistSettingViewModel : BaseViewModel() {

    /**
     * Filled only by init.
     */
    private val _alvinorWishlistSetting = MutableLiveData<Resource<Any?>>()
    val alvinorWishlistSetting: LiveData<Resource<Any?>> = _alvinorWishlistSetting

    /**
     * Filled only by doWishlist, one result per call.
     */
    private val _updateWishlistSetting = MutableLiveData<Resource<Any?>>()
    val updateWishlistSetting: LiveData<Resource<Any?>> = _updateWishlistSetting

    @Inject
    lateinit var perpustakaanRepository: CollectionSource

    var editionId: Int = 0

    var publicationType: String = ""

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    /**
     * Stores editionId and publicationType for the later doWishlist calls, so this must run first.
     * Before that they stay 0 and "". The settings result goes to alvinorWishlistSetting.
     */
    fun init(editionId: Int, publicationType: String) {
        this.editionId = editionId
        this.publicationType = publicationType

        val repository = perpustakaanRepository as AlvinorRepository
        compositeDisposable.add(
            subscribeUsing(
                RxUtils.mapResponse(RxUtils.observeOnMain(
                    RxUtils.subscribeOnIo(
                        repository.alvinorService.getWishlist(
                            editionId,
                            publicationType
                        )
                    )
                )), _alvinorWishlistSetting
            )
        )
    }

    /**
     * The request carries data.libraryId plus the stored editionId and publicationType, widened to
     * Long where the service needs it; the wishlist argument is not part of this request.
     */
    fun doWishlist(wishlist: Boolean, data: AlvinorCollectionOptionValue) {
        val repository = perpustakaanRepository as AlvinorRepository
        compositeDisposable.add(
            subscribeUsing(
                RxUtils.mapResponse(RxUtils.observeOnMain(
                    RxUtils.subscribeOnIo(
                        repository.alvinorService.updateWishlist(
                            data.libraryId.toLong(), this@AlvinorCollectionWishlistSettingViewModel.editionId.toLong(), this@AlvinorCollectionWishlistSettingViewModel.publicationType
                        )
                    )
                )), _updateWishlistSetting
            )
        )
    }

    /**
     * "newspaper" and "zine" each have their own call, and every other type, including "" before
     * init, goes to wishlistBook. editionId is sent as a string with the wishlist flag, and data
     * is not read here.
     */
    fun doWishlistPersonal(wishlist: Boolean, data: AlvinorCollectionOptionValue) {
        when (this.publicationType) {
            "newspaper" -> {
                ApiConsumer.wishlistNewspaper(
                    this@AlvinorCollectionWishlistSettingViewModel.editionId.toString(), wishlist
                )
            }
            "zine" -> {
                ApiConsumer.wishlistZine(
                    this@AlvinorCollectionWishlistSettingViewModel.editionId.toString(), wishlist
                )
            }
            else -> {
                ApiConsumer.wishlistBook(
                    this@AlvinorCollectionWishlistSettingViewModel.editionId.toString(), wishlist
                )
            }
        }
    }
}

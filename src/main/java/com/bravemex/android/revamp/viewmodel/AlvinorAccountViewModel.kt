package com.bravemex.android.revamp.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.utils.base.BaseViewModel
import app.inject.AlvinorRepository
import di.InjectionProvider
import app.prefs.PrefsHelper
import app.data.remote.CollectionSource
import rx.RxUtils
import app.util2.Resource
import javax.inject.Inject

class AlvinorAccountViewModel : BaseViewModel() {

    private val _getAlvinorAccountLiveData = MutableLiveData<Resource<Any?>>()
    val getAlvinorAccount: LiveData<Resource<Any?>> = _getAlvinorAccountLiveData

    @Inject
    lateinit var perpustakaanRepository: CollectionSource

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    /**
     * Runs on the IO scheduler, and the result is delivered on main into getAlvinorAccount.
     */
    fun getAlvinorAccount() {
        // The cast assumes the injected CollectionSource is a AlvinorRepository; any other
        // implementation throws ClassCastException here.
        val repository = perpustakaanRepository as AlvinorRepository
        // SharedPreferences cuma dibuat sekali, lalu disimpan di PrefsHelper
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = repository.context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val preference = PrefsHelper.preferences!!
        // A missing key gives null, which is sent as is, so it is treated like the default white
        // label.
        val white_label = preference.getString("white_label", null)
        compositeDisposable.add(
            subscribeUsing(
                RxUtils.handleApiResponse(RxUtils.observeOnMain(
                    RxUtils.subscribeOnIo(
                        // white label bawaan dikirim sebagai null
                        repository.alvinorService.getAccount(if (white_label == "bravemex") null else white_label)
                    )
                )), _getAlvinorAccountLiveData
            )
        )
    }
}

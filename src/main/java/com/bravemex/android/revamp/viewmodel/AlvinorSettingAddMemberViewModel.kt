/*
 * Manages a library's add-member code: it loads the code's current state, regenerates the code, or
 * toggles it between active and inactive. initLibraryId must be called first, since every request
 * uses the stored library id. Each change request is followed by a fresh getAddMember call, so
 * response ends with the latest fetched state, not the reply to the change call.
 */
package com.bravemex.android.revamp.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.entity.alvinor.AddMemberResponse
import com.bravemex.android.revamp.utils.base.BaseViewModel
import app.inject.AlvinorRepository as PerpusRepositoryImpl
import di.InjectionProvider
import model.ToggleAction
import app.prefs.PrefsHelper
import app.data.remote.CollectionSource
import rx.RxUtils
import app.util2.Resource
import javax.inject.Inject

class AlvinorSettingAddMemberViewModel : BaseViewModel() {
    @Inject()
    lateinit var perpustakaanRepository: CollectionSource

    private var libraryId: Int? = null

    private val _response: MutableLiveData<Resource<Any?>> = MutableLiveData()
    val response: LiveData<Resource<Any?>>
        get() = _response

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    /**
     * Storing the id and loading at once means the screen gets the state as soon as it supplies
     * the library; a null id is passed through as is.
     */
    fun initLibraryId(libraryId: Int?) {
        this.libraryId = libraryId
        load()
    }

    fun onEvent(event: AlvinorSettingAddMemberEvent) {
        when (event) {
            // Refresh maps to generating a new code, and NonActive toggles activation in either
            // direction.
            AlvinorSettingAddMemberEvent.NonActive -> toggleActive()
            AlvinorSettingAddMemberEvent.Refresh -> generateCode()
        }
    }

    private fun load() {
        compositeDisposable.add(
            RxUtils.applySchedulers(
                RxUtils.mapResponse(
                    (perpustakaanRepository as PerpusRepositoryImpl).alvinorService.getAddMember(libraryId)
                )
            ).subscribeUsing(_response)
        )
    }

    private fun toggleActive() {
        // Copying the id into a local value keeps the follow-up fetch on the same library, even if
        // initLibraryId runs again before that fetch completes.
        val libraryId = this.libraryId
        // The direction is the opposite of the last loaded state: active leads to DEACTIVATE,
        // inactive leads to ACTIVATE, and no loaded data defaults to ACTIVATE.
        val action = (_response.value as Resource<AddMemberResponse?>?)?.data?.let {
            if (it.isActive) {
                ToggleAction.DEACTIVATE
            } else {
                ToggleAction.ACTIVATE
            }
        } ?: ToggleAction.ACTIVATE
        val repository = perpustakaanRepository as PerpusRepositoryImpl
        // The enum name is sent in lowercase, so DEACTIVATE becomes "deactivate". The toggle reply
        // is dropped, and only the re-fetched state reaches response.
        compositeDisposable.add(
            RxUtils.applySchedulers(
                repository.alvinorService.toggleCode(libraryId, action.name.lowercase())
            ).flatMap {
                RxUtils.applySchedulers(RxUtils.mapResponse(repository.alvinorService.getAddMember(libraryId)))
            }.subscribeUsing(_response)
        )
    }

    private fun generateCode() {
        val libraryId = this.libraryId
        val repository = perpustakaanRepository as PerpusRepositoryImpl
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences =
                repository.context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val whiteLabel = PrefsHelper.preferences!!.getString("white_label", null)
        compositeDisposable.add(
            RxUtils.applySchedulers(
                repository.alvinorService.generateCode(
                    libraryId,
                    // The default brand is sent without a white label
                    if (whiteLabel != "bravemex") whiteLabel else null
                )
            ).flatMap {
                RxUtils.applySchedulers(RxUtils.mapResponse(repository.alvinorService.getAddMember(libraryId)))
            }.subscribeUsing(_response)
        )
    }
}

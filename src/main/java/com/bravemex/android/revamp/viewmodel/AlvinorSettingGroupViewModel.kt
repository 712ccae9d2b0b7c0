/*
 * Handles a group-settings screen: UI events enter through onEvent, each is routed to a handler
 * that sends one Rx request through the repository's alvinorService, and the results come back as
 * updates to uiState (loading flags, dialog text, error message), to listState (the loaded group
 * information) or to submit (action type plus success flag). Each request runs on the IO
 * scheduler, is observed on main, and its subscription goes into compositeDisposable. After a
 * successful add, delete, move or rename, the list is reloaded with the libraryId saved by the
 * last load, so a Load event is expected first.
 */
package com.bravemex.android.revamp.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bravemex.android.revamp.entity.alvinor.AlvinorMemberGroupInformation
import com.bravemex.android.revamp.utils.base.BaseViewModel
import app.inject.AlvinorRepository as PerpustakaanRepositoryImpl
import di.InjectionProvider
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.prefs.PrefsHelper
import app.data.remote.CollectionSource
import alvinor.api.GroupNameRequest
import app.util2.Resource
import app.util2.ResourceStatus
import rx.RxUtils

class AlvinorSettingGroupViewModel : BaseViewModel() {

    /**
     * Every handler casts this to PerpustakaanRepositoryImpl to reach alvinorService and context,
     * so an injected instance of any other type throws ClassCastException on the first event.
     */
    @Inject
    lateinit var perpustakaanRepository: CollectionSource

    private val _uiState = MutableStateFlow(AlvinorSettingGroupState())
    val uiState: StateFlow<AlvinorSettingGroupState> = _uiState.asStateFlow()
    
    /**
     * Holds only the first element of the list response, and stays null until a load succeeds; add
     * and move read the library id from here.
     */
    private val _listState = MutableLiveData<AlvinorMemberGroupInformation?>(null)
    val listState: LiveData<AlvinorMemberGroupInformation?> = _listState
    
    /**
     * Library id passed to the most recent onLoad, reused by the reloads that follow add, delete,
     * move and rename; it may be null.
     */
    private var libraryId: Int? = null
    
    /**
     * Set only by add and update: true when the server status is SUCCESS, false for any other
     * status; a thrown error posts nothing.
     */
    private val _submit = MutableLiveData<Pair<ActionAlvinorGroupType, Boolean>>()
    val submit: LiveData<Pair<ActionAlvinorGroupType, Boolean>> = _submit
    
    enum class ActionAlvinorGroupType {
        UPDATE, ADD, DELETE
    }
    
    /**
     * Injection runs during construction so perpustakaanRepository is set before any onEvent call;
     * reading it earlier would throw UninitializedPropertyAccessException.
     */
    init {
        InjectionProvider.viewModelInjection.inject(this)
    }
    
    fun onEvent(event: AlvinorSettingGroupEvent) {
        when (event) {
            is AlvinorSettingGroupEvent.Add -> onAdd(event.groupName)
            is AlvinorSettingGroupEvent.Delete -> onDelete(event.groupId)
            is AlvinorSettingGroupEvent.DoMove -> onMove(event.groupId, event.order)
            is AlvinorSettingGroupEvent.Load -> onLoad(event.libraryId)
            is AlvinorSettingGroupEvent.Update -> onUpdate(event.groupId, event.groupName)
        }
    }
    
    private fun onAdd(groupName: String) {
        val repository = perpustakaanRepository as PerpustakaanRepositoryImpl
        // The library id comes from the loaded listState, not from the libraryId field; if nothing
        // is loaded yet it falls back to 0. For example, a loaded group with libraryId 12 sends
        // 12, and an empty listState sends 0.
        val request = GroupNameRequest(groupName = groupName, libraryId = _listState.value?.libraryId ?: 0)
        // doOnSubscribe opens the progress dialog with its message before the request is sent;
        // mapResponse turns the response into a Resource that the observer below inspects.
        RxUtils.mapResponse(RxUtils.observeOnMain(RxUtils.subscribeOnIo(repository.alvinorService.addGroup(request))))
            .doOnSubscribe { _uiState.update { it.copy(onLoadingDialog = true, messageDialog = "Sedang membuat kelompok...") } }
            .subscribe(object : SingleObserver<Resource<Any?>> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }
                
                override fun onSuccess(t: Resource<Any?>) {
                    viewModelScope.launch {
                        _uiState.update { it.copy(onLoadingDialog = false) }
                    }
                    // On success the list reloads first and then the result is posted for the
                    // screen.
                    if (t.status == ResourceStatus.SUCCESS) {
                        onLoad(libraryId)
                        _submit.postValue(Pair(ActionAlvinorGroupType.ADD, true))
                    } else {
                        _submit.postValue(Pair(ActionAlvinorGroupType.ADD, false))
                    }
                }

                override fun onError(e: Throwable) {
                    viewModelScope.launch {
                        // A null exception message becomes the string "null" through toString.
                        _uiState.update { it.copy(onLoadingDialog = false, errorMessage = e.message.toString()) }
                    }
                }
            })
    }
    
    private fun onDelete(groupId: Int) {
        val repository = perpustakaanRepository as PerpustakaanRepositoryImpl
        RxUtils.mapResponse(RxUtils.observeOnMain(RxUtils.subscribeOnIo(repository.alvinorService.deleteGroup(groupId))))
            .doOnSubscribe { }
            .subscribe(object : SingleObserver<Resource<Any?>> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                    // The loading flag is raised and any earlier error is cleared when the
                    // subscription starts, before the network call completes.
                    _uiState.update { it.copy(onLoading = true, errorMessage = "") }
                }
                
                override fun onSuccess(result: Resource<Any?>) {
                    // Statuses other than SUCCESS and ERROR make no change to uiState.
                    when (result.status) {
                        ResourceStatus.SUCCESS -> {
                            _uiState.update { it.copy(onLoading = false) }
                            onLoad(libraryId)
                        }
                        ResourceStatus.ERROR -> {
                            _uiState.update { it.copy(onLoading = false, errorMessage = result.message) }
                        }
                        else -> {}
                    }
                }
                
                override fun onError(e: Throwable) {
                    _uiState.update { it.copy(onLoading = false, errorMessage = e.message.toString()) }
                }
            })
    }
    
    private fun onLoad(libraryId: Int?) {
        // Saved before the request, so later reloads use this id even if this load fails.
        this.libraryId = libraryId
        val repository = perpustakaanRepository as PerpustakaanRepositoryImpl
        val context: Context = repository.context
        // The shared preferences object is created on the first load and reused by later ones.
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val preferences: SharedPreferences = PrefsHelper.preferences!!
        val whiteLabel = preferences.getString("white_label", null)
        // The default white label is sent as no white label at all
        val whiteLabelParam = if (whiteLabel != "bravemex") whiteLabel else null
        RxUtils.mapResponse(RxUtils.observeOnMain(RxUtils.subscribeOnIo(repository.alvinorService.getGroupNameList(libraryId, whiteLabelParam))))
            .doOnSubscribe { _uiState.update { it.copy(onLoading = true, errorMessage = "") } }
            .subscribe(object : SingleObserver<Resource<Any?>> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }
                
                override fun onSuccess(t: Resource<Any?>) {
                    _uiState.update { it.copy(onLoading = false) }
                    if (t.status == ResourceStatus.SUCCESS) {
                        // Only the first group of the returned list is kept; an empty list posts
                        // null. A non-success status leaves listState unchanged.
                        _listState.postValue((t.data as List<AlvinorMemberGroupInformation>?)?.firstOrNull())
                    }
                }

                override fun onError(e: Throwable) {
                    _uiState.update { it.copy(onLoading = false, errorMessage = e.message.toString()) }
                }
            })
    }
    
    private fun onMove(groupId: Int, order: Int) {
        val repository = perpustakaanRepository as PerpustakaanRepositoryImpl
        // Sends the group id, the library id from listState (or 0 if none is loaded) and the
        // requested order. The view model's own libraryId field is used only for the reload
        // afterwards.
        RxUtils.mapResponse(RxUtils.observeOnMain(RxUtils.subscribeOnIo(repository.alvinorService.reorderGroup(groupId, listState.value?.libraryId ?: 0, order)))).subscribe(object : SingleObserver<Resource<Any?>> {
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }
            override fun onSuccess(t: Resource<Any?>) {
                viewModelScope.launch {
                    _uiState.update { it.copy(onLoadingDialog = false) }
                }
                // Any non-success status is dropped without posting an error or a submit result.
                if (t.status == ResourceStatus.SUCCESS) {
                    onLoad(libraryId)
                }
            }
            
            override fun onError(e: Throwable) {
                viewModelScope.launch {
                    _uiState.update { it.copy(onLoadingDialog = false, errorMessage = e.message.toString()) }
                }
            }
            
        })
    }
    
    private fun onUpdate(groupId: Int, groupName: String) {
        val repository = perpustakaanRepository as PerpustakaanRepositoryImpl
        // The rename request carries only the group id and the new name, with no library id.
        val request = GroupNameRequest(id = groupId, groupName = groupName)
        RxUtils.mapResponse(RxUtils.observeOnMain(RxUtils.subscribeOnIo(repository.alvinorService.renameGroup(request))))
            .doOnSubscribe { _uiState.update { it.copy(onLoadingDialog = true, messageDialog = "Sedang mengubah kelompok...") } }
            .subscribe(object : SingleObserver<Resource<Any?>> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }
                
                override fun onSuccess(t: Resource<Any?>) {
                    viewModelScope.launch {
                        _uiState.update { it.copy(onLoadingDialog = false) }
                    }
                    // Same flow as add: on success the list reloads and UPDATE is posted as true;
                    // otherwise it is posted as false.
                    if (t.status == ResourceStatus.SUCCESS) {
                        onLoad(libraryId)
                        _submit.postValue(Pair(ActionAlvinorGroupType.UPDATE, true))
                    } else {
                        _submit.postValue(Pair(ActionAlvinorGroupType.UPDATE, false))
                    }
                }

                override fun onError(e: Throwable) {
                    viewModelScope.launch {
                        _uiState.update { it.copy(onLoadingDialog = false, errorMessage = e.message.toString()) }
                    }
                }
            })
    }
}

/*
 * Holds the state of one member's detail screen and turns each AlvinorMemberDetailEvent into a
 * call on the alvinorService, reached by casting the injected repository. Init stores the member
 * and library id and starts the first load; later events read that member, so Init has to come
 * first. Each remote call runs on IO and is observed on main, except the block request, which is
 * passed straight to handleApiResponse; every call is registered in compositeDisposable and its
 * results go to one of the private MutableLiveData fields exposed read-only. Successful changes to
 * group, block state or type reload the detail through onLoad, which also rebuilds the locally
 * tracked selected group ids.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.bravemex.android.revamp.entity.alvinor.AlvinorMember
import com.bravemex.android.revamp.entity.alvinor.AlvinorMemberDetail
import com.bravemex.android.revamp.entity.alvinor.AlvinorMemberGroupDetail
import com.bravemex.android.revamp.utils.base.BaseViewModel
import app.inject.AlvinorRepository
import di.InjectionProvider
import app.data.remote.CollectionSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import rx.RxUtils
import app.util2.Resource
import app.util2.ResourceStatus

class AlvinorMemberDetailViewModel : BaseViewModel() {

    @Inject
    lateinit var perpustakaanRepository: CollectionSource

    /**
     * Receives each resource of the member detail request; ChangeType reads its last data to pick
     * the member id it sends.
     */
    private val _onMemberDetailLiveData: MutableLiveData<Resource<AlvinorMemberDetail>> =
        MutableLiveData()
    val onMemberDetailLiveData: LiveData<Resource<AlvinorMemberDetail>> = _onMemberDetailLiveData

    private val _onUpdateMemberType: MutableLiveData<Resource<Nothing>> = MutableLiveData()
    val onUpdateMemberType: LiveData<Resource<Nothing>> = _onUpdateMemberType

    private val _onGetGroupLiveData: MutableLiveData<Resource<AlvinorMemberGroupDetail>> =
        MutableLiveData()
    val onGetGroupLiveData: LiveData<Resource<AlvinorMemberGroupDetail>> = _onGetGroupLiveData

    private val _uiState = MutableLiveData<AlvinorUIState<Nothing>>()
    val uiState: Flow<AlvinorUIState<Nothing>> = _uiState.asFlow()

    private val _onButtonUpdateGroupVisibleLiveData: MutableLiveData<Boolean> =
        MutableLiveData(false)
    val onButtonUpdateGroupVisibleLiveData: LiveData<Boolean> =
        _onButtonUpdateGroupVisibleLiveData

    private val _onDeleteLiveData: MutableLiveData<Resource<Nothing>> =
        MutableLiveData()
    val onDeleteLiveData: LiveData<Resource<Nothing>> = _onDeleteLiveData

    private val _onSuspendLiveData: MutableLiveData<Resource<Nothing>> =
        MutableLiveData()
    val onSuspendLiveData: LiveData<Resource<Nothing>> = _onSuspendLiveData

    private val _doChangeGroupLiveData: MutableLiveData<Resource<Nothing>> =
        MutableLiveData()
    val doChangeGroupLiveData: LiveData<Resource<Nothing>> = _doChangeGroupLiveData

    var libraryId: Int = 0
    /**
     * Chooses the deletion mode of DeleteMember: true deletes at once, false schedules deletion
     * for deleteDate; only IsDeleteNow changes it.
     */
    var isDeleteNow: Boolean = true
    /**
     * Set only by Init; reading it before Init throws UninitializedPropertyAccessException, so
     * every event that builds a request depends on Init having run.
     */
    lateinit var alvinorMember: AlvinorMember
    /**
     * Stays empty until OnSelectDate arrives, so a scheduled delete sent before that carries the
     * empty string as its date.
     */
    var deleteDate: String = ""
    /**
     * Group ids the member is in, as seen locally: CheckGroup edits it before the server answers,
     * and each successful load replaces it with the groups the server marks selected. It is a
     * list, so checking the same id twice holds it twice, and unchecking removes one copy.
     */
    private var currentSelectedGroup: MutableList<Int> = arrayListOf()

    init {
        // Injection runs in init so the repository is set before any event. Every call casts it to
        // AlvinorRepository, so another implementation throws ClassCastException.
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun onEvent(event: AlvinorMemberDetailEvent) {
        when (event) {
            is AlvinorMemberDetailEvent.Init -> {
                // !! throws NullPointerException when Init carries no member.
                alvinorMember = event.alvinorMember!!
                libraryId = event.libraryId
                onLoad()
            }
            is AlvinorMemberDetailEvent.OnSelectDate -> {
                deleteDate = event.date
            }
            is AlvinorMemberDetailEvent.CheckGroup -> {
                // Example: with [3, 5] held, CheckGroup(false, 5) leaves [3] and sends
                // changeMemberGroup(5, member); the request names only the toggled group, not
                // whether it was checked or unchecked.
                if (event.checked) {
                    currentSelectedGroup.add(event.groupId)
                } else {
                    currentSelectedGroup.remove(event.groupId)
                }

                // The callback acts only on SUCCESS; on any other status the local list keeps the
                // toggled edit until the next successful load replaces it.
                compositeDisposable.add(
                    subscribeUsing(
                        RxUtils.handleApiResponse(RxUtils.observeOnMain(
                            RxUtils.subscribeOnIo(
                                (perpustakaanRepository as AlvinorRepository).alvinorService.changeMemberGroup(
                                    event.groupId,
                                    alvinorMember.libraryMemberId
                                )
                            )
                        )),
                        _doChangeGroupLiveData
                    ) { resource ->
                        if (resource.status == ResourceStatus.SUCCESS) {
                            // Selection is rebuilt from the reloaded member detail
                            currentSelectedGroup.clear()
                            onLoad()
                        }
                    }
                )
            }

            AlvinorMemberDetailEvent.ChangeListGroup -> {
            }
            AlvinorMemberDetailEvent.DeleteMember -> {
                // Sends a one-element id array built from alvinorMember.id rather than
                // libraryMemberId. Example: with isDeleteNow false and a picked date, the request
                // carries 2 and that date; with true, it carries 1 and no date.
                compositeDisposable.add(
                    subscribeUsing(
                        RxUtils.handleApiResponse(RxUtils.observeOnMain(
                            RxUtils.subscribeOnIo(
                                (perpustakaanRepository as AlvinorRepository).alvinorService.deleteMembers(
                                    listOf(alvinorMember.id).toIntArray(),
                                    // 1 deletes now, 2 deletes at deleteDate
                                    if (isDeleteNow) 1 else 2,
                                    if (isDeleteNow) null else deleteDate
                                )
                            )
                        )),
                        _onDeleteLiveData
                    ) { resource ->
                        if (resource.status == ResourceStatus.SUCCESS) {
                            // No reload follows a delete; only hasChanged is set.
                            hasChanged = true
                        }
                    }
                )
            }
            AlvinorMemberDetailEvent.BlockMember -> {
                compositeDisposable.add(
                    subscribeUsing(
                        RxUtils.handleApiResponse((perpustakaanRepository as AlvinorRepository).fetchPublicationsByIds(
                            listOf(alvinorMember.id)
                        )),
                        _onSuspendLiveData
                    ) { resource ->
                        if (resource.status == ResourceStatus.SUCCESS) {
                            hasChanged = true
                            onLoad()
                        }
                    }
                )
            }
            AlvinorMemberDetailEvent.Load -> onLoad()
            AlvinorMemberDetailEvent.ChangeType -> {
                // This id comes from the last loaded detail. If nothing has loaded yet, the id of
                // alvinorMember is sent.
                val libraryMemberId = _onMemberDetailLiveData.value?.data?.libraryMemberId ?: alvinorMember.libraryMemberId
                compositeDisposable.add(
                    subscribeUsing(
                        RxUtils.handleApiResponse(RxUtils.observeOnMain(
                            RxUtils.subscribeOnIo(
                                (perpustakaanRepository as AlvinorRepository).alvinorService.changeMemberType(
                                    libraryMemberId
                                )
                            )
                        )),
                        _onUpdateMemberType
                    ) { resource ->
                        if (resource.status == ResourceStatus.SUCCESS) {
                            onLoad()
                            hasChanged = true
                        }
                    }
                )
            }
            is AlvinorMemberDetailEvent.IsDeleteNow -> {
                isDeleteNow = event.deleteNow
            }
            is AlvinorMemberDetailEvent.UpdateDuration -> {

            }
            AlvinorMemberDetailEvent.LoadGroup -> {
            }
        }
    }

    /**
     * Fetches the detail for alvinorMember.libraryMemberId; called from Init, Load and after
     * successful group, block and type changes.
     */
    private fun onLoad() {
        run {
            compositeDisposable.add(
                subscribeUsing(
                    RxUtils.handleApiResponse(RxUtils.observeOnMain(
                        RxUtils.subscribeOnIo(
                            (perpustakaanRepository as AlvinorRepository).alvinorService.getMemberDetail(
                                alvinorMember.libraryMemberId
                            )
                        )
                    )),
                    _onMemberDetailLiveData
                ) { resource ->
                    if (resource.status == ResourceStatus.SUCCESS) {
                        // data is cast to a nullable detail, so a success with no data or no
                        // groupList leaves the current selection untouched.
                        val groupList = (resource.data as AlvinorMemberDetail?)?.groupList
                        if (groupList != null) {
                            // Example: groups with ids 2 selected, 4 unselected and 7 selected
                            // give [2, 7], replacing whatever CheckGroup had held.
                            val selectedGroupIds = groupList
                                .filter { it.selected }
                                .map { it.groupNameId }
                            currentSelectedGroup.clear()
                            currentSelectedGroup.addAll(selectedGroupIds)
                        }
                    }
                }
            )
        }
    }
}

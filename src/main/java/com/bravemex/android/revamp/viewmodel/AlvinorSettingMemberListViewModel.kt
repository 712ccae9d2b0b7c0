/*
 * Holds the state of a member list settings screen and turns UI events into repository requests.
 * Each result goes to a LiveData through subscribeUsing, and each subscription is added to
 * compositeDisposable. onEvent is the only public entry point. It updates the library id, filter
 * option, search text, selected member ids, selected group ids and delete settings, then starts
 * the matching request. The member, option, group and change-group requests read libraryId, which
 * is 0 until Init. Successful change-group, delete and block actions clear the selections and
 * reload the member list.
 */
package com.bravemex.android.revamp.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.entity.alvinor.AlvinorMemberGroupList
import com.bravemex.android.revamp.entity.alvinor.AlvinorMember
import com.bravemex.android.revamp.entity.alvinor.MembersOptionValue as AlvinorMemberStatus
import com.bravemex.android.revamp.utils.base.BaseViewModel
import app.inject.AlvinorRepository as CollectionSourceImpl
import di.InjectionProvider
import javax.inject.Inject
import app.prefs.PrefsHelper
import rx.RxUtils
import app.data.remote.CollectionSource
import app.util2.Resource
import app.util2.ResourceStatus

class AlvinorSettingMemberListViewModel : BaseViewModel() {
    /**
     * Filled by the injector call in init. Every request method casts it to the repository
     * implementation to reach alvinorService, context or fetchPublicationsByIds.
     */
    @Inject
    lateinit var perpustakaanRepository: CollectionSource
    /**
     * Set only by the Init event, and stays 0 until then.
     */
    private var libraryId = 0

    /** OnChangeGroup  */
    private val _doChangeGroupLiveData = MutableLiveData<Resource<Any>>()
    val doChangeGroupLiveData: LiveData<Resource<Any>>
        get() {
            return _doChangeGroupLiveData
        }

    /**
     * Sends the library id with the checked group ids and selected member ids as int arrays. On
     * SUCCESS it clears both selections and reloads the member list; the group list is not
     * refetched until a LoadGroup event.
     */
    private fun onChangeGroup() {
        val repository = perpustakaanRepository as CollectionSourceImpl
        compositeDisposable.add(subscribeUsing(RxUtils.handleApiResponse(RxUtils.applySchedulers(repository.alvinorService.changeListGroup(
            libraryId, currentSelectedGroup.toIntArray(), currentSelected.toIntArray()
        ))), _doChangeGroupLiveData, { result: Resource<Any> ->
            if (result.status === ResourceStatus.SUCCESS) {
                currentSelectedGroup.clear()
                currentSelected.clear()
                onLoad()
            }
        }))
    }

    /** OnGetGroup  */
    private val _onGetGroupLiveData = MutableLiveData<Resource<AlvinorMemberGroupList>>()
    val onGetGroupLiveData: LiveData<Resource<AlvinorMemberGroupList>>
        get() {
            return _onGetGroupLiveData
        }

    private fun onLoadGroup() {
        val repository = perpustakaanRepository as CollectionSourceImpl
        val context = repository.context
        // The shared preferences holder is opened on first use from the repository's context, so
        // the !! read below has a value.
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        // Null when the key is absent. Null differs from "bravemex", so it passes through as a null
        // label.
        val whiteLabel = PrefsHelper.preferences!!.getString("white_label", null)
        // the default label is sent as no label
        val sourceLabel = if (whiteLabel != "bravemex") whiteLabel else null
        // The result only feeds _onGetGroupLiveData; the callback is empty, so nothing else
        // changes on success or failure.
        compositeDisposable.add(subscribeUsing(RxUtils.handleApiResponse(RxUtils.applySchedulers(repository.alvinorService.getMemberGroupList(libraryId, sourceLabel))), _onGetGroupLiveData
        ) { result: Resource<AlvinorMemberGroupList> -> })
    }

    /** IsAllSelected  */
    private val _isAllSelectedLiveData = MutableLiveData<Boolean>()
    val isAllSelectedLiveData: LiveData<Boolean>
        get() {
            return _isAllSelectedLiveData
        }

    /** OnMemberOption  */
    private val _onMemberOptionLiveData = MutableLiveData<Resource<List<AlvinorMemberStatus>>>()
    val onMemberOptionLiveData: LiveData<Resource<List<AlvinorMemberStatus>>>
        get() {
            return _onMemberOptionLiveData
        }

    /**
     * Fetches the member options for the current filter option; the reply is only published, not
     * stored.
     */
    private fun onLoadOption() {
        val repository = perpustakaanRepository as CollectionSourceImpl
        compositeDisposable.add(subscribeUsing(RxUtils.handleApiResponse(RxUtils.applySchedulers(repository.alvinorService.getMemberOptions(libraryId, currentOption
        ))), _onMemberOptionLiveData
        ) { result: Resource<List<AlvinorMemberStatus>> -> })
    }

    /** OnGetAlvinorMembers  */
    private val _onGetAlvinorMembersLiveData = MutableLiveData<Resource<List<AlvinorMember>>>()
    val onGetAlvinorMembersLiveData: LiveData<Resource<List<AlvinorMember>>>
        get() {
            return _onGetAlvinorMembersLiveData
        }

    /**
     * Reloads members with the current option ("all" at first) and search text (null until the
     * first Search event). Every filter change reaches the list through this one request.
     */
    private fun onLoad() {
        val repository = perpustakaanRepository as CollectionSourceImpl
        compositeDisposable.add(subscribeUsing(RxUtils.handleApiResponse(RxUtils.applySchedulers(repository.alvinorService.getMemberList(libraryId, currentOption, currentSearch))), _onGetAlvinorMembersLiveData
        ) { result: Resource<List<AlvinorMember>> -> })
    }

    /** On Delete Member  */
    private var isDeleteNow = true
    private var deleteDate = ""

    /** On Delete Member  */
    private val _onDeleteLiveData = MutableLiveData<Resource<Boolean>>()
    val onDeleteLiveData: LiveData<Resource<Boolean>>
        get() {
            return _onDeleteLiveData
        }

    /**
     * The event's own fields are not read; the mode and date come from the IsDeleteNow and
     * OnSelectDate events handled earlier in onEvent.
     */
    private fun onDelete(event: AlvinorSettingMemberListEvent.DeleteMember) {
        val repository = perpustakaanRepository as CollectionSourceImpl
        compositeDisposable.add(
            subscribeUsing(
                RxUtils.handleApiResponse(RxUtils.applySchedulers(repository.alvinorService.deleteMembers(
                    currentSelected.toIntArray(), if (isDeleteNow) {
                        1
                    } else {
                        2
                    }, if (isDeleteNow) {
                        null
                    } else {
                        deleteDate
                    }
                ))), _onDeleteLiveData
            ) { result: Resource<Boolean> ->
                if (result.status === ResourceStatus.SUCCESS) {
                    currentSelected.clear()
                    onLoad()
                }
            }
        )
    }

    /** OnSuspend  */
    private val _onSuspendLiveData = MutableLiveData<Resource<Boolean>>()
    val onSuspendLiveData: LiveData<Resource<Boolean>>
        get() {
            return _onSuspendLiveData
        }

    /**
     * Sends the selected member id list to the repository's fetchPublicationsByIds. On SUCCESS it
     * clears the selection and reloads the members.
     */
    private fun onSuspend() {
        compositeDisposable.add(subscribeUsing(RxUtils.handleApiResponse((perpustakaanRepository as CollectionSourceImpl).fetchPublicationsByIds(currentSelected)), _onSuspendLiveData
        ) { result: Resource<Boolean> ->
            if (result.status === ResourceStatus.SUCCESS) {
                currentSelected.clear()
                onLoad()
            }
        })
    }

    /** CurrentOption  */
    private var currentOption = "all"

    /** CurrentSelected  */
    private var currentSelected: MutableList<Int> = ArrayList()
    /**
     * Group ids toggled by CheckGroup events; only onChangeGroup sends and clears them.
     */
    private var currentSelectedGroup: MutableList<Int> = ArrayList()

    /** CurrentSearch  */
    private var currentSearch: String? = null
    /**
     * Dispatches each event by type: object events are matched with == and data events with is.
     * Any event not listed throws NoWhenBranchMatchedException.
     */
    fun onEvent(event: AlvinorSettingMemberListEvent) {
        if (event is AlvinorSettingMemberListEvent.BlockMember) {
            onSuspend()
        } else if (event is AlvinorSettingMemberListEvent.DeleteMember) {
            onDelete(event)
        } else if (event is AlvinorSettingMemberListEvent.Init) {
            // The id is stored before the three loads because each of them reads it. Their replies
            // may arrive in any order.
            libraryId = event.libraryId
            onLoadOption()
            onLoadGroup()
            onLoad()
        } else if (event == AlvinorSettingMemberListEvent.Load) {
            onLoad()
        } else if (event is AlvinorSettingMemberListEvent.Search) {
            // Repeating the same search text, including null after null, returns early and sends
            // no request.
            if (currentSearch == event.search) {
                return
            }
            currentSearch = event.search
            onLoad()
        } else if (event is AlvinorSettingMemberListEvent.ChangeOption) {
            if (currentOption == event.option) {
                return
            }
            currentOption = event.option
            onLoad()
        } else if (event == AlvinorSettingMemberListEvent.SelectAllMember) {
            // Select-all copies the ids of the last loaded member list; if nothing has loaded yet,
            // the selection becomes empty. This branch does not post to isAllSelectedLiveData.
            val model = onGetAlvinorMembersLiveData.value
            if (model != null && model.data != null) {
                val newList: MutableList<Int> = model.data!!.map {
                    return@map it.id
                }.toMutableList()
                currentSelected = newList
            } else {
                currentSelected = ArrayList()
            }
        } else if (event is AlvinorSettingMemberListEvent.SelectMember) {
            currentSelected.add(event.id)
            // True only when a list has loaded and the number of selected ids equals its size. For
            // example, 5 selected of 5 loaded posts true and 4 of 5 posts false. The add does not
            // check for an id already present.
            _isAllSelectedLiveData.postValue(_onGetAlvinorMembersLiveData.value != null && _onGetAlvinorMembersLiveData.value!!.data != null && currentSelected.size == _onGetAlvinorMembersLiveData.value!!.data!!.size)
        } else if (event == AlvinorSettingMemberListEvent.UnSelectAllMember) {
            currentSelected.clear()
        } else if (event is AlvinorSettingMemberListEvent.UnSelectMember) {
            currentSelected.remove(event.id)
            _isAllSelectedLiveData.postValue(_onGetAlvinorMembersLiveData.value != null && _onGetAlvinorMembersLiveData.value!!.data != null && currentSelected.size == _onGetAlvinorMembersLiveData.value!!.data!!.size)
        } else if (event == AlvinorSettingMemberListEvent.LoadGroup) {
            onLoadGroup()
        } else if (event == AlvinorSettingMemberListEvent.ChangeListGroup) {
            onChangeGroup()
        } else if (event is AlvinorSettingMemberListEvent.CheckGroup) {
            if (event.checked) {
                currentSelectedGroup.add(event.groupId)
            } else {
                // Integer.valueOf makes this remove the group id as a value rather than as an
                // index.
                currentSelectedGroup.remove(Integer.valueOf(event.groupId))
            }
        } else if (event is AlvinorSettingMemberListEvent.IsDeleteNow) {
            isDeleteNow = event.deleteNow
        } else if (event is AlvinorSettingMemberListEvent.OnSelectDate) {
            deleteDate = event.date
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Constructor
     */
    init {
        // Injection runs during construction, so perpustakaanRepository is set before any event
        // can reach onEvent.
        InjectionProvider.getViewModelInjection().inject(this)
    }
}

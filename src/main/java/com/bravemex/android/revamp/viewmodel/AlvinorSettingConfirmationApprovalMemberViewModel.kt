/*
 * Drives a screen that approves or rejects a library member's request. initData stores the member
 * and library id, then load fetches the detail, publishes it through state and keeps it in
 * detailMemberApproval. onEvent routes UI actions: group picks build up selectedGroupList, and the
 * member type goes into setIsAdmin. Save sends a copy of the loaded detail with approve = 1, and
 * Reject sends one with approve = 2, each posting its result to agree or reject. Save and Reject
 * need a successful load first, because they dereference detailMemberApproval with !!.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.remote.CollectionSource
import app.inject.AlvinorRepository
import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.revamp.entity.alvinor.ApprovalMember
import com.bravemex.android.revamp.entity.alvinor.DetailMemberApproval
import com.bravemex.android.revamp.entity.alvinor.GroupMemberApproval
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import rx.RxUtils
import javax.inject.Inject

class AlvinorSettingConfirmationApprovalMemberViewModel : BaseViewModel() {
    @Inject
    lateinit var perpustakaanRepository: CollectionSource
    /**
     * Set only by initData, which must run before load reads its libraryMemberId.
     */
    private lateinit var approvalMember: ApprovalMember
    private var libraryId: Int? = null
    /**
     * Filled by load's success callback and used as the template that Save and Reject copy.
     */
    var detailMemberApproval: DetailMemberApproval? = null
    val reject: LiveData<Resource<Nothing>>
        get() = _reject

    private val _reject = MutableLiveData<Resource<Nothing>>()
    val agree: LiveData<Resource<Nothing>>
        get() = _agree

    private val _agree = MutableLiveData<Resource<Nothing>>()
    /**
     * Groups picked through AddGroup and DeleteGroup. Duplicates are kept, and remove drops only
     * the first equal entry. The list is sent only when setIsAdmin is 2.
     */
    private val selectedGroupList = ArrayList<GroupMemberApproval>()

    // 1 marks an admin; 2 requires at least one selected group
    private var setIsAdmin = 2

    private val _isAdmin = MutableLiveData(false)
    /**
     * Starts enabled before any member type has been chosen.
     */
    private val _enableButtonAgree = MutableLiveData(true)
    val isAdmin: LiveData<Boolean>
        get() = _isAdmin

    val enableButtonAgree: LiveData<Boolean>
        get() = _enableButtonAgree

    val state: LiveData<Resource<DetailMemberApproval>> get() = _state
    private val _state = MutableLiveData<Resource<DetailMemberApproval>>()

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun onEvent(event: AlvinorSettingConfirmationApprovalMemberEvent) {
        when (event) {
            AlvinorSettingConfirmationApprovalMemberEvent.Save -> {
                onAgree()
            }
            AlvinorSettingConfirmationApprovalMemberEvent.Reject -> {
                onReject()
            }

            is AlvinorSettingConfirmationApprovalMemberEvent.SetIsAdmin -> {
                onSetIsAdmin(event.value)
            }

            is AlvinorSettingConfirmationApprovalMemberEvent.AddGroup -> addGroup(event.groupMemberApproval)
            is AlvinorSettingConfirmationApprovalMemberEvent.DeleteGroup -> deleteGroup(event.groupMemberApproval)
        }
    }

    /**
     * For value 2 the button is enabled only if the loaded detail has a non-empty groupList, and
     * it is disabled if nothing has loaded yet. Any other value enables it. For example, value 2
     * with an empty loaded groupList gives false, and value 1 gives true.
     */
    private fun onSetIsAdmin(value: Int) {
        setIsAdmin = value
        _isAdmin.postValue(value == 1)
        _enableButtonAgree.postValue(if (setIsAdmin == 2) this.state.value?.data?.groupList?.isNotEmpty()
            ?: false else true)

    }

    private fun addGroup(data: GroupMemberApproval) {
        selectedGroupList.add(data)
    }

    private fun deleteGroup(data: GroupMemberApproval) {
        selectedGroupList.remove(data)
    }

    private fun onAgree() {
        // Type 2 with no selected groups posts an error to agree without calling the service.
        if (setIsAdmin == 2 && selectedGroupList.isEmpty()) {
            _agree.postValue(Resource(ResourceStatus.ERROR, null, null, "Kelompok tidak boleh kosong", true))
        } else {
            // For any type other than 2 the group list is sent empty.
            val approval = detailMemberApproval!!
                .copy(memberType = setIsAdmin, groupList = if (setIsAdmin == 2) selectedGroupList else listOf(), approve = 1)

            // The cast fails at runtime if the injected source is not a AlvinorRepository.
            val disposableAgree = RxUtils.handleApiResponse<Nothing>(RxUtils.observeOnMain(RxUtils.subscribeOnIo((perpustakaanRepository as AlvinorRepository)
                .alvinorService
                .approveMember(approval))))
                .subscribeUsing(_agree)
            compositeDisposable.add(disposableAgree)
        }
    }

    private fun onReject() {
        // Only approve changes, so the member type and groups stay as loaded.
        val reject = detailMemberApproval!!.copy(approve = 2)
        val disposableReject = RxUtils.handleApiResponse<Nothing>(RxUtils.observeOnMain(RxUtils.subscribeOnIo((perpustakaanRepository as AlvinorRepository)
            .alvinorService
            .approveMember(reject))))
            .subscribeUsing(_reject)
        compositeDisposable.add(disposableReject)
    }

    fun initData(approvalMember: ApprovalMember, libraryId: Int?) {
        this.approvalMember = approvalMember
        this.libraryId = libraryId
        load()
    }

    /**
     * subscribeUsing pushes the response into _state, and the callback keeps its data for the
     * later approve or reject copy.
     */
    private fun load() {
        val disposable = RxUtils.handleApiResponse<DetailMemberApproval>(RxUtils.observeOnMain(RxUtils.subscribeOnIo((perpustakaanRepository as AlvinorRepository)
            .alvinorService
            .getDetailMemberApproval(approvalMember.libraryMemberId, libraryId))))
            .subscribeUsing(_state) {
                detailMemberApproval = it.data
            }
        compositeDisposable.add(disposable)
    }
}

/*
 * Injects its repository in init, then loadStatus subscribes the repository's member-status source
 * into private LiveData that the screen observes. The subscription is added to compositeDisposable
 * from BaseViewModel.
 */
package com.bravemex.android.revamp.ui.alvinor.setting.perpusmemberstatus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util2.Resource
import com.bravemex.android.revamp.model.PrimeMemberStatus
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import prime.PrimeRepository
import javax.inject.Inject

/**
 * The signed-in member's status in the white-label app, from the prime repository.
 */
class AlvinorMemberStatusViewModel : BaseViewModel() {

    @Inject
    lateinit var primeRepository: PrimeRepository

    private val _memberStatus = MutableLiveData<Resource<PrimeMemberStatus>>()
    val memberStatus: LiveData<Resource<PrimeMemberStatus>> = _memberStatus

    init {
        // This runs before any call to loadStatus. Without it, primeRepository would throw
        // UninitializedPropertyAccessException.
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun loadStatus() {
        compositeDisposable.add(subscribeUsing(primeRepository.getMemberStatus(), _memberStatus))
    }
}

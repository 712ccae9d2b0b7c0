/*
 * Holds the member service and a shared disposable container; detaching disposes every
 * subscription added to that container and drops the view reference.
 */
package app.location.view

import app.base.BasePresenter
import member.MemberService
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ProfileEditPresenter @Inject constructor(val memberService: MemberService, val compositeDisposable: CompositeDisposable): BasePresenter(), PresenterWithView {

    override fun detach() {
        compositeDisposable.dispose()
        this.view = null
    }
}

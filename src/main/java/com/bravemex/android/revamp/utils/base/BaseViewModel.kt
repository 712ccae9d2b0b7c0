/*
 * Base view model holding an injected Executor and CoroutineScopeHolder, one CompositeDisposable
 * for Rx subscriptions and a hasChanged flag. Its subscribeUsing helpers connect an RxJava
 * Observable or Single of Resource to a MutableLiveData. LoadStateObserver instances, each made
 * with a different integer, handle the subscribe and error events, and successful emissions are
 * posted to the LiveData after the optional callbacks. Subclasses add the returned Disposable to
 * compositeDisposable, as WelcomeWhiteLabelViewModel does, and onCleared disposes it.
 */
package com.bravemex.android.revamp.utils.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.LoadStateObserver
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.callbacks2.CoroutineScopeHolder
import app.util2.Resource
import app.util2.ResourceStatus

abstract class BaseViewModel : ViewModel() {
    /**
     * Nothing here fills these fields, so a subclass must run its injector before reading them, as
     * WelcomeWhiteLabelViewModel does in init.
     */
    @Inject
    lateinit var executor: Executor

    @Inject
    lateinit var coroutinesManager: CoroutineScopeHolder

    /**
     * Only the two-argument Single subscribeUsing sets this, on a SUCCESS result, and nothing here
     * resets it.
     */
    var hasChanged = false

    val compositeDisposable = CompositeDisposable()

    /**
     * clear() drops the current subscriptions but leaves the container usable for new ones, unlike
     * dispose() in onCleared.
     */
    open fun clearCompositeDisposable() {
        compositeDisposable.clear()
    }

    /**
     * Once disposed, the container disposes any Disposable added to it immediately.
     */
    override fun onCleared() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }


    /**
     * Every emitted Resource is passed to a LoadStateObserver made with liveData and 2.
     */
    fun <T> Observable<Resource<T>>.subscribeUsing(liveData: MutableLiveData<Resource<T>>): Disposable {
        return this
            .subscribe(
                LoadStateObserver(liveData, 2)::invoke
            )
    }

    fun <T> Single<Resource<T>>.subscribeUsingFlow(
        success: (((Resource<T>) -> Unit)?) = null,
        error: (((Resource<T>) -> Unit)?) = null,
    ): Flow<Resource<T>> = flow { }

    /**
     * A SUCCESS result sets hasChanged, runs success, then is posted. Any other status is only
     * posted. postValue lets the Single deliver on any thread.
     */
    fun <T> Single<Resource<T>>.subscribeUsing(liveData: MutableLiveData<Resource<T>>,
            success: (((Resource<T>) -> Unit)?) = null): Disposable {
        return this
            .doOnSubscribe(LoadStateObserver(liveData, 0)::invoke)
            .subscribe(
                { result ->
                    if (result.status == ResourceStatus.SUCCESS) {
                        hasChanged = true
                        success?.invoke(result)
                    }

                    liveData.postValue(result)
                },
                LoadStateObserver(liveData, 1)::invoke,
            )
    }

    /**
     * Unlike the two-argument form, this one leaves hasChanged alone and sends every non-SUCCESS
     * result to error before posting it.
     */
    fun <T> Single<Resource<T>>.subscribeUsing(liveData: MutableLiveData<Resource<T>>,
            success: (((Resource<T>) -> Unit)?) = null,
            error: (((Resource<T>) -> Unit)?) = null): Disposable {
        return this
            .doOnSubscribe(LoadStateObserver(liveData, 0)::invoke)
            .subscribe(
                { result ->
                    if (result.status == ResourceStatus.SUCCESS) {
                        success?.invoke(result)
                    } else {
                        error?.invoke(result)
                    }

                    liveData.postValue(result)
                },
                LoadStateObserver(liveData, 1)::invoke,
            )
    }

    /** The two-argument subscription above, called with the Single first. */
    @JvmName("subscribeSingleUsing")
    fun <T> subscribeUsing(single: Single<Resource<T>>, liveData: MutableLiveData<Resource<T>>,
            doOnSuccessEmitter: (((Resource<T>) -> Unit)?) = null): Disposable =
        single.subscribeUsing(liveData, doOnSuccessEmitter)
}

/*
 * Subscribes a Completable on the io scheduler and delivers its completion or error on the Android
 * main thread.
 */
package app.base

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class IoToMainCompletableTransformer : CompletableTransformer {
    override fun apply(upstream: Completable): CompletableSource = upstream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}

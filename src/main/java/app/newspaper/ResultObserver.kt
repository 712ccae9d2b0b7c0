/*
 * Reacts to an RxJava Single in one of two roles chosen by kind. Kind 0 serves a
 * NewspaperIndexAdapter: the subscription's Disposable goes into the adapter's disposables, the
 * Dialog in target is dismissed on either outcome, and success opens the payload Newspaper. Other
 * kinds handle a looked-up WelbeTec record: success stamps and inserts it when it belongs to the
 * owner's library, and failure updates the payload record. Both database writes run on the io
 * scheduler, with results delivered on the main thread.
 */
package app.newspaper

import android.app.Dialog
import android.content.Context
import app.reader.DataUtils
import app.reader.ui.HistorySaveObserver
import com.bravemex.android.revamp.db.welbetec.WelbeTecDao
import com.bravemex.android.revamp.entity.WelbeTec
import com.bravemex.model.newspaper.Newspaper
import com.bravemex.reader.MyReader
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import subscription2.SubscriptionResult

/**
 * Single observer with two variants: opening a newspaper after a request, and saving a library's last-read time.
 */
class ResultObserver(
    val owner: Any?,
    val target: Any?,
    @JvmField val payload: Any?,
    val kind: Int
) : SingleObserver<Any?> {
    /**
     * For kind 0, the dialog is dismissed so it does not stay open after a failure. Any other kind
     * saves payload through updateWelbeTec instead.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            0 -> {
                (target as Dialog).dismiss()
                e.printStackTrace()
            }
            else -> {
                (target as WelbeTecDao).updateWelbeTec(payload as WelbeTec)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(HistorySaveObserver(this, 1))
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        // Only kind 0 keeps the Disposable; other kinds drop it.
        when (kind) {
            0 -> (owner as NewspaperIndexAdapter).disposables.add(d)
            else -> {}
        }
    }

    override fun onSuccess(value: Any) {
        when (kind) {
            0 -> {
                val result = value as SubscriptionResult
                (target as Dialog).dismiss()
                val context: Context = (owner as NewspaperIndexAdapter).context
                DataUtils.openNewspaperPage(
                    context,
                    payload as Newspaper,
                    1
                )
            }
            else -> {
                val last = value as WelbeTec
                // A record for a different library is ignored, so nothing is written.
                if (last.libraryId == (owner as MyReader).library.id) {
                    // lastRead becomes the current time in milliseconds since the epoch.
                    last.lastRead = Date().time
                    (target as WelbeTecDao).insertWelbeTec(last)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(HistorySaveObserver(last, 0))
                }
            }
        }
    }

    private fun trackDisposable(disposable: Disposable) {
    }
}

/*
 * Loads a PDF for the reader. It copies the URI's content into a cache file and stores that file
 * on the view model. For newspaper, zine, yearbook or book editions it first starts two Rx
 * subscriptions for hotspot data, and then opens the document. Both subscriptions go into the view
 * model's disposables, so they last until that container is disposed. Any exception from copying,
 * subscribing or opening is logged and not rethrown.
 */
package app.pdf

import android.app.Application
import android.net.Uri
import app.base.IoToMainFlowableTransformer
import app.inject.HotspotProvider
import logging.Logger
import com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel
import com.bravemex.db.LibraryData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class LoadPdfCoroutine(
    private val viewModel: PdfReaderViewModel,
    private val uri: Uri,
    private val libraryData: LibraryData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val tempFile = this.viewModel.copyUriToCache(this.viewModel.getApplication<Application>(), this.uri)
            this.viewModel.tempFile = tempFile
            // Other kinds of library items skip hotspot loading and go straight to opening the
            // file.
            if (this.libraryData.isNewspaper || this.libraryData.isZine || this.libraryData.isYearBook || this.libraryData.isBook) {
                val idInt = this.libraryData.id.toInt()
                // Streams the stored hotspots for this edition on the main thread. Each emission
                // goes to PdfPageStateUpdater, and errors go to RxCallbackHandler.
                this.viewModel.disposables.add(
                    (this.viewModel.hotspotRepository as HotspotProvider).newHotspotDao.getByEditionId(idInt).compose(
                        IoToMainFlowableTransformer<Any?>()
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            CallbackConsumer(
                                PdfPageStateUpdater(this.viewModel, 1),
                                8
                            ),
                            CallbackConsumer(
                                RxCallbackHandler(9),
                                9
                            )
                        )
                )
                // Fetches hotspot items by type name: yearbooks use "yearbook", and other editions
                // use their lowercased table name. On completion SyncCompletedAction runs, and
                // errors go to HotspotSyncFunction; both are keyed by the same edition id.
                this.viewModel.disposables.add(
                    (this.viewModel.hotspotRepository as HotspotProvider).fetchItemsByType(
                        idInt,
                        if (this.libraryData.isYearBook) "yearbook" else this.libraryData.tableName.lowercase()
                    ).subscribeOn(
                        Schedulers.io()
                    ).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        SyncCompletedAction(idInt),
                        CallbackConsumer(
                            HotspotSyncFunction(idInt, 0),
                            10
                        )
                    )
                )
            }
            // NonCancellable lets the opening finish even if the calling coroutine is cancelled in
            // the meantime. Dispatchers.IO keeps the file work off the main thread.
            withContext(NonCancellable + Dispatchers.IO) { PdfDocumentOpener(viewModel, tempFile).open() }
        } catch (e: Exception) {
            // CancellationException is also an Exception, so a cancellation during the copy is
            // logged here instead of propagating.
            Logger.e(e, "Failed to load PDF")
        }
    }
}

/*
 * Downloads one library item's PDF over HTTPS into its cache file, resuming a partial file with a
 * Range request, and reports progress and the final result through local broadcasts. A caller sets
 * the target with setParams, then run chooses between skipping a complete file, resuming, or
 * starting over. It then fetches the cover, streams the body in 1024-byte chunks until done or
 * until cancelRunning clears the flag, and saves the record. At the end run removes the item from
 * the service's task maps and from DownloadQueue and starts the queue's first remaining item, so
 * downloads follow one another. The companion saves or fetches cover images outside a download.
 */
package com.bravemex.net.download

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core3.AppUtils
import app.core3.DownloadQueue
import app.core3.FileCacheUtils
import app.core3.NotificationHelper
import com.bravemex.android.MyApplication
import com.bravemex.android.book.CallbackDispatcher as MultiDispatchListener
import com.bravemex.db.LibraryData
import com.bravemex.net.ThreadItem
import com.bravemex.service.DownloadService
import com.bravemex.util.MyMember
import com.squareup.picasso.Picasso
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.net.ssl.HttpsURLConnection
import logging.Logger

class DownloadPdf : ThreadItem.CancelableRunnable {
    private val TAG = DownloadPdf::class.java.simpleName
    private lateinit var downloadService: DownloadService
    private var context: Context? = null
    private lateinit var libraryData: LibraryData    
    /**
     * Volatile so that clearing it in cancelRunning from another thread is seen by the copy loop
     * in run before its next chunk.
     */
    @Volatile
    private var isRunning = false
    /**
     * Stays empty until setParams runs; isReadyToDownload reports false for an empty value, and
     * run turns it into an error result.
     */
    private var urlString = ""
    /**
     * Assigned only in run when addNotification is true; the cleanup at the end of run reads it
     * only under the same flag, so the lateinit is never read unassigned.
     */
    private lateinit var myNotificationDownloader: NotificationHelper
    private var bodyMessage = ""
    /**
     * When true, broadcastProgress sends nothing, but the final result broadcast from run is still
     * sent.
     */
    private var isInBackground = false
    private var isLibrary = false
    internal var addNotification = false

    constructor(downloadService: DownloadService, libraryData: LibraryData) {
        this.downloadService = downloadService
        this.libraryData = libraryData
    }

    constructor(downloadService: DownloadService, libraryData: LibraryData, context: Context?) {
        this.downloadService = downloadService
        this.libraryData = libraryData
    }

    /**
     * Lets the caller turn off progress broadcasts and turn on the shared notification receiver
     * that listens to them.
     */
    constructor(downloadService: DownloadService, libraryData: LibraryData,
                isBackground: Boolean, addNotification: Boolean) {
        this.downloadService = downloadService
        this.libraryData = libraryData
        isInBackground = isBackground
        this.addNotification = addNotification
    }

    
    /**
     * Sends a progress intent that receivers match by action; the type extra is set only when one
     * of the four kind flags is true, and the flags are checked in the order shown.
     */
    private fun broadcastProgress(progress: Int, total: Long, downloaded: Long) {
        if (isInBackground) return

        val intent = Intent("com.bravemex.progress")
        if (libraryData.isZine) {
            intent.putExtra("type", "bc_zine")
        } else if (libraryData.isBook) {
            intent.putExtra("type", "bc_book")
        } else if (libraryData.isYearBook) {
            intent.putExtra("type", "bc_yearbook")
        } else if (libraryData.isNewspaper) {
            intent.putExtra("type", "bc_newspaper")
        }

        // pub_date holds seconds, so it is multiplied by 1000 to get the milliseconds Date
        // expects.
        val pubDate = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(Date(libraryData.pub_date.toLong() * 1000))

        val title: String
        // When client name and title match ignoring case, the date is appended instead of
        // repeating the name, for example client "Daily" with title "daily" gives "Daily" followed
        // by the formatted date.
        title = if (libraryData.client_name.equals(libraryData.title, ignoreCase = true)) "${libraryData.client_name} $pubDate" else "${libraryData.client_name} ${libraryData.title}"
        intent.putExtra("title", title)

        intent.putExtra("id", libraryData.id)
        intent.putExtra("progress", progress)
        intent.putExtra("total", total)
        intent.putExtra("downloaded", downloaded)
        intent.putExtra("is_preview", libraryData.is_preview)
        intent.putExtra("bc_body", bodyMessage)

        LocalBroadcastManager.getInstance(downloadService).sendBroadcast(intent)
    }

    /**
     * Removes any old cover before fetching a new one; if that removal fails or no path exists, it
     * returns without downloading so the old file is never overwritten in place.
     */
    private fun downloadCover() {
        var isOk = true
        val imageFile = FileCacheUtils.getDataDir(libraryData)
        if (imageFile != null && imageFile.exists()) {
            if (!imageFile.delete()) {
                Logger.log.tag(TAG)
                Logger.log.warn("%s: Previous cover image can not deleted.", libraryData.file_id)
                isOk = false
            }
        }
        if (imageFile == null || !isOk) return

        var stream: BufferedOutputStream? = null
        try {
            // Picasso's get loads the bitmap synchronously on the calling thread.
            val bitmap = Picasso.get().load(libraryData.thumb_url).get()
            if (bitmap.isRecycled) return

            stream = BufferedOutputStream(FileOutputStream(imageFile))
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
            stream.flush()
            stream.close()
        } catch (e: IOException) {
            Logger.log.error("${libraryData.file_id}: Failed to save cover image: ${e.localizedMessage}")
        } finally {
            try {
                if (stream != null) stream.close()
            } catch (ignored: IOException) {
            }

        }
    }

    /**
     * Returns null when the URL cannot be parsed or opened; the headers carry the member token,
     * device name and serial that the server reads.
     */
    private fun openConnection(): HttpsURLConnection? {
        var connection: HttpsURLConnection? = null
        try {
            val url = URL(urlString)
            connection = url.openConnection() as HttpsURLConnection
            connection.useCaches = false
            connection.setRequestProperty("User-Agent", AppUtils.getUserAgent())
            connection.setRequestProperty("Accept", "*/*")
            connection.setRequestProperty("User-Token", MyMember.getToken())
            connection.setRequestProperty("User-Device", AppUtils.deviceName)
            // The serial gets a "2" prefix on tablets and "1" otherwise, for example serial "ABC"
            // on a tablet gives "2ABC".
            val deviceSerial = (if (AppUtils.isTablet) "2" else "1") + AppUtils.deviceSerial
            connection.setRequestProperty("User-Serial", deviceSerial)
        } catch (e: MalformedURLException) {
            Logger.log.error("${libraryData.file_id}: Malformed Zine URL: ${e.localizedMessage}")
        } catch (e: IOException) {
            Logger.log.error("${libraryData.file_id}: openConnection error: ${e.localizedMessage}")
        }
        return connection
    }

    /**
     * Must be called before run, since run reads urlString and the file id and key stored here;
     * the download date is stamped at this moment, not at completion.
     */
    override fun setParams(file_id: String, urlString: String, pdf_key: String, bodyMessage: String, isLibrary: Boolean) {
        this.urlString = urlString
        libraryData.file_id = file_id
        libraryData.pdf_key = pdf_key
        libraryData.pdf_dl_date = System.currentTimeMillis()
        this.bodyMessage = bodyMessage
        this.isLibrary = isLibrary
        libraryData.isLibrary = isLibrary
    }

    override fun isRunning(): Boolean {
        return isRunning
    }

    override fun cancelRunning() {
        isRunning = false
    }

    override fun isReadyToDownload(): Boolean {
        return "" != urlString
    }

    @Suppress("DEPRECATION")
    override fun run() {
        // The receiver for progress intents is registered once across all downloads, guarded by
        // NotificationHelper.initialized, and unregistered only when the queue empties.
        if (addNotification) {
            myNotificationDownloader = NotificationHelper.instance.apply {
                if (!NotificationHelper.initialized) {
                    val appContext = MyApplication.getInstance()!!.applicationContext
                    val broadcastSender = LocalBroadcastManager.getInstance(appContext)
                    val filter = IntentFilter("com.bravemex.progress")
                    broadcastSender.registerReceiver(updateTask, filter)
                    NotificationHelper.initialized = true
                }
            }
        }

        isRunning = true
        val pdfFile = FileCacheUtils.getPdfFile(libraryData)
        var onResume = false
        var errorMessage = ""

        // An empty URL fails at once, without touching the file.
        if ("" == urlString) {
            errorMessage = "Gagal mengunduh berkas: '$urlString'"
            isRunning = false
        } else if (pdfFile != null) {
            // A file whose length equals the known size and that has no pending update is treated
            // as done: isRunning is cleared, so nothing is fetched and a success result is
            // broadcast.
            if (libraryData.pdf_size > 0 && !libraryData.have_update && pdfFile.exists() && pdfFile.length() == libraryData.pdf_size) {
                isRunning = false
            } else if (libraryData.pdf_size > 0 && !libraryData.have_update && pdfFile.exists() && pdfFile.length() > 0 && pdfFile.length() < libraryData.pdf_size) {
                onResume = true
            } else {
                // Any other case, such as an unknown size, a pending update or an oversized file,
                // deletes the old file so the download starts from zero.
                if (pdfFile.exists()) {
                    if (!pdfFile.delete()) {
                        Logger.log.error("%s: Fail to delete previous PDF file.", libraryData.file_id)
                    }
                }
            }
        }

        // Checks the same file again with the update flag first: an update deletes the file, a
        // shorter file resumes, a longer file is deleted and pdf_size reset to 0, and an exact
        // match stops the run.
        if (isRunning && libraryData.pdf_size > 0 && pdfFile != null && pdfFile.exists() && pdfFile.length() > 0) {
            if (libraryData.have_update) {
                if (!pdfFile.delete()) {
                    Logger.log.debug("%s: Failed to delete old PDF file.", libraryData.file_id)
                }
            } else if (libraryData.pdf_size > pdfFile.length()) {
                onResume = true
            } else if (libraryData.pdf_size < pdfFile.length()) {
                if (!pdfFile.delete()) {
                    Logger.log.debug("%s: Failed to delete old PDF file.", libraryData.file_id)
                }
                // With pdf_size at 0, only a 200 response that gives a content length can pass the
                // size check further down.
                libraryData.pdf_size = 0
            } else {
                isRunning = false
            }
        }

        if (isRunning && pdfFile != null) {
            downloadCover()

            var urlConnection: HttpsURLConnection? = openConnection()
            var stream: BufferedOutputStream? = null
            var input: BufferedInputStream? = null
            var percentage = 0
            if (urlConnection == null) {
                errorMessage = "Gagal terkoneksi dengan server download."
            } else {
                try {
                    // Start downloading PDF
                    var downloaded: Long = 0

                    // Resuming asks the server only for the missing bytes and opens the file in
                    // append mode; for a 400-byte file the header is "bytes=400-" and downloaded
                    // starts at 400.
                    if (onResume) {
                        downloaded = pdfFile.length()
                        urlConnection.setRequestProperty("Range", "bytes=" + pdfFile.length() + "-")
                        stream = BufferedOutputStream(FileOutputStream(pdfFile, true))
                        Logger.log.debug("${libraryData.sku}: Set Range bytes=${pdfFile.length()}-")
                    } else {
                        stream = BufferedOutputStream(FileOutputStream(pdfFile))
                    }

                    urlConnection.connect()
                    val statusCode = urlConnection.responseCode
                    // Only a full 200 response replaces pdf_size; a 206 keeps the stored full
                    // size, so downloaded, which began at the old length, can still reach it. For
                    // example, stored 1000, file 400, a 206 body of 600 ends at 1000 and
                    // completes. An unknown content length gives -1 and falls into the size-error
                    // branch.
                    if (statusCode == HttpsURLConnection.HTTP_OK) {
                        libraryData.pdf_size = urlConnection.contentLength.toLong()
                    }

                    if (libraryData.pdf_size > 0 && (statusCode == HttpsURLConnection.HTTP_OK || statusCode == 206)) {
                        Logger.log.info("%s: Start receiving file...", libraryData.file_id)
                        libraryData.is_complete = false
                        input = BufferedInputStream(urlConnection.inputStream)
                        var lastUpdate: Long = 0
                        var progress: Int
                        broadcastProgress(0, libraryData.pdf_size, downloaded)
                        val foo = ByteArray(1024)
                        while (isRunning) {
                            val read = input.read(foo, 0, foo.size)
                            // A read of -1 means end of stream.
                            if (read <= 0) break
                            stream!!.write(foo, 0, read)
                            downloaded += read.toLong()
                            // Broadcast progress at most once per second
                            if (lastUpdate == 0L || System.currentTimeMillis() > lastUpdate + 1000) {
                                lastUpdate = System.currentTimeMillis()
                                // For example, 256 of 1024 bytes gives 25; a broadcast goes out
                                // only when the rounded percentage has gone up.
                                progress = Math.round((downloaded.toFloat() / libraryData.pdf_size.toFloat()) * 100)
                                if (progress > percentage) {
                                    percentage = progress
                                    broadcastProgress(progress, libraryData.pdf_size, downloaded)
                                }
                            }
                        }
                        // After a cancel the loop ends early, so is_complete stays false but the
                        // partial file is kept and a later run can resume it.
                        stream.flush()
                        if (downloaded == libraryData.pdf_size) {
                            libraryData.is_complete = true
                            libraryData.is_new = true
                            if (percentage != 100) {
                                // Make sure the final progress is broadcast
                                broadcastProgress(100, libraryData.pdf_size, downloaded)
                            }
                        }
                        // The record is saved even when incomplete, so the stored size is there
                        // for the next resume check.
                        libraryData.have_update = false
                        libraryData.saveToDatabase()
                    } else if (libraryData.pdf_size > 0) {
                        Logger.log.error("${libraryData.file_id}: Failed to download ${libraryData.sku} with status code: ${statusCode.toString()}")
                        errorMessage = "Error $statusCode: Gagal mengunduh ${libraryData.title}"
                    } else {
                        Logger.log.error("${libraryData.file_id}: Failed to download ${libraryData.sku}, unable to determine file size.")
                        errorMessage = "Gagal mengunduh ${libraryData.title}, Coba beberapa saat lagi."
                    }
                } catch (e: FileNotFoundException) {
                    Logger.log.error("${libraryData.file_id}: Cannot open file")
                    errorMessage = "Tidak dapat menulis berkas."
                } catch (e: IOException) {
                    Logger.log.error("${libraryData.file_id}: Failed to connect to $urlString")
                    errorMessage = "Kesalahan saat menulis berkas."
                } finally {
                    try {
                        input?.close()
                    } catch (ignored: IOException) {
                    }
                    try {
                        stream?.close()
                    } catch (ignored: IOException) {
                    }
                    urlConnection.disconnect()
                }
            }
        }

        // The service keeps preview and normal downloads in separate maps keyed by sku, so the
        // entry is removed from the map that matches the item.
        if (libraryData.is_preview) {
            downloadService.previewTasks.remove(libraryData.sku)
        } else {
            downloadService.normalTasks.remove(libraryData.sku)
        }

        val intent = Intent("com.bravemex.download")
        if (libraryData.isZine) {
            intent.putExtra("type", "bc_zine")
        } else if (libraryData.isBook) {
            intent.putExtra("type", "bc_book")
        } else if (libraryData.isYearBook) {
            intent.putExtra("type", "bc_yearbook")
        } else if (libraryData.isNewspaper) {
            intent.putExtra("type", "bc_newspaper")
        }

        intent.putExtra("lib_data", libraryData)
        if (errorMessage == "") {
            intent.putExtra("success", true)
        } else {
            intent.putExtra("success", false)
            intent.putExtra("message", errorMessage)
        }
        intent.putExtra("bc_body", bodyMessage)
        LocalBroadcastManager.getInstance(downloadService).sendBroadcast(intent)

        // Removing this item and starting the first remaining one chains the queue; run returns
        // only after the next download has been started.
        DownloadQueue.queue.remove(libraryData)
        var nextData: LibraryData? = null
        if (DownloadQueue.queue.size > 0) {
            nextData = DownloadQueue.queue[0]
            DownloadQueue.startDownload(nextData!!, false, false)
        }

        // The shared receiver is released only when this run used notifications and no queued item
        // is left.
        if (DownloadQueue.queue.size == 0 && addNotification) {
            if (NotificationHelper.initialized) {
                NotificationHelper.initialized = false
                val appContext = MyApplication.getInstance()!!.applicationContext
                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(myNotificationDownloader.updateTask)
            }
        }
    }

    companion object {
        @JvmStatic
        fun saveCover(data: LibraryData, emitter: SingleEmitter<*>?) {
            saveCoverBody(data, emitter)
        }

        private fun saveCoverBody(data: LibraryData, emitter: SingleEmitter<*>?) {
            var isOk = true
            val imageFile = FileCacheUtils.getDataDir(data)
            if (imageFile != null && imageFile.exists()) {
                if (!imageFile.delete()) {
                    Logger.log.tag("download cover")
                    Logger.log.warn("%s: Previous cover image can not deleted.", data.file_id)
                    isOk = false
                }
            }
            if (imageFile == null || !isOk) return

            var stream: BufferedOutputStream? = null
            try {
                val bitmap = Picasso.get().load(data.thumb_url).get()
                if (bitmap.isRecycled) return

                stream = BufferedOutputStream(FileOutputStream(imageFile))
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                stream.flush()
                stream.close()
            } catch (e: IOException) {
                Logger.log.error("${data.file_id}: Failed to save cover image: ${e.localizedMessage}")
            } finally {
                try {
                    stream?.close()
                } catch (ignored: IOException) {
                }

            }
        }

        @JvmStatic
        fun downloadCover(data: LibraryData) {
            Single.create(MultiDispatchListener(data, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(success: Any) {
                        Logger.log.debug("download cover " + if (success == true) "success" else "fail")
                    }

                    override fun onError(e: Throwable) {
                        Logger.log.debug("download cover $e")
                    }
                })
        }
    }
}

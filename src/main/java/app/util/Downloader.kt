package app.util

import android.content.Context
import android.content.Intent
import app.core3.DownloadQueue
import app.core3.DownloadServiceConnection
import com.bravemex.db.LibraryData
import com.bravemex.service.DownloadService

/**
 * Starts a download from outside any screen (a push message). setContext connects the download
 * service when nothing has yet; until it is connected, download waits in the queue.
 */
object Downloader {
    @JvmStatic
    fun setContext(context: Context) {
        if (!DownloadQueue.bound) {
            context.bindService(Intent(context, DownloadService::class.java), DownloadServiceConnection(), Context.BIND_AUTO_CREATE)
        }
    }

    @JvmStatic
    fun download(data: LibraryData, firstFlag: Boolean, secondFlag: Boolean) =
        DownloadQueue.startDownload(data, firstFlag, secondFlag)
}

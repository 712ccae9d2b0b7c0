/*
 * Handles the server's reply to a request for an edition file, then either starts the file
 * download or reports failure. Each call looks up the waiting ThreadItem by tag in the service's
 * preview or normal task map, chosen by the edition's is_preview flag. On an error or an
 * incomplete reply, it drops the task, broadcasts a local failure intent tagged with the edition
 * type and starts the first queued edition. On a complete reply, it may request hotspots, decrypts
 * the key and hands the file parameters to the task's downloader.
 */
package app.download3

import android.content.Intent
import android.util.Base64
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core3.DownloadQueue
import com.bravemex.db.LibraryData
import com.bravemex.net.ApiTask
import com.bravemex.net.MyJson
import com.bravemex.net.ThreadItem
import com.bravemex.service.DownloadService
import com.bravemex.util.MyConfig
import model.HotspotList
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class PdfDownloadCallback(
    val service: DownloadService,
    val libraryData: LibraryData
) : ApiTask.ApiTaskInterface {

    /**
     * Runs the same failure path as an incomplete reply, with a fixed user message.
     */
    override fun onMyApiError(tag: String, error: String) {
        Log.d("request pdf file", error)
        when {
            libraryData.is_preview -> service.previewTasks.remove(tag)
            else -> service.normalTasks.remove(tag)
        }
        val intent = Intent("com.bravemex.download")
        // The first matching flag sets the type; an edition with none of these flags is broadcast
        // without a type extra.
        when {
            libraryData.isZine -> intent.putExtra("type", "bc_zine")
            libraryData.isBook -> intent.putExtra("type", "bc_book")
            libraryData.isYearBook -> intent.putExtra("type", "bc_yearbook")
            libraryData.isNewspaper -> intent.putExtra("type", "bc_newspaper")
        }
        intent.putExtra("lib_data", libraryData)
        intent.putExtra("success", false)
        intent.putExtra("message", "Gagal mengunduh edisi, silakan coba beberapa saat lagi")
        val broadcaster: LocalBroadcastManager = LocalBroadcastManager.getInstance(service)
        broadcaster.sendBroadcast(intent)
        val downloadQueue = DownloadQueue.queue
        // The failed edition leaves the queue before the new head is started, so the queue keeps
        // moving after a failure.
        downloadQueue.remove(libraryData)
        if (downloadQueue.size > 0) {
            val nextLibraryData: LibraryData = downloadQueue[0]
            DownloadQueue.startDownload(nextLibraryData, false, false)
        }
    }

    override fun onMyApiResult(tag: String, result: String) {
        Log.d("request pdf file", result)
        var task: ThreadItem? = null
        when (libraryData.is_preview) {
            true -> {
                task = service.previewTasks[tag] as ThreadItem?
            }
            false -> {
                task = service.normalTasks[tag] as ThreadItem?
            }
        }
        // If no task is registered under this tag, for example because it was already removed, the
        // reply is ignored.
        task?.let {
            // Accepts either a flat object or one wrapped in "data"; when "data" is not an object,
            // optJSONObject gives null and nothing further happens.
            var json_ = MyJson.getJSONObject(result)
            if (json_ != null) {
                if (json_.has("data")) {
                    json_ = json_.optJSONObject("data")
                }
            }
            json_?.let {
                var url_file = MyJson.getString(it, "file")
                var base_url: String = MyJson.getString(it, "url")
                val key: String = MyJson.getString(it, "key")
                val body: String = MyJson.getString(it, "body")
                MyJson.getString(it, "end_date")
                val is_library: Int = MyJson.getInt(it, "is_library")
                // File, url and key are required; body may be empty.
                if (url_file.isEmpty() || base_url.isEmpty() || key.isEmpty()) {
                    val message: String = MyJson.getString(it, "error").ifEmpty { "Gagal mengunduh edisi, silakan coba beberapa saat lagi" }
                    if (message.isNotEmpty()) {
                        when {
                            libraryData.is_preview -> service.previewTasks.remove(tag)
                            else -> service.normalTasks.remove(tag)
                        }
                        val intent = Intent("com.bravemex.download")
                        when {
                            libraryData.isZine -> intent.putExtra("type", "bc_zine")
                            libraryData.isBook -> intent.putExtra("type", "bc_book")
                            libraryData.isYearBook -> intent.putExtra("type", "bc_yearbook")
                            libraryData.isNewspaper -> intent.putExtra("type", "bc_newspaper")
                        }
                        intent.putExtra("lib_data", libraryData)
                        intent.putExtra("success", false)
                        intent.putExtra("success", false)
                        intent.putExtra("message", message)
                        val broadcaster: LocalBroadcastManager = LocalBroadcastManager.getInstance(service)
                        broadcaster.sendBroadcast(intent)
                        val downloadQueue = DownloadQueue.queue
                        downloadQueue.remove(libraryData)
                        if (downloadQueue.size > 0) {
                            val nextLibraryData: LibraryData = downloadQueue[0]
                            DownloadQueue.startDownload(nextLibraryData, false, false)
                        }
                    }
                } else {
                    // Only the value 1 counts as true; any other value gives false.
                    val is_library_decrypted: Boolean = is_library == 1
                    // fetch the hotspots of the edition
                    if (libraryData.isNewspaper || libraryData.isZine && !libraryData.is_preview || libraryData.isYearBook) {
                        val hotspotTask = ApiTask(ArticleResponseHandler(libraryData, HotspotList()))
                        if (libraryData.isYearBook) {
                            hotspotTask.execute(MyConfig.BASE_API_URL + "/yearbook/all-hotspot/" + libraryData.id)
                        } else if (libraryData.isNewspaper) {
                            hotspotTask.execute(MyConfig.BASE_API_URL + "/newspaper-v2/all-hotspot/" + libraryData.id)
                        }
                        if (libraryData.isZine) {
                            hotspotTask.execute(MyConfig.BASE_API_URL + "/zine-v2/all-hotspot/" + libraryData.id)
                        }
                    }
                    // The string must end up 16 characters long, for a 128-bit AES key. The prefix
                    // is 10 characters, so id 123 gives 13 characters, which are padded to
                    // "KEY_PREFIX123000". An id of 7 or more characters is cut at 16.
                    var key_str = "KEY_PREFIX" + libraryData.id
                    val key_value = try {
                        // the AES key is padded with '0' or cut to 16 characters
                        if (key_str.length < 16) {
                            val padding = 16 - key_str.length
                            for (i in 0 until padding) {
                                key_str = key_str + "0"
                            }
                        } else if (key_str.length > 16) {
                            key_str = key_str.substring(0, 16)
                        }
                        // The key arrives as ciphertext and IV, both Base64, separated by ':'. A
                        // key without ':' throws an index error, which the catch turns into a null
                        // key.
                        val ivAndEncrypted = key.split(":").toTypedArray()
                        val IV = Base64.decode(ivAndEncrypted[1], Base64.NO_WRAP)
                        val iv = IvParameterSpec(IV)
                        val encryptedByte =
                            Base64.decode(ivAndEncrypted[0], Base64.NO_WRAP)
                        // ISO-8859-1 maps each of its characters to one byte, so the 16 characters
                        // give 16 key bytes.
                        val KEY = key_str.toByteArray(Charset.forName("ISO-8859-1"))
                        val aesKey = SecretKeySpec(KEY, "AES")
                        // CBC needs a 16-byte IV; an IV of any other length makes init throw,
                        // which is caught below.
                        val decryptor = Cipher.getInstance("AES/CBC/PKCS5PADDING")
                        decryptor.init(Cipher.DECRYPT_MODE, aesKey, iv)

                        val decryptedData: ByteArray = decryptor.doFinal(encryptedByte)

                        // String(ByteArray) decodes with the platform default charset.
                        String(decryptedData)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    (task as ThreadItem).let { item ->
                        item.downloadTask.setParams(
                            url_file,
                            base_url,
                            key_value,
                            body,
                            is_library_decrypted
                        )
                        // The download starts only after setParams, so the task never runs without
                        // its file, url and key.
                        item.startDownloadTask()
                    }
                }
            }
        }
    }

}

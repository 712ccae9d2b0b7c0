/*
 * Keeps the local library of zines, books and newspapers in step with the server, and sends
 * payment inquiries, favourite and wishlist requests. Each library sync sets a running flag and
 * starts an ApiTask whose result comes back to the shared instance. That instance stores the rows,
 * clears the flag and broadcasts the outcome locally. syncAll runs all three syncs as one batch.
 * When the last of them ends, afterSyncAll runs the caller's Runnable, deletes old files by the
 * user's settings and queues automatic downloads. A syncAll call made while a single sync is
 * running is held and started once the running syncs end.
 */
package com.bravemex.net

import app.core3.ArticleContextRef
import app.core3.AppUtils
import app.core3.DownloadQueue
import app.core3.DownloadUtils
import app.core3.PrefUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.prefs.PrefsHelper
import android.app.Activity
import android.content.Intent
import android.util.Log
import com.bravemex.android.MyApplication
import com.bravemex.android.R
import com.bravemex.db.LibraryData
import com.bravemex.model.CartItem
import com.bravemex.util.MyConfig
import com.bravemex.util.MyPayment
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import androidx.appcompat.app.AppCompatActivity as CompatActivity
import logging.Logger
import java.util.HashSet
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Listener for every task built with getInstance(): sync, favourite and wishlist replies all
 * arrive here and are told apart only by their task name.
 */
class ApiConsumer : ApiTask.ApiTaskInterface {

    /**
     * Receives the outcome of a payment inquiry. On success it gets the payment type, the item,
     * the logo, the title and the server's "data" array of pay methods instead of the default
     * offers dialog.
     */
    interface Callback {
        fun onSucess(paymentType: Int, item: CartItem, logo: String, title: String, pay_methods: JSONArray)
        fun onFailed(message: String)
    }

    /**
     * Receives the single item fetched by syncNewspaperLibraryById or syncZineLibraryById after it
     * has been stored.
     */
    interface ItemCallback {
        fun onSuccess(item: LibraryData)
        fun onFailed(message: String)
    }

    /**
     * A flag is true from the moment its sync request starts until its result or error handler
     * runs. It blocks a second request of the same type and holds back the close of a batch.
     */
    private var syncZineRunning: Boolean = false
    private var syncBookRunning: Boolean = false
    private var syncNewspaperRunning: Boolean = false

    /**
     * Set by syncAll and run at most once, when the batch closes in afterSyncAll, then cleared.
     */
    private var runnable: Runnable? = null
    /**
     * syncMultipleStarted is true while a syncAll batch is open. syncMultipleRunningLater records
     * a syncAll call that came in while a single-type sync was still in flight.
     */
    private var syncMultipleStarted = false
    private var syncMultipleCompleted = true
    private var syncMultipleRunningLater = false

    /**
     * Handles a finished library sync. Replies with any other task name (favourites, wishlists)
     * are dropped with no broadcast and no batch check.
     */
    override fun onMyApiResult(taskName: String, result: String) {
        val intent = Intent("com.bravemex.library_sync")
        intent.putExtra("success", true)
        when (taskName) {
            TASK_ZINE_SYNC -> {
                intent.putExtra("type", "bc_zine")
                // The type string picks the local table and the parse mode. If the parsed array is
                // null or empty, syncAction deletes that whole type locally.
                getInstance().syncAction(MyJson.getJSONArray(result), "zines")
                // Cleared only after the rows are stored, so the auto-download pass in
                // afterSyncAll reads the new data.
                syncZineRunning = false
                Log.d(TAG, "finish zine sync.")
            }
            TASK_NEWSPAPER_SYNC -> {
                intent.putExtra("type", "bc_newspaper")
                getInstance().syncAction(MyJson.getJSONArray(result), "newspaper")
                syncNewspaperRunning = false
                Log.d(TAG, "finish newspaper sync.")
            }
            TASK_BOOK_SYNC -> {
                intent.putExtra("type", "bc_book")
                getInstance().syncAction(MyJson.getJSONArray(result), "books")
                syncBookRunning = false
                Log.d(TAG, "finish book sync.")
            }
            else -> return
        }
        // Listeners get the "success" and "type" extras, plus "message" on errors, so they can
        // refresh one section at a time.
        LocalBroadcastManager.getInstance(MyApplication.getInstance()!!.applicationContext)
            .sendBroadcast(intent)
        // A deferred syncAll is started before the batch-close check. If it starts new requests,
        // their running flags keep afterSyncAll from closing the batch early.
        synchronized(ApiConsumer) {
            checkSyncLater()
            afterSyncAll()
        }
    }

    /**
     * A failed sync leaves the local rows as they are. The flag is still cleared, so a batch can
     * finish even when one type failed.
     */
    override fun onMyApiError(taskName: String, message: String) {
        val intent = Intent("com.bravemex.library_sync")
        intent.putExtra("success", false)
        intent.putExtra("message", message)
        when (taskName) {
            TASK_ZINE_SYNC -> {
                syncZineRunning = false
                intent.putExtra("type", "bc_zine")
                Log.d(TAG, "finish zine sync with error.")
            }
            TASK_NEWSPAPER_SYNC -> {
                syncNewspaperRunning = false
                intent.putExtra("type", "bc_newspaper")
                Log.d(TAG, "finish newspaper sync with error.")
            }
            TASK_BOOK_SYNC -> {
                syncBookRunning = false
                intent.putExtra("type", "bc_book")
                Log.d(TAG, "finish book sync with error.")
            }
            else -> return
        }
        LocalBroadcastManager.getInstance(MyApplication.getInstance()!!.applicationContext)
            .sendBroadcast(intent)
        synchronized(ApiConsumer) {
            checkSyncLater()
            afterSyncAll()
        }
    }

    /**
     * Closes a syncAll batch only after all three type flags are clear. It is called after each
     * result, after each error and at the end of syncAll, so it does its work once per batch.
     */
    private fun afterSyncAll() {
        if (syncMultipleStarted && !syncZineRunning && !syncBookRunning && !syncNewspaperRunning) {
            // The caller's hook runs before the cleanup and the downloads below.
            if (runnable != null) {
                runnable!!.run()
                runnable = null
            }

            val context = MyApplication.getInstance()!!.applicationContext

            // The stored value is a choice index, not a count. The zine default 4 passes 90 to
            // deleteZineFiles, and any value outside 1..5 deletes nothing.
            val daysToDeleteZine = PrefsHelper.getSharedPrefs(context).getInt("tag_config_auto_delete_zine", 4)
            when(daysToDeleteZine){
                1 -> DownloadUtils.deleteZineFiles(7)
                2 -> DownloadUtils.deleteZineFiles(14)
                3 -> DownloadUtils.deleteZineFiles(30)
                4 -> DownloadUtils.deleteZineFiles(90)
                5 -> DownloadUtils.deleteZineFiles(180)
            }

            // Same scheme with shorter spans: the default 3 passes 7 to deleteNewspaperFiles.
            val daysToDeleteNewspaper = PrefsHelper.getSharedPrefs(context).getInt("tag_config_auto_delete_newspaper", 3)
            when(daysToDeleteNewspaper){
                1 -> DownloadUtils.deleteNewspaperFiles(1)
                2 -> DownloadUtils.deleteNewspaperFiles(3)
                3 -> DownloadUtils.deleteNewspaperFiles(7)
                4 -> DownloadUtils.deleteNewspaperFiles(14)
                5 -> DownloadUtils.deleteNewspaperFiles(30)
            }

            // The book default 0 matches no branch, so book files are never removed unless the
            // user picks a choice.
            val daysToDeleteBook = PrefsHelper.getSharedPrefs(context).getInt("tag_config_auto_delete_book", 0)
            when(daysToDeleteBook){
                1 -> DownloadUtils.deleteBookFiles(7)
                2 -> DownloadUtils.deleteBookFiles(14)
                3 -> DownloadUtils.deleteBookFiles(30)
                4 -> DownloadUtils.deleteBookFiles(90)
                5 -> DownloadUtils.deleteBookFiles(180)
            }

            // With no database the downloads are skipped, but the batch is still marked finished
            // below.
            val db = DownloadUtils.getDb()
            db?.let {
                val zines: List<LibraryData>? = it.zineReadyDownload
                // Each ready zine is checked against its own per-client setting.
                if (zines != null && zines.isNotEmpty()) {
                    zines.forEach { zine ->
                        var autoDownload = PrefUtil.getString("autodl_zine_" + zine.client_id, "")
                        if (autoDownload == null || autoDownload.equals("")) {
                            autoDownload = "1"
                        }

                        // "1" or its label downloads on any connection, "2" only off mobile
                        // data, "3" never; any other value downloads nothing.
                        when (autoDownload) {
                            "Wifi & Selular", "1" ->{
                                // With no connection nothing is queued now. The next completed
                                // batch tries again.
                                if(AppUtils.connected.get()){
                                    DownloadQueue.startDownload(zine, false, false)
                                }
                            }
                            "Hanya Wifi", "2" -> {

                                    if(AppUtils.connected.get()){
                                        if(!AppUtils.isMobileDataConnected){
                                            DownloadQueue.startDownload(zine, false, false)
                                        }
                                    }

                            }
                            "Matikan", "3" -> {
                                Log.d("AutoDownload","autodownload majalah "+zine.title+"dimatikan")
                            }
                        }

                    }
                }

                // This branch accepts only the numeric codes, so a stored label such as "Hanya
                // Wifi" downloads nothing for newspapers.
                val newspapers: List<LibraryData>? = it.newspaperReadyDownload
                if (newspapers != null && newspapers.isNotEmpty()) {
                    newspapers.forEach { newspaper ->
                        var autoDownload = PrefUtil.getString("autodl_zine_" + newspaper.client_id, "")
                        if (autoDownload == null || autoDownload.equals("")) {
                            autoDownload = "1"
                        }

                        when (autoDownload) {
                            "1" ->{
                                if(AppUtils.connected.get()){
                                    DownloadQueue.startDownload(newspaper, false, false)
                                }
                            }
                            "2" -> {

                                if(AppUtils.connected.get()){
                                    if(!AppUtils.isMobileDataConnected){
                                        DownloadQueue.startDownload(newspaper, false, false)
                                    }
                                }

                            }
                            "3" -> {
                                Log.d("AutoDownload","autodownload koran "+newspaper.title+"dimatikan")
                            }
                        }

                    }
                }


            }

            // Reopens the way for the next syncAll call.
            syncMultipleStarted = false
            syncMultipleCompleted = true
            Log.d(TAG, "syncAll finished.")
        }
    }

    /**
     * Starts the held syncAll, if any, and clears the request first so it runs only once. If syncs
     * are still running, syncAll sets the flag again and returns.
     */
    private fun checkSyncLater() {
        if (syncMultipleRunningLater) {
            syncMultipleRunningLater = false
            Log.d(TAG, "trigger syncAll for sync later.")
            syncAll()
        }
    }

    /**
     * Reconciles one type's local rows with the server list. New ids are inserted, known ids are
     * checked for a new file, and local ids missing from the list are deleted. A null or empty
     * list deletes every local row of the type.
     */
    private fun syncAction(data: JSONArray?, type: String) {
        val context = MyApplication.getInstance()!!.applicationContext
        val db = DownloadUtils.getDb()
        Logger.tree.tag(TAG)
        Logger.tree.info("syncAction -> %s", type)
        if (db != null) {
            if (data != null && data.length() > 0) {
                val onlineIds: MutableSet<Long> = HashSet()
                val subscribeIds = HashSet<Long>()
                // Rows with id 0 or less are skipped and are not counted as online.
                for (j in 0 until data.length()) {
                    val jo = MyJson.getJSONObject(data, j)
                    jo?.let {
                        val item = LibraryData.parseJson(it, type)
                        if (item.id > 0) {
                            onlineIds.add(item.id) // Will be used later
                            // The lookup passes false as its third argument and keys on the type
                            // and the server id.
                            val temp = db.getLibraryData(type, item.id,false)
                            if (temp != null) {
                                // An existing row is rewritten only to flag an update. The
                                // server's copy of its other fields is not written here.
                                if (temp.is_complete && !temp.file_id.equals(item.file_id)) {
                                    // haveUpdate = is_complete && file_id berubah
                                    temp.have_update = true
                                    temp.saveToDatabase()
                                }
                            } else {
                                // Masukkan data baru
                                item.saveToDatabase()
                            }
                            // The set keeps each client id only once, so updateSubscription runs
                            // once per client even when it has many subscribed items.
                            if (item.subscribed) {
                                if (!subscribeIds.contains(item.client_id)) {
                                    subscribeIds.add(item.client_id)
                                }
                            }
                        }
                    }
                }

                // Subscriptions are only switched on here. A client missing from this list keeps
                // its current state.
                if (subscribeIds.size > 0) {
                    for (longg in subscribeIds) {
                        db.updateSubscription(type, longg, true)
                    }
                }

                // Delete data lama yang tidak ada di data server
                if (onlineIds.size == 0) {
                    // Reached when the list had entries but none had an id above 0. The whole type
                    // is then cleared.
                    db.deleteLibraryData(context, type)
                } else {
                    // Example: the server sends ids 5 and 7, and the local ids are 5 and 6. Then 7
                    // was inserted above, 5 was checked for an update, and 6 is deleted here.
                    val localIds: Set<Long> = db.getLibraryDataIds(type)
                    for (longg in localIds) {
                        if (!onlineIds.contains(longg)) {
                            db.deleteLibraryData(context, type, longg)
                            Log.d(TAG, "$type: delete local id $longg, not exist on server.")
                        }
                    }
                }
            } else {
                // Covers a null array as well, so an unreadable reply clears the local library of
                // that type.
                db.deleteLibraryData(context, type)
                Log.d(TAG, type + ": Server return empty, delete local library.")
            }
        } else {
            Log.e(TAG, "Database is null")
        }
    }

    companion object {

        private const val TAG = "ApiConsumer"

        private const val PREF_LAST_BOOK_SYNC = "last_book_sync"

        private const val PREF_LAST_NEWSPAPER_SYNC = "last_ns_sync"

        private const val PREF_LAST_YEARBOOK_SYNC = "last_yearbook_sync"

        private const val PREF_LAST_ZINE_SYNC = "last_zine_sync"

        private const val TASK_BOOK_SYNC = "book_sync"

        private const val TASK_CONFIG = "taskConfig"

        private const val TASK_FAV_BOOK = "favBook"

        private const val TASK_FAV_BOOK_AUTHOR = "favBookAuthor"

        private const val TASK_FAV_BOOK_PUBLISHER = "favBookPublisher"

        private const val TASK_FAV_NS_PUBLISHER = "favNewspaperPublisher"

        private const val TASK_FAV_ZINE_PUBLISHER = "favZinePublisher"

        private const val TASK_NEWSPAPER_SYNC = "ns_sync"

        private const val TASK_WISHLIST_BOOK = "wishlistBook"

        private const val TASK_WISHLIST_NEWSPAPER = "wishlistNewspaper"

        private const val TASK_WISHLIST_ZINE = "wishlistZine"

        private const val TASK_NEWSPAPER_GET = "ns_get"

        private const val TASK_YEARBOOK_SYNC = "yearbook_sync"

        private const val TASK_ZINE_SYNC = "zine_sync"

        const val PAYMENT_TYPE_ZINE = 1
        const val PAYMENT_TYPE_BOOK = 2
        const val PAYMENT_TYPE_NEWSPAPER = 3


        /**
         * Created lazily by getInstance. All sync tasks report to this one object, so its flags
         * describe the whole app.
         */
        private var instance: ApiConsumer? = null

        /**
         * Runs the full newspaper reconcile on data from elsewhere, so any local newspaper missing
         * from data is deleted.
         */
        fun syncNewspaperItems(consumer: ApiConsumer, data: JSONArray?) {
            consumer.syncAction(data, "newspaper")
        }

        /**
         * The one-item form of syncAction's store step. It returns when there is no database or
         * the id is not above 0, inserts unknown items, and flags complete ones whose file_id
         * changed. It never deletes.
         */
        private fun saveSingleItem(item: LibraryData, type: String) {
            val db = DownloadUtils.getDb() ?: return
            if (item.id <= 0) return
            val temp = db.getLibraryData(type, item.id, false)
            if (temp == null) {
                item.saveToDatabase()
            } else if (temp.is_complete && !temp.file_id.equals(item.file_id)) {
                temp.have_update = true
                temp.saveToDatabase()
            }
        }

        /**
         * Without a callback or an ArticleContextRef, the result is always shown through the
         * dialogs.
         */
        fun payment(paymentType: Int, activity: Activity, item: CartItem, logoUrl: String, paymentTitle: String) {
            payment(paymentType, activity, item, logoUrl, paymentTitle, null, null)
        }

        fun paymentBook(activity: Activity, item: CartItem, logoUrl: String, paymentTitle: String, callback: Callback?) {
            payment(PAYMENT_TYPE_BOOK, activity, item, logoUrl, paymentTitle, null, callback)
        }

        @JvmStatic
        fun paymentNewspaper(activity: Activity, item: CartItem, logoUrl: String, paymentTitle: String, callback: Callback?) {
            payment(PAYMENT_TYPE_NEWSPAPER, activity, item, logoUrl, paymentTitle, null, callback)
        }

        @JvmStatic
        fun paymentZine(activity: Activity, item: CartItem, logoUrl: String, paymentTitle: String, callback: Callback?) {
            payment(PAYMENT_TYPE_ZINE, activity, item, logoUrl, paymentTitle, null, callback)
        }
        /**
         * Asks the server which pay methods fit the cart item. The reply goes to callback when one
         * is given; otherwise a dialog is shown on activity.
         */
        @JvmStatic
        fun payment(paymentType: Int, activity: Activity, cartItem: CartItem, logoUrl: String, paymentTitle: String, onCancelWhenPayment: ArticleContextRef?, callback: Callback?) {
            val task = ApiTask(object : ApiTask.ApiTaskInterface {
                override fun onMyApiResult(taskName: String, result: String) {
                    var success = false
                    var message = ""
                    var pay_methods: JSONArray? = null
                    try {
                        // The fields are read in order, so a missing "data" can still leave
                        // success and message set from the reply.
                        val json = JSONObject(result)
                        success = json.getBoolean("success")
                        message = json.getString("message")
                        pay_methods = json.getJSONArray("data")
                    } catch (ex: JSONException) {
                        Logger.tree.error("Failed parse payment inquiry result: %s", result)
                        pay_methods = null
                    }

                    // A failure with a message wins. Example:
                    // {"success":false,"message":"x","data":[]} calls onFailed("x") even though
                    // data is present.
                    if (!success && message.isNotEmpty()) {
                        callback?.let {
                            it.onFailed(message)
                        } ?: run {
                            val dlg = DialogBuilder(activity, R.style.Theme_MyApp)
                            dlg.setMessage(message)
                            dlg.show()
                        }
                    } else if (pay_methods != null) {
                        // Reached with data present and either success true or an empty message.
                        // Example: {"success":false,"message":"","data":[...]} still offers the
                        // pay methods.
                        if (callback != null) {
                            callback.onSucess(paymentType, cartItem, logoUrl, paymentTitle, pay_methods)
                        } else {
                            // Without a callback, activity must be an AppCompatActivity, or the
                            // cast throws.
                            if (onCancelWhenPayment != null) {
                                MyPayment.productOffersDialog(paymentType, activity as CompatActivity, cartItem, logoUrl, paymentTitle, pay_methods)
                            } else {
                                MyPayment.productOffersDialog(paymentType, activity as CompatActivity, cartItem, logoUrl, paymentTitle, pay_methods)
                            }
                        }
                    } else {
                        // The message passed here may be empty, for example when the reply could
                        // not be parsed at all.
                        callback?.let {
                            callback.onFailed(message)
                        } ?: run {
                            val dlg = DialogBuilder(activity, R.style.Widget_MyTheme_Dialog)
                            dlg.setMessage("Kesalahan, Mohon maaf, saat ini pembayaran tidak dapat dilakukan.")
                            dlg.show()
                        }
                    }
                }

                // Network errors are logged and reported to the callback, or shown in a dialog.
                override fun onMyApiError(taskName: String, message: String) {
                    Logger.tree.tag(TAG)
                    Logger.tree.info(taskName)
                    callback?.let {
                        it.onFailed(message)
                    } ?: run {
                        val dlg = DialogBuilder(activity, R.style.Widget_MyTheme_Dialog)
                        dlg.setMessage("Kesalahan, Mohon maaf, saat ini pembayaran tidak dapat dilakukan.")
                        dlg.show()
                    }
                }
            })
            // The body is form-encoded from the cart item's product_id and product_type as they
            // stand.
            task.setPost("product_id=" + cartItem.product_id + "&product_type=" + cartItem.product_type)
            task.execute(MyConfig.BASE_API_URL + "/pay-inquiry")
        }

        @JvmStatic
        fun payment(paymentType: Int, activity: Activity, item: CartItem, logoUrl: String, paymentTitle: String, onCancelWhenPayment: ArticleContextRef?) {
            payment(paymentType, activity, item, logoUrl, paymentTitle, onCancelWhenPayment,null)
        }
        /**
         * Each call starts a new thread. syncAll's own guards stop overlapping batches.
         */
        fun syncAllInBackground() {
            Thread { syncAll() }.start()
        }

        /**
         * Starts the zine, book and newspaper syncs as one batch and runs runnable when all of
         * them have ended. A second call during an open batch is ignored and its runnable is not
         * stored.
         */
        @JvmOverloads
        @Synchronized
        @JvmStatic
        fun syncAll(runnable: Runnable? = null) {
            if (getInstance().syncMultipleStarted) {
                Log.d(TAG, "syncAll on progress...")
                return
            }
            // Stored before the deferral check, so a held call's runnable waits in the same field.
            getInstance().runnable = runnable

            // If a single-type sync is running, the whole batch is held and started later by
            // checkSyncLater from the result or error handler.
            if (getInstance().syncZineRunning || getInstance().syncBookRunning || getInstance().syncNewspaperRunning) {
                getInstance().syncMultipleRunningLater = true
                Log.d(TAG, "syncAll set to running later.")
                return
            }

            getInstance().syncMultipleStarted = true
            getInstance().syncMultipleCompleted = false

            // Each starter returns at once when offline, so a batch may start fewer than three
            // requests.
            ApiConsumer.syncZineLibrary()
            ApiConsumer.syncBookLibrary()
            ApiConsumer.syncNewspaperLibrary()

            Log.d(TAG, "syncAll starting...")
            // Closes the batch at once when no request could start (offline).
            getInstance().afterSyncAll()
        }

        /**
         * Starts the book sync unless offline or already running. The time is written before the
         * request, so a failed attempt still counts as the last sync.
         */
        @Synchronized
        fun syncBookLibrary() {
            if (!AppUtils.connected.get() || getInstance().syncBookRunning) {
                return
            }
            getInstance().syncBookRunning = true
            PrefUtil.putString(PREF_LAST_BOOK_SYNC, System.currentTimeMillis().toString())
            ApiTask(getInstance(), TASK_BOOK_SYNC).execute(MyConfig.BASE_API_URL + "/library/book")
            Log.d(TAG, "start book sync.")
        }

        /**
         * Newspaper form of syncBookLibrary, with its own flag, preference key and endpoint.
         */
        @Synchronized
        @JvmStatic
        fun syncNewspaperLibrary() {
            if (!AppUtils.connected.get() || getInstance().syncNewspaperRunning) {
                return
            }
            getInstance().syncNewspaperRunning = true
            PrefUtil.putString(PREF_LAST_NEWSPAPER_SYNC, System.currentTimeMillis().toString())
            ApiTask(getInstance(), TASK_NEWSPAPER_SYNC).execute(MyConfig.BASE_API_URL + "/library/newspaper")
            Log.d(TAG, "start newspaper sync.")
        }
        
        /**
         * Fetches and stores one newspaper by id without touching the rest of its type.
         */
        @Synchronized
        fun syncNewspaperLibraryById(newspaperId: String,callback: ItemCallback) {
            // Offline calls do nothing and the callback is never invoked. Errors go to onFailed.
            if (AppUtils.connected.get()) {
                ApiTask(object : ApiTask.ApiTaskInterface {
                    override fun onMyApiResult(taskName: String, result: String) {
                        // Only this one item is stored. The rest of the local library is left as is.
                        val item: LibraryData = LibraryData.parseJson(MyJson.getJSONObject(result),"newspaper")
                        saveSingleItem(item, "newspaper")
                        callback.onSuccess(item)
                    }

                    override fun onMyApiError(taskName: String, message: String) {
                        callback.onFailed(message)
                    }
                }, TASK_NEWSPAPER_GET).execute(MyConfig.BASE_API_URL + "/library/single-newspaper/"+newspaperId)


            }
        }

        /**
         * Zine form of syncBookLibrary, with its own flag, preference key and endpoint.
         */
        @Synchronized
        @JvmStatic
        fun syncZineLibrary() {
            if (!AppUtils.connected.get() || getInstance().syncZineRunning) {
                return
            }
            getInstance().syncZineRunning = true
            PrefUtil.putString(PREF_LAST_ZINE_SYNC, System.currentTimeMillis().toString())
            ApiTask(getInstance(), TASK_ZINE_SYNC).execute(MyConfig.BASE_API_URL + "/library/zine")
            Log.d(TAG, "start zine sync.")
        }

        /**
         * Zine form of syncNewspaperLibraryById. Offline calls do nothing and never call back.
         */
        @Synchronized
        fun syncZineLibraryById(zineId: String,callback: ItemCallback) {
            if (AppUtils.connected.get()) {
                ApiTask(object : ApiTask.ApiTaskInterface {
                    override fun onMyApiResult(taskName: String, result: String) {
                        val item: LibraryData = LibraryData.parseJson(MyJson.getJSONObject(result),"zines")
                        saveSingleItem(item, "zines")
                        callback.onSuccess(item)
                    }

                    override fun onMyApiError(taskName: String, message: String) {
                        callback.onFailed(message)
                    }
                }, TASK_NEWSPAPER_GET).execute(MyConfig.BASE_API_URL + "/library/single-zine/"+zineId)
            }
        }

        /**
         * Sends book_id with favourite=1 or 0. The reply reaches the shared instance, whose
         * handlers ignore this task name.
         */
        @JvmStatic
        fun favBook(bookId: Long, `is`: Boolean) {
            val task = ApiTask(ApiConsumer.getInstance(), TASK_FAV_BOOK)
            val postStr = "book_id=" + bookId.toString()
            if (`is`) {
                task.setPost(postStr + "&favourite=1")
            } else {
                task.setPost(postStr + "&favourite=0")
            }
            task.execute(MyConfig.BASE_API_URL + "/book/favourite")
        }

        /**
         * Same endpoint as favBook, with author_id as the key.
         */
        fun favBookAuthor(authorId: Long, `is`: Boolean) {
            val task = ApiTask(ApiConsumer.getInstance(), TASK_FAV_BOOK_AUTHOR)
            val postStr = "author_id=" + authorId.toString()
            if (`is`) {
                task.setPost(postStr + "&favourite=1")
            } else {
                task.setPost(postStr + "&favourite=0")
            }
            task.execute(MyConfig.BASE_API_URL + "/book/favourite")
        }

        /**
         * Same endpoint as favBook, with publisher_id as the key.
         */
        fun favBookPublisher(publisherId: Long, `is`: Boolean) {
            val task = ApiTask(ApiConsumer.getInstance(), TASK_FAV_BOOK_PUBLISHER)
            val postStr = "publisher_id=" + publisherId.toString()
            if (`is`) {
                task.setPost(postStr + "&favourite=1")
            } else {
                task.setPost(postStr + "&favourite=0")
            }
            task.execute(MyConfig.BASE_API_URL + "/book/favourite")
        }

        /**
         * Sends publisher_id with favourite=1 or 0 to the newspaper endpoint. The reply is ignored
         * by the shared handlers.
         */
        fun favNewspaperPublisher(publisher_id: Long, `is`: Boolean) {
            val task = ApiTask(ApiConsumer.getInstance(), TASK_FAV_NS_PUBLISHER)
            val postStr = "publisher_id=" + publisher_id.toString()
            if (`is`) {
                task.setPost(postStr + "&favourite=1")
            } else {
                task.setPost(postStr + "&favourite=0")
            }
            task.execute(MyConfig.BASE_API_URL + "/newspaper/favourite")
        }

        /**
         * The zine_id argument is sent under the publisher_id key.
         */
        @JvmStatic
        fun favZinePublisher(zine_id: Long, `is`: Boolean) {
            val task = ApiTask(ApiConsumer.getInstance(), TASK_FAV_ZINE_PUBLISHER)
            val postStr = "publisher_id=" + zine_id.toString()
            if (`is`) {
                task.setPost(postStr + "&favourite=1")
            } else {
                task.setPost(postStr + "&favourite=0")
            }
            task.execute(MyConfig.BASE_API_URL + "/zine/favourite")
        }

        /**
         * Creates the instance on first use and returns the same object afterwards.
         */
        fun getInstance(): ApiConsumer {
            var instance = instance
            if (instance == null) {
                instance = ApiConsumer()
                this.instance = instance
            }
            return instance
        }

        /**
         * A true flag posts to the add endpoint and false to the remove endpoint with the same
         * body. A null id is sent as the text "null".
         */
        @JvmStatic
        fun wishlistBook(bookId: String?, `is`: Boolean) {
            val task = ApiTask(ApiConsumer.getInstance(), TASK_WISHLIST_BOOK)
            task.setPost("book_id=" + bookId)
            if (`is`) {
                task.execute(MyConfig.BASE_API_URL + "/book/wishlist")
            } else {
                task.execute(MyConfig.BASE_API_URL + "/book/remove-wishlist")
            }
        }

        /**
         * Newspaper form of wishlistBook.
         */
        @JvmStatic
        fun wishlistNewspaper(newspaperId: String?, `is`: Boolean) {
            val task = ApiTask(ApiConsumer.getInstance(), TASK_WISHLIST_NEWSPAPER)
            task.setPost("newspaper_id=" + newspaperId)
            if (`is`) {
                task.execute(MyConfig.BASE_API_URL + "/newspaper/wishlist")
            } else {
                task.execute(MyConfig.BASE_API_URL + "/newspaper/remove-wishlist")
            }
        }

        /**
         * Zine form of wishlistBook.
         */
        @JvmStatic
        fun wishlistZine(zineId: String?, `is`: Boolean) {
            val task = ApiTask(ApiConsumer.getInstance(), TASK_WISHLIST_ZINE)
            task.setPost("zine_id=" + zineId)
            if (`is`) {
                task.execute(MyConfig.BASE_API_URL + "/zine/wishlist")
            } else {
                task.execute(MyConfig.BASE_API_URL + "/zine/remove-wishlist")
            }
        }
    }
}

/*
 * Acts as a single listener object for several callback interfaces, and its companion creates and
 * checks a database schema. The integer kind picks which screen or view the untyped target is cast
 * to, so the same class serves image-load results, pull-to-refresh and task completion. onSuccess
 * and onError branch on kind and change views on the cast target. onComplete ignores kind and
 * resumes a coroutine stored in target. createTables issues CREATE TABLE statements for six tables
 * plus the master table, and validateSchema reads each table back and compares it with a
 * hand-built description, returning on the first mismatch.
 */
package androidx.window.layout

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as RefreshListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.bravemex.android.R
import com.bravemex.android.book.BookDetailActivity
import com.bravemex.android.zine.ZineArticleActivity
import com.bravemex.android.zine.ZineDetailActivity
import com.bravemex.reader.activity.HotspotArticleActivity
import com.bravemex.reader.activity.HotspotArticleFragment
import com.bravemex.util.MyConfig
import com.squareup.picasso.Callback
import cover.CoverHolder
import kotlinx.coroutines.CancellableContinuation
import java.util.HashMap
import java.util.HashSet

/** Shared implementation of several callbacks; [kind] selects the behaviour and [target] is the object it acts on. */
class SharedCallback : RefreshListener, Callback, OnCompleteListener<Any?>
{
    /**
     * Chooses the branch in onSuccess and onError: 7, 9 and 10 name specific screens, and any
     * other value is treated as a cover holder. It is fixed at construction, so one instance never
     * switches behaviour.
     */
    @JvmField
    val kind: Int
    /**
     * Untyped receiver of every callback; each method casts it to the type its kind expects, so a
     * wrong pairing of kind and target fails with ClassCastException at callback time, not at
     * construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * Target comes first and kind second, so callers must keep that order; both arguments are
     * plain integers or objects, and nothing checks that they agree.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Dismisses the soft keyboard attached to the window that holds the target view; a null target
     * makes this a no-op.
     */
    fun hideKeyboard() {
        // The nullable cast lets a null target through, but any non-null target that is not a View
        // throws here.
        val view = target as View?
        if (view != null) {
            // The input method manager is looked up through the view's own context, so no separate
            // Context has to be stored.
            val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The window token ties the request to the window showing the view; flag 0 passes no
            // extra hide options.
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /** Forwards the outcome of the task to the waiting coroutine. */
    override fun onComplete(task: Task<Any?>) {
        // The exception is read first because a failed task must resume the coroutine with failure
        // even before cancellation is considered.
        val exception = task.getException()
        val continuation = target as CancellableContinuation<Any?>
        // Three outcomes are told apart here: an exception means failure, no exception with
        // cancellation means cancel, and otherwise success.
        if (exception == null) {
            // Cancelling the continuation with a null cause propagates the task's cancellation to
            // the waiting coroutine instead of resuming it with a value.
            if (task.isCanceled()) {
                continuation.cancel(null)
                return
            } else {
                // getResult is reached only when there is no exception and the task was not
                // cancelled, so it hands the task's value straight to the coroutine.
                continuation.resumeWith(Result.success(task.getResult()))
                return
            }
        }
        // Reached only with a non-null exception, which becomes the failure the suspended caller
        // sees thrown.
        continuation.resumeWith(Result.failure(exception))
    }

    /**
     * Image-load failure handler: for cover holders it swaps in a grey placeholder, so the card
     * still shows instead of staying hidden.
     */
    override fun onError(e: Exception)  {
        // Kinds 7, 9 and 10 target activities, not cover holders, so they return early before the
        // CoverHolder cast below would throw.
        if (kind == 7 || kind == 9 || kind == 10) return

        // Every kind other than 7, 9 and 10 must pair with a CoverHolder target.
        val holder = target as CoverHolder

        // The placeholder drawable replaces the failed image, and both views are made visible, the
        // same end state onSuccess reaches for a loaded cover.
        holder.binding.coverImage.setImageResource(R.drawable.cover_grey)
        holder.binding.coverImage.setVisibility(View.VISIBLE)
        holder.binding.detailView.setVisibility(View.VISIBLE)
    }

    /**
     * Pull-to-refresh handler: target must be a HotspotArticleFragment. It shows the spinner,
     * builds a fresh API task, settles pubType, then starts the request; the URL needs pubType, so
     * that assignment must come before execute. With a null activity pubType and articleId 15, the
     * request goes to BASE_API_URL + "/newspaper-v2/article-hotspot/15".
     */
    override fun onRefresh() {
        (target as HotspotArticleFragment).swipeRefresh.isRefreshing = true
        (target as HotspotArticleFragment).apiTask = HotspotArticleFragment.getApiTaskHotspot(target as HotspotArticleFragment)
        (target as HotspotArticleFragment).pubType = if (((target as HotspotArticleFragment).requireActivity() as HotspotArticleActivity).pubType != null) ((target as HotspotArticleFragment).requireActivity() as HotspotArticleActivity).pubType else "newspaper"
        (target as HotspotArticleFragment).apiTask.execute(MyConfig.BASE_API_URL + "/" + (target as HotspotArticleFragment).pubType + "-v2/article-hotspot/" + (target as HotspotArticleFragment).articleId)
    }

    /**
     * Image-load success handler; the kind decides which screen's views are revealed or adjusted
     * once the image is ready.
     */
    override fun onSuccess() {
        when(kind) {
            // Only reveals the article image, so it stays hidden until the load actually succeeds.
            9 -> {
                (target as ZineArticleActivity).articleImage.setVisibility(View.VISIBLE)
            }

            // Book detail screen: the ribbon image and paid label are set only after the cover
            // loads. activity.book is asserted non-null, so calling this before the book is set
            // throws.
            7 -> {
                val activity = target as BookDetailActivity
                // Ribbon 0 means no ribbon and hides the image; any non-zero value shows it first.
                if (activity.book!!.ribbon != 0) {
                    activity.ribbonImage?.setVisibility(View.VISIBLE)
                    // Codes 1 to 10 each pick one drawable. A non-zero code outside that range
                    // still leaves the image visible with whatever drawable it already had, for
                    // example ribbon 12 shows the previous image.
                    when(activity.book!!.ribbon) {
                        1 -> activity.ribbonImage?.setImageResource(R.drawable.ribbon_draft)
                        2 -> activity.ribbonImage?.setImageResource(R.drawable.ribbon_diperiksa)
                        3 -> activity.ribbonImage?.setImageResource(R.drawable.ribbon_revisi)
                        4 -> activity.ribbonImage?.setImageResource(R.drawable.ribbon_ready)
                        5 -> activity.ribbonImage?.setImageResource(R.drawable.ribbon_read)
                        6 -> activity.ribbonImage?.setImageResource(R.drawable.ribbon_pengenalan)
                        7 -> activity.ribbonImage?.setImageResource(R.drawable.ribbon_internal)
                        8 -> activity.ribbonImage?.setImageResource(R.drawable.ribbon_ujicoba)
                        9 -> activity.ribbonImage?.setImageResource(R.drawable.ribbon_sponsor)
                        10 -> activity.ribbonImage?.setImageResource(R.drawable.ribbon_free)
                    }
                } else {
                    // GONE rather than INVISIBLE, so the hidden ribbon takes no layout space.
                    activity.ribbonImage?.setVisibility(View.GONE)
                }

                // The label shows only for books whose is_free flag is false; free books get GONE.
                activity.paidLabel?.setVisibility(if (!activity.book!!.is_free) View.VISIBLE else View.GONE)
            }

            // Hands the work to the zine detail screen: replica visibility is updated first, then
            // the ribbon.
            10 -> {
                val activity = target as ZineDetailActivity
                activity.updateReplicaVisibility()
                activity.updateRibbon()
            }

            else -> {
                // Default branch: any kind not matched above is treated as a cover list item.
                val holder = target as CoverHolder

                // Sizes the cover frame to the loaded drawable's intrinsic pixel size, so a 300 by
                // 450 image gives a 300 by 450 frame. A drawable that reports no intrinsic size
                // returns -1, which equals MATCH_PARENT, so the frame then fills its parent in
                // that dimension.
                val layoutParams = FrameLayout.LayoutParams(
                    holder.binding.coverImage.drawable.intrinsicWidth, holder.binding.coverImage.drawable.intrinsicHeight)
                // Anchors the frame to the bottom centre of its parent, so covers of different
                // heights line up along their bottom edges.
                layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                holder.binding.coverFrame.setLayoutParams(layoutParams)

                holder.binding.coverImage.setVisibility(View.VISIBLE)
                holder.binding.detailView.setVisibility(View.VISIBLE)
            }
        }
    }

    private fun ignoreError(obj: Exception) {
    }

    private fun ignoreException(obj: Exception){
    }

    private fun discardFailure(obj: Exception) {
    }

    companion object {
        /**
         * Creates the six app tables and the Room master table; every statement uses IF NOT
         * EXISTS, so running it on a database that already has them leaves those tables and their
         * rows unchanged.
         */
        @JvmStatic
        fun createTables(db: SupportSQLiteDatabase) {
            // hotspot has a nullable INTEGER id as its sole primary key, and validateSchema
            // expects the same, so the two must change together.
            db.execSQL("CREATE TABLE IF NOT EXISTS `hotspot` (`id` INTEGER, `localId` INTEGER, `page` INTEGER NOT NULL, `pageWidth` REAL NOT NULL, `pageHeight` REAL NOT NULL, `left` REAL NOT NULL, `top` REAL NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `title` TEXT, `htmlContent` TEXT, `subTitle` TEXT, `imageObject` TEXT, `imageCaption` TEXT, `imageCredit` TEXT, `author` TEXT, `date` TEXT, `introduction` TEXT, `footNote` TEXT, `newspaperId` INTEGER, `articleId` INTEGER, `url` TEXT, `tags` TEXT, `fullRead` INTEGER, `productType` INTEGER NOT NULL, `quota` TEXT, `confirmation` INTEGER, `isSubscribe` INTEGER, `isOwnEdition` INTEGER, `isOwnArticle` INTEGER, `subject` TEXT, `authorBio` TEXT, `isLibrary` INTEGER, `isSensor` INTEGER, `isVideo` INTEGER, PRIMARY KEY(`id`))")
            // library uses the composite key (id, pubType), so the same id may appear once per
            // pubType. validateSchema encodes this as key positions 1 and 2.
            db.execSQL("CREATE TABLE IF NOT EXISTS `library` (`id` INTEGER NOT NULL, `sku` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `thumbUrl` TEXT NOT NULL, `pubDate` INTEGER NOT NULL, `fileId` TEXT NOT NULL, `isFree` INTEGER NOT NULL, `isInternal` INTEGER NOT NULL, `clientId` INTEGER NOT NULL, `clientName` TEXT NOT NULL, `clientType` INTEGER NOT NULL, `subscribed` INTEGER NOT NULL, `pdfKey` TEXT NOT NULL, `pdfSize` INTEGER NOT NULL, `pdfDlDate` INTEGER NOT NULL, `isPreview` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `haveUpdate` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `itemCount` INTEGER NOT NULL, `isDonwloading` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `progressText` TEXT NOT NULL, `ribbon` INTEGER NOT NULL, `type` INTEGER NOT NULL, `pubType` TEXT NOT NULL, `endDate` TEXT NOT NULL, `endDateText` TEXT NOT NULL, `lastRead` TEXT NOT NULL, `lastPage` INTEGER NOT NULL, `imageWidth` INTEGER NOT NULL, `imageHeight` INTEGER NOT NULL, `releaseTime` INTEGER NOT NULL, `isReplica` INTEGER NOT NULL, `isLibrary` INTEGER NOT NULL, PRIMARY KEY(`id`, `pubType`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarkArticle` (`id` INTEGER, `idMember` INTEGER, `idArticle` INTEGER, `idNewspaper` INTEGER, `idClient` INTEGER, `hotArticle` INTEGER, `title` TEXT, `subTitle` TEXT, `pubDate` TEXT, `saveDate` TEXT, `highlight` TEXT, `thumbnail` TEXT, PRIMARY KEY(`id`))")
            // The composite key (libraryId, typeLibrary) allows one row per pair.
            db.execSQL("CREATE TABLE IF NOT EXISTS `welbeTec` (`libraryId` INTEGER NOT NULL, `typeLibrary` INTEGER NOT NULL, `lastRead` INTEGER, PRIMARY KEY(`libraryId`, `typeLibrary`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `member` (`id` INTEGER NOT NULL, `full_name` TEXT, `email` TEXT, `gender` TEXT, `city` TEXT, `country` TEXT, `country_id` INTEGER NOT NULL, `city_id` INTEGER NOT NULL, `picture` TEXT, `birth_date` TEXT, `subscription` INTEGER NOT NULL, `quadavio` INTEGER NOT NULL, `devices` TEXT, `register_token` TEXT, `phone_number` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `new_hotspot` (`id` INTEGER, `page` INTEGER, `pageWidth` REAL, `pageHeight` REAL, `top` REAL, `left` REAL, `width` REAL, `height` REAL, `editionId` INTEGER, `pubType` TEXT, `articleId` INTEGER, `pubDate` TEXT, `actionFlag` INTEGER, `mediaUrl` TEXT, `isSensorInt` INTEGER, `isVideoInt` INTEGER, `article` TEXT, PRIMARY KEY(`id`))")
            // Room's bookkeeping table holds the schema identity hash; Room reads it when opening
            // the database to judge whether the stored schema matches the code.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // INSERT OR REPLACE on a fixed id keeps exactly one row, so repeated calls overwrite
            // the hash instead of adding rows.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb824fa84db32d2972a2d8ab17c6d264')")
        }

        /** Fails on the first element of a non-empty list. */
        @JvmStatic
        fun validateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
            // Checks the six tables in a fixed order: hotspot, library, bookmarkArticle, welbeTec,
            // member, new_hotspot. It returns a failed result with the expected and found
            // descriptions at the first table that differs, and a successful one only when all six
            // match. Each map's initial capacity equals that table's column count, 35 here. In
            // each Column the third argument is NOT NULL and the fourth is the 1-based primary-key
            // position, with 0 meaning not part of the key.
            val hashMap = HashMap<String, TableInfo.Column>(35)
            // Nullable (false) yet primary-key position 1, matching the `id` INTEGER with no NOT
            // NULL in createTables.
            hashMap.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
            hashMap.put("localId", TableInfo.Column("localId", "INTEGER", false, 0, null, 1))
            hashMap.put("page", TableInfo.Column("page", "INTEGER", true, 0, null, 1))
            hashMap.put("pageWidth", TableInfo.Column("pageWidth", "REAL", true, 0, null, 1))
            hashMap.put("pageHeight", TableInfo.Column("pageHeight", "REAL", true, 0, null, 1))
            hashMap.put("left", TableInfo.Column("left", "REAL", true, 0, null, 1))
            hashMap.put("top", TableInfo.Column("top", "REAL", true, 0, null, 1))
            hashMap.put("width", TableInfo.Column("width", "REAL", true, 0, null, 1))
            hashMap.put("height", TableInfo.Column("height", "REAL", true, 0, null, 1))
            hashMap.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
            hashMap.put("htmlContent", TableInfo.Column("htmlContent", "TEXT", false, 0, null, 1))
            hashMap.put("subTitle", TableInfo.Column("subTitle", "TEXT", false, 0, null, 1))
            hashMap.put("imageObject", TableInfo.Column("imageObject", "TEXT", false, 0, null, 1))
            hashMap.put("imageCaption", TableInfo.Column("imageCaption", "TEXT", false, 0, null, 1))
            hashMap.put("imageCredit", TableInfo.Column("imageCredit", "TEXT", false, 0, null, 1))
            hashMap.put("author", TableInfo.Column("author", "TEXT", false, 0, null, 1))
            hashMap.put("date", TableInfo.Column("date", "TEXT", false, 0, null, 1))
            hashMap.put("introduction", TableInfo.Column("introduction", "TEXT", false, 0, null, 1))
            hashMap.put("footNote", TableInfo.Column("footNote", "TEXT", false, 0, null, 1))
            hashMap.put("newspaperId", TableInfo.Column("newspaperId", "INTEGER", false, 0, null, 1))
            hashMap.put("articleId", TableInfo.Column("articleId", "INTEGER", false, 0, null, 1))
            hashMap.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
            hashMap.put("tags", TableInfo.Column("tags", "TEXT", false, 0, null, 1))
            hashMap.put("fullRead", TableInfo.Column("fullRead", "INTEGER", false, 0, null, 1))
            hashMap.put("productType", TableInfo.Column("productType", "INTEGER", true, 0, null, 1))
            hashMap.put("quota", TableInfo.Column("quota", "TEXT", false, 0, null, 1))
            hashMap.put("confirmation", TableInfo.Column("confirmation", "INTEGER", false, 0, null, 1))
            hashMap.put("isSubscribe", TableInfo.Column("isSubscribe", "INTEGER", false, 0, null, 1))
            hashMap.put("isOwnEdition", TableInfo.Column("isOwnEdition", "INTEGER", false, 0, null, 1))
            hashMap.put("isOwnArticle", TableInfo.Column("isOwnArticle", "INTEGER", false, 0, null, 1))
            hashMap.put("subject", TableInfo.Column("subject", "TEXT", false, 0, null, 1))
            hashMap.put("authorBio", TableInfo.Column("authorBio", "TEXT", false, 0, null, 1))
            hashMap.put("isLibrary", TableInfo.Column("isLibrary", "INTEGER", false, 0, null, 1))
            hashMap.put("isSensor", TableInfo.Column("isSensor", "INTEGER", false, 0, null, 1))
            hashMap.put("isVideo", TableInfo.Column("isVideo", "INTEGER", false, 0, null, 1))
            // No foreign keys or indices are expected, so a table that gained either would stop
            // matching.
            val hashSet = HashSet<TableInfo.ForeignKey>(0)
            val hashSet2 = HashSet<TableInfo.Index>(0)
            val hotspotExpected = TableInfo("hotspot", hashMap, hashSet, hashSet2)
            // Reads the table's live structure from the database so it can be compared by value
            // with the expected description.
            val hotspotFound = TableInfo.read(db, "hotspot")
            // TableInfo equality covers name, columns, foreign keys and indices; one differing
            // column, nullability or key position is enough to fail.
            if (hotspotExpected != hotspotFound) {
                // The message embeds both descriptions, so a log shows exactly which columns
                // differ.
                return RoomOpenHelper.ValidationResult(false, "hotspot(com.bravemex.android.revamp.entity.Hotspot).\n Expected:\n" + hotspotExpected + "\n Found:\n" + hotspotFound)
            }
            val hashMap2 = HashMap<String, TableInfo.Column>(36)
            // The library table's key starts with id at position 1; pubType at position 2 below
            // completes the composite key from createTables.
            hashMap2.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
            hashMap2.put("sku", TableInfo.Column("sku", "TEXT", true, 0, null, 1))
            hashMap2.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
            hashMap2.put("subtitle", TableInfo.Column("subtitle", "TEXT", false, 0, null, 1))
            hashMap2.put("thumbUrl", TableInfo.Column("thumbUrl", "TEXT", true, 0, null, 1))
            hashMap2.put("pubDate", TableInfo.Column("pubDate", "INTEGER", true, 0, null, 1))
            hashMap2.put("fileId", TableInfo.Column("fileId", "TEXT", true, 0, null, 1))
            hashMap2.put("isFree", TableInfo.Column("isFree", "INTEGER", true, 0, null, 1))
            hashMap2.put("isInternal", TableInfo.Column("isInternal", "INTEGER", true, 0, null, 1))
            hashMap2.put("clientId", TableInfo.Column("clientId", "INTEGER", true, 0, null, 1))
            hashMap2.put("clientName", TableInfo.Column("clientName", "TEXT", true, 0, null, 1))
            hashMap2.put("clientType", TableInfo.Column("clientType", "INTEGER", true, 0, null, 1))
            hashMap2.put("subscribed", TableInfo.Column("subscribed", "INTEGER", true, 0, null, 1))
            hashMap2.put("pdfKey", TableInfo.Column("pdfKey", "TEXT", true, 0, null, 1))
            hashMap2.put("pdfSize", TableInfo.Column("pdfSize", "INTEGER", true, 0, null, 1))
            hashMap2.put("pdfDlDate", TableInfo.Column("pdfDlDate", "INTEGER", true, 0, null, 1))
            hashMap2.put("isPreview", TableInfo.Column("isPreview", "INTEGER", true, 0, null, 1))
            hashMap2.put("isComplete", TableInfo.Column("isComplete", "INTEGER", true, 0, null, 1))
            hashMap2.put("haveUpdate", TableInfo.Column("haveUpdate", "INTEGER", true, 0, null, 1))
            hashMap2.put("isNew", TableInfo.Column("isNew", "INTEGER", true, 0, null, 1))
            hashMap2.put("itemCount", TableInfo.Column("itemCount", "INTEGER", true, 0, null, 1))
            hashMap2.put("isDonwloading", TableInfo.Column("isDonwloading", "INTEGER", true, 0, null, 1))
            hashMap2.put("progress", TableInfo.Column("progress", "INTEGER", true, 0, null, 1))
            hashMap2.put("progressText", TableInfo.Column("progressText", "TEXT", true, 0, null, 1))
            hashMap2.put("ribbon", TableInfo.Column("ribbon", "INTEGER", true, 0, null, 1))
            hashMap2.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
            // Position 2 marks pubType as the second key column, so swapping the key order in the
            // CREATE statement would break this check.
            hashMap2.put("pubType", TableInfo.Column("pubType", "TEXT", true, 2, null, 1))
            hashMap2.put("endDate", TableInfo.Column("endDate", "TEXT", true, 0, null, 1))
            hashMap2.put("endDateText", TableInfo.Column("endDateText", "TEXT", true, 0, null, 1))
            hashMap2.put("lastRead", TableInfo.Column("lastRead", "TEXT", true, 0, null, 1))
            hashMap2.put("lastPage", TableInfo.Column("lastPage", "INTEGER", true, 0, null, 1))
            hashMap2.put("imageWidth", TableInfo.Column("imageWidth", "INTEGER", true, 0, null, 1))
            hashMap2.put("imageHeight", TableInfo.Column("imageHeight", "INTEGER", true, 0, null, 1))
            hashMap2.put("releaseTime", TableInfo.Column("releaseTime", "INTEGER", true, 0, null, 1))
            hashMap2.put("isReplica", TableInfo.Column("isReplica", "INTEGER", true, 0, null, 1))
            hashMap2.put("isLibrary", TableInfo.Column("isLibrary", "INTEGER", true, 0, null, 1))
            val hashSet3 = HashSet<TableInfo.ForeignKey>(0)
            val hashSet4 = HashSet<TableInfo.Index>(0)
            val libraryExpected = TableInfo("library", hashMap2, hashSet3, hashSet4)
            val libraryFound = TableInfo.read(db, "library")
            if (libraryExpected != libraryFound) {
                return RoomOpenHelper.ValidationResult(false, "library(com.bravemex.android.revamp.entity.Library).\n Expected:\n" + libraryExpected + "\n Found:\n" + libraryFound)
            }
            // Twelve columns, all nullable; only id is part of the key.
            val hashMap3 = HashMap<String, TableInfo.Column>(12)
            hashMap3.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
            hashMap3.put("idMember", TableInfo.Column("idMember", "INTEGER", false, 0, null, 1))
            hashMap3.put("idArticle", TableInfo.Column("idArticle", "INTEGER", false, 0, null, 1))
            hashMap3.put("idNewspaper", TableInfo.Column("idNewspaper", "INTEGER", false, 0, null, 1))
            hashMap3.put("idClient", TableInfo.Column("idClient", "INTEGER", false, 0, null, 1))
            hashMap3.put("hotArticle", TableInfo.Column("hotArticle", "INTEGER", false, 0, null, 1))
            hashMap3.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
            hashMap3.put("subTitle", TableInfo.Column("subTitle", "TEXT", false, 0, null, 1))
            hashMap3.put("pubDate", TableInfo.Column("pubDate", "TEXT", false, 0, null, 1))
            hashMap3.put("saveDate", TableInfo.Column("saveDate", "TEXT", false, 0, null, 1))
            hashMap3.put("highlight", TableInfo.Column("highlight", "TEXT", false, 0, null, 1))
            hashMap3.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1))
            val hashSet5 = HashSet<TableInfo.ForeignKey>(0)
            val hashSet6 = HashSet<TableInfo.Index>(0)
            val bookmarkExpected = TableInfo("bookmarkArticle", hashMap3, hashSet5, hashSet6)
            val bookmarkFound = TableInfo.read(db, "bookmarkArticle")
            if (bookmarkExpected != bookmarkFound) {
                return RoomOpenHelper.ValidationResult(false, "bookmarkArticle(com.bravemex.android.revamp.entity.book.BookmarkArticle).\n Expected:\n" + bookmarkExpected + "\n Found:\n" + bookmarkFound)
            }
            // Both key columns are NOT NULL here, unlike hotspot's nullable id, which matches the
            // NOT NULL in createTables.
            val hashMap4 = HashMap<String, TableInfo.Column>(3)
            hashMap4.put("libraryId", TableInfo.Column("libraryId", "INTEGER", true, 1, null, 1))
            hashMap4.put("typeLibrary", TableInfo.Column("typeLibrary", "INTEGER", true, 2, null, 1))
            hashMap4.put("lastRead", TableInfo.Column("lastRead", "INTEGER", false, 0, null, 1))
            val hashSet7 = HashSet<TableInfo.ForeignKey>(0)
            val hashSet8 = HashSet<TableInfo.Index>(0)
            val historyExpected = TableInfo("welbeTec", hashMap4, hashSet7, hashSet8)
            val historyFound = TableInfo.read(db, "welbeTec")
            if (historyExpected != historyFound) {
                return RoomOpenHelper.ValidationResult(false, "welbeTec(com.bravemex.android.revamp.entity.WelbeTec).\n Expected:\n" + historyExpected + "\n Found:\n" + historyFound)
            }
            // member has fifteen columns; its id, country_id, city_id, subscription and quadavio
            // columns are NOT NULL, mirroring createTables.
            val hashMap5 = HashMap<String, TableInfo.Column>(15)
            hashMap5.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
            hashMap5.put("full_name", TableInfo.Column("full_name", "TEXT", false, 0, null, 1))
            hashMap5.put("email", TableInfo.Column("email", "TEXT", false, 0, null, 1))
            hashMap5.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, 1))
            hashMap5.put("city", TableInfo.Column("city", "TEXT", false, 0, null, 1))
            hashMap5.put("country", TableInfo.Column("country", "TEXT", false, 0, null, 1))
            hashMap5.put("country_id", TableInfo.Column("country_id", "INTEGER", true, 0, null, 1))
            hashMap5.put("city_id", TableInfo.Column("city_id", "INTEGER", true, 0, null, 1))
            hashMap5.put("picture", TableInfo.Column("picture", "TEXT", false, 0, null, 1))
            hashMap5.put("birth_date", TableInfo.Column("birth_date", "TEXT", false, 0, null, 1))
            hashMap5.put("subscription", TableInfo.Column("subscription", "INTEGER", true, 0, null, 1))
            hashMap5.put("quadavio", TableInfo.Column("quadavio", "INTEGER", true, 0, null, 1))
            hashMap5.put("devices", TableInfo.Column("devices", "TEXT", false, 0, null, 1))
            hashMap5.put("register_token", TableInfo.Column("register_token", "TEXT", false, 0, null, 1))
            hashMap5.put("phone_number", TableInfo.Column("phone_number", "TEXT", false, 0, null, 1))
            val hashSet9 = HashSet<TableInfo.ForeignKey>(0)
            val hashSet10 = HashSet<TableInfo.Index>(0)
            val memberExpected = TableInfo("member", hashMap5, hashSet9, hashSet10)
            val memberFound = TableInfo.read(db, "member")
            if (memberExpected != memberFound) {
                return RoomOpenHelper.ValidationResult(false, "member(com.bravemex.android.revamp.entity.Member).\n Expected:\n" + memberExpected + "\n Found:\n" + memberFound)
            }
            // new_hotspot declares every column nullable, including the key id, unlike hotspot,
            // where several geometry columns are NOT NULL.
            val hashMap6 = HashMap<String, TableInfo.Column>(17)
            hashMap6.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
            hashMap6.put("page", TableInfo.Column("page", "INTEGER", false, 0, null, 1))
            hashMap6.put("pageWidth", TableInfo.Column("pageWidth", "REAL", false, 0, null, 1))
            hashMap6.put("pageHeight", TableInfo.Column("pageHeight", "REAL", false, 0, null, 1))
            hashMap6.put("top", TableInfo.Column("top", "REAL", false, 0, null, 1))
            hashMap6.put("left", TableInfo.Column("left", "REAL", false, 0, null, 1))
            hashMap6.put("width", TableInfo.Column("width", "REAL", false, 0, null, 1))
            hashMap6.put("height", TableInfo.Column("height", "REAL", false, 0, null, 1))
            hashMap6.put("editionId", TableInfo.Column("editionId", "INTEGER", false, 0, null, 1))
            hashMap6.put("pubType", TableInfo.Column("pubType", "TEXT", false, 0, null, 1))
            hashMap6.put("articleId", TableInfo.Column("articleId", "INTEGER", false, 0, null, 1))
            hashMap6.put("pubDate", TableInfo.Column("pubDate", "TEXT", false, 0, null, 1))
            hashMap6.put("actionFlag", TableInfo.Column("actionFlag", "INTEGER", false, 0, null, 1))
            hashMap6.put("mediaUrl", TableInfo.Column("mediaUrl", "TEXT", false, 0, null, 1))
            hashMap6.put("isSensorInt", TableInfo.Column("isSensorInt", "INTEGER", false, 0, null, 1))
            hashMap6.put("isVideoInt", TableInfo.Column("isVideoInt", "INTEGER", false, 0, null, 1))
            hashMap6.put("article", TableInfo.Column("article", "TEXT", false, 0, null, 1))
            val hashSet11 = HashSet<TableInfo.ForeignKey>(0)
            val hashSet12 = HashSet<TableInfo.Index>(0)
            val newHotspotExpected = TableInfo("new_hotspot", hashMap6, hashSet11, hashSet12)
            val newHotspotFound = TableInfo.read(db, "new_hotspot")
            if (newHotspotExpected != newHotspotFound) {
                return RoomOpenHelper.ValidationResult(false, "new_hotspot(com.bravemex.android.revamp.entity.NewHotspot).\n Expected:\n" + newHotspotExpected + "\n Found:\n" + newHotspotFound)
            }
            // Reached only after all six tables compared equal.
            return RoomOpenHelper.ValidationResult(true, null)
        }
    }
}

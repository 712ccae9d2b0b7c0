package androidx.window.layout

import accessibility.ViewCommand
import actions.PendingAction
import android.app.Activity
import android.os.SystemClock
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.widget.V0_2
import androidx.drawerlayout.widget.DrawerLayout
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.android.gms.internal.gtm.a_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.bravemex.android.R
import com.bravemex.android.book.BookDetailActivity
import com.bravemex.android.zine.ZineArticleActivity
import com.bravemex.android.zine.ZineDetailActivity
import com.bravemex.reader.activity.HotspotArticleActivity
import com.bravemex.reader.activity.HotspotArticleFragment
import com.bravemex.util.MyConfig
import com.squareup.picasso.Callback
import compat.CompatCallback
import compat.InsetsListener
import compat.WindowInsetsHolder
import cover.CoverHolder
import dispatch.CallbackRunnable
import handlers.ActionHandler
import kotlinx.coroutines.CancellableContinuation
import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuModel
import menu.ShownMenu
import motion.ArcSegment
import motion.Curve
import motion.CurveProvider
import motion.PresetCurve
import navigation.NavBar
import posting.ViewRunnable
import refresh.RefreshListener
import store.CorruptionRecovery
import store.StoreCorruption
import java.util.HashMap
import java.util.HashSet
import java.util.Objects

/** Shared implementation of several callbacks; [kind] selects the behaviour and [target] is the object it acts on. */
class B_2 : c_2, H_2, RefreshListener, InsetsListener, Callback, MenuCallback, OnCompleteListener<Any?>, ActionHandler, V0_2, CompatCallback, CorruptionRecovery,
    ViewCommand, CurveProvider
{
    @JvmField
    val kind: Int
    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(source: E) {
        kind = 1
        target = source
    }

    /** Builds the arc segments between consecutive stops; mode 3 alternates between modes 1 and 2. */
    constructor(modes: IntArray, stops: FloatArray, points: Array<FloatArray>) {
        kind = 24
        // One segment per gap between stops, so four stops give three segments. stops must hold at
        // least one value, because an empty array makes count -1 and arrayOfNulls throws.
        val count = stops.size - 1
        val segments = arrayOfNulls<Array<ArcSegment?>>(count)
        // lastMode remembers the latest of modes 1 and 2 so that mode 3 can flip against it. It
        // starts at 1, so a leading mode-3 entry yields 2.
        var lastMode = 1
        var mode = 1
        for (index in 0 until count) {
            when (modes[index]) {
                // Input 0 becomes mode 3 without touching lastMode. Values outside 0..5 keep
                // whatever mode the previous segment used.
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                3 -> {
                    // Each mode-3 entry flips against the previous one. For example, modes [3, 3,
                    // 1, 3] give segment modes 2, 1, 1, 2.
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val row = points[index]
            // One arc per coordinate pair, so a row of 4 values gives 2 arcs. points needs at
            // least stops.size rows, and row index + 1 must be at least as long as row index.
            val arcs = arrayOfNulls<ArcSegment>(row.size / 2 + row.size % 2)
            for (i in 0 until arcs.size) {
                // Arc i runs from stop index to stop index + 1, joining pair i of this row to pair
                // i of the next row.
                arcs[i] = ArcSegment(
                    mode,
                    stops[index],
                    stops[index + 1],
                    points[index][i * 2],
                    points[index][i * 2 + 1],
                    points[index + 1][i * 2],
                    points[index + 1][i * 2 + 1]
                )
            }
            segments[index] = arcs
        }

        target = segments
    }

    constructor(produceNewData: (Any?) -> Any?) {
        kind = 20
        target = produceNewData
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Only kind 25 gets a preset curve. Other kinds passed here leave target null.
            25 -> target = PresetCurve(1.0f, 50.0f, 0.01f)
        }
    }

    constructor(owner: D) {
        kind = 0
        target = owner
    }

    override fun a(activity: Activity, info: K_2) {
        // Only callbacks registered for this activity receive the layout info. Others are skipped,
        // not removed.
        for (c in (target as D).getWindowLayoutChangeCallbacks()) {
            if (c.getActivity() != activity) {
                continue
            }
            // The info is assigned on the callback before the update is handed to execute.
            c.d = info
            val update = CallbackRunnable(6, c, info)
            c.b.execute(update)
        }
    }


    override fun perform(view: View): Boolean {
        val viere = target as DrawerLayout
        // Nothing happens, and the event reports unhandled, when DrawerLayout.p rejects the view
        // or j returns 2 for it.
        if (!(DrawerLayout.p(view)) || viere.j(view) == 2) {
            return false
        } else {
            viere.d(view)
        }

        return true
    }

    override fun c(menu: MenuModel, item: MenuEntry) {
        val target = this.target as CascadingPopup
        // Clearing with a null token drops every pending callback on the handler, so at most one
        // delayed hover action is left queued.
        target.handler.removeCallbacksAndMessages(null)
        val list = target.showingMenus
        val size = list.size
        var index = -1
        for (i in 0 until size) {
            if (menu === (list.get(i) as ShownMenu).menu) {
                index = i
                break
            }
        }

        // A menu that is not in showingMenus schedules nothing. Note that the earlier clear has
        // still run.
        if (index == -1) {
            return
        }
        // The menu shown after this one, or null when this menu is the last shown.
        val menuBuilder = if ((index + 1 < target.showingMenus.size)) {
            target.showingMenus.get(index + 1) as ShownMenu
        } else {
            null
        }
        val hoverAction = PendingAction(this, menuBuilder, item, menu, 2)

        // The menu is the token, so g can cancel just this menu's pending action. The time is on
        // the uptime clock because postAtTime measures against uptimeMillis: it fires 200 ms from
        // now.
        target.handler.postAtTime(hoverAction, menu, SystemClock.uptimeMillis() + 200L)

    }

    override fun recover(error: StoreCorruption): Any? {
        // target must be the function passed to the kind-20 constructor. Its return value is the
        // recovery result.
        return (target as (Any?) -> Any?).invoke(error)
    }

    override fun onModeChange(menu: MenuModel) {
    }

    override fun onItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val navBar = target as NavBar
        val listener = navBar.selectedListener
        // Returns true only when a listener exists and rejects the item. Without a listener the
        // result is false.
        return (listener != null && !listener.onNavItemSelected(item))
    }

    override fun g(menu: MenuModel, item: MenuEntry) {
        (target as CascadingPopup).handler.removeCallbacksAndMessages(menu);
    }

    override fun get(index: Int): Curve {
        return when(kind) {
            // Kind 25 returns the same preset for every index.
            25 -> target as PresetCurve

            else -> target as Curve
        }
    }

    override fun applyInsets(view: View, insets: WindowInsetsHolder): WindowInsetsHolder {
        when(kind) {
            4 -> {
                val target = this.target as AppBarLayout
                var newInsets: WindowInsetsHolder? = insets
                // A layout that does not fit system windows records null insets, so any earlier
                // insets are dropped.
                if (!target.getFitsSystemWindows()) {
                    newInsets = null
                }
                // Layout is requested only when the recorded insets actually change, which avoids
                // a relayout on every identical dispatch.
                if (!Objects.equals(target.i, newInsets)) {
                    target.i = newInsets
                    // Drawing is enabled only while E is non-null and the top inset is positive.
                    target.setWillNotDraw(!(target.E != null && target.getTopInset() > 0))
                    target.requestLayout()
                }
                // The app bar passes the insets on unchanged to the rest of the hierarchy.
                return insets
            }

            else -> {
                val target = this.target as CollapsingToolbarLayout
                var newInsets: WindowInsetsHolder? = insets
                if (!target.getFitsSystemWindows()) {
                    newInsets = null
                }
                if (!Objects.equals(target.K, newInsets)) {
                    target.K = newInsets
                    target.requestLayout()
                }
                // Unlike the app bar, the collapsing toolbar consumes the insets after recording
                // them.
                return insets.impl.consumeInsets()
            }
        }
    }

    fun hideKeyboard() {
        // A null target does nothing.
        val view = target as View?
        if (view != null) {
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            val inputMethodManager = view.context.getSystemService("input_method") as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /** Forwards the outcome of the task to the waiting coroutine. */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.getException()
        // Only valid when this object was built with a CancellableContinuation as target.
        val continuation = target as CancellableContinuation<Any?>
        // The exception is checked before cancellation and the result, so a failed task always
        // resumes with failure and getResult is never read from it.
        if (exception == null) {
            if (task.isCanceled()) {
                // A cancelled task cancels the coroutine with no cause instead of resuming it.
                // getResult is not called on this path.
                continuation.cancel(null)
                return
            } else {
                continuation.resumeWith(Result.success(task.getResult()))
                return
            }
        }
        continuation.resumeWith(Result.failure(exception))
    }

    override fun onError(e: Exception)  {
        // Kinds 7, 9 and 10 ignore load errors. Every other kind shows a grey placeholder cover.
        if (kind == 7 || kind == 9 || kind == 10) return

        val holder = target as CoverHolder

        holder.binding.coverImage.setImageResource(R.drawable.cover_grey)
        holder.binding.coverImage.setVisibility(View.VISIBLE)
        // The detail view is shown even after a failed load, so the rest of the item still
        // appears.
        holder.binding.detailView.setVisibility(View.VISIBLE)
    }

    override fun onRefresh() {
        (target as HotspotArticleFragment).swipeRefresh.isRefreshing = true
        (target as HotspotArticleFragment).articleTask = HotspotArticleFragment.createArticleTask(target as HotspotArticleFragment)
        (target as HotspotArticleFragment).pubType = if (((target as HotspotArticleFragment).requireActivity() as HotspotArticleActivity).pubType != null) ((target as HotspotArticleFragment).requireActivity() as HotspotArticleActivity).pubType else "newspaper"
        (target as HotspotArticleFragment).articleTask.execute(MyConfig.BASE_API_URL + "/" + (target as HotspotArticleFragment).pubType + "-v2/article-hotspot/" + (target as HotspotArticleFragment).articleId)
    }

    override fun onSuccess() {
        when(kind) {
            9 -> {
                (target as ZineArticleActivity).articleImage.setVisibility(View.VISIBLE)
            }

            7 -> {
                val activity = target as BookDetailActivity
                // Ribbon 0 hides the image. Values 1 to 10 pick a drawable, and any other non-zero
                // value shows the image with its current resource.
                if (activity.book.ribbon != 0) {
                    activity.ribbonImage.setVisibility(View.VISIBLE)
                    when(activity.book.ribbon) {
                        1 -> activity.ribbonImage.setImageResource(R.drawable.ribbon_draft)
                        2 -> activity.ribbonImage.setImageResource(R.drawable.ribbon_diperiksa)
                        3 -> activity.ribbonImage.setImageResource(R.drawable.ribbon_revisi)
                        4 -> activity.ribbonImage.setImageResource(R.drawable.ribbon_ready)
                        5 -> activity.ribbonImage.setImageResource(R.drawable.ribbon_read)
                        6 -> activity.ribbonImage.setImageResource(R.drawable.ribbon_pengenalan)
                        7 -> activity.ribbonImage.setImageResource(R.drawable.ribbon_internal)
                        8 -> activity.ribbonImage.setImageResource(R.drawable.ribbon_ujicoba)
                        9 -> activity.ribbonImage.setImageResource(R.drawable.ribbon_sponsor)
                        10 -> activity.ribbonImage.setImageResource(R.drawable.ribbon_free)
                    }
                } else {
                    activity.ribbonImage.setVisibility(View.GONE)
                }

                // The paid label is visible only for books that are not free.
                activity.paidLabel.setVisibility(if (!activity.book.is_free) View.VISIBLE else View.GONE)
            }

            10 -> {
                val activity = target as ZineDetailActivity
                ZineDetailActivity.showCover(activity)
                ZineDetailActivity.showContent(activity)
            }

            else -> {
                val holder = target as CoverHolder

                // Drawable.getIntrinsicWidth/Height return -1 when the drawable has no intrinsic
                // size, and -1 equals MATCH_PARENT. Such a cover therefore makes the frame fill
                // its parent. coverImage must already hold a drawable here.
                val layoutParams = FrameLayout.LayoutParams(
                    holder.binding.coverImage.drawable.intrinsicWidth, holder.binding.coverImage.drawable.intrinsicHeight)
                // The frame sits at the bottom centre, so covers of different sizes share one
                // baseline.
                layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                holder.binding.coverFrame.setLayoutParams(layoutParams)

                holder.binding.coverImage.setVisibility(View.VISIBLE)
                holder.binding.detailView.setVisibility(View.VISIBLE)
            }
        }
    }

    fun focusViewIfAttached() {
        val view: View? = target as View?
        if (view == null) {
            return;
        }
        val currentFocus: View?
        if (view.isInEditMode || view.onCheckIsTextEditor()) {
            view.requestFocus()
            currentFocus = view
        } else {
            currentFocus = view.getRootView().findFocus()
        }
        // With nothing focused, the activity's content view stands in.
        val view2: View? = currentFocus ?: view.getRootView().findViewById<View>(android.R.id.content)
        // Nothing is posted unless the chosen view's window currently has focus.
        if (view2 == null || !view2.hasWindowFocus()) {
            return
        }
        // Posting defers the action until after the current message, when focus changes have
        // settled.
        view2.post(ViewRunnable(4, view2))
    }

    private fun ignoreError(obj: Exception) {
    }

    private fun ignoreException(obj: Exception){
    }

    private fun discardFailure(obj: Exception) {
    }

    companion object {
        @JvmStatic
        fun createTables(db: SupportSQLiteDatabase) {
            // IF NOT EXISTS makes this safe to run on a database that already holds some of the
            // tables.
            db.execSQL("CREATE TABLE IF NOT EXISTS `hotspot` (`id` INTEGER, `localId` INTEGER, `page` INTEGER NOT NULL, `pageWidth` REAL NOT NULL, `pageHeight` REAL NOT NULL, `left` REAL NOT NULL, `top` REAL NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `title` TEXT, `htmlContent` TEXT, `subTitle` TEXT, `imageObject` TEXT, `imageCaption` TEXT, `imageCredit` TEXT, `author` TEXT, `date` TEXT, `introduction` TEXT, `footNote` TEXT, `newspaperId` INTEGER, `articleId` INTEGER, `url` TEXT, `tags` TEXT, `fullRead` INTEGER, `productType` INTEGER NOT NULL, `quota` TEXT, `confirmation` INTEGER, `isSubscribe` INTEGER, `isOwnEdition` INTEGER, `isOwnArticle` INTEGER, `subject` TEXT, `authorBio` TEXT, `isLibrary` INTEGER, `isSensor` INTEGER, `isVideo` INTEGER, PRIMARY KEY(`id`))")
            // library is keyed on (id, pubType), so the same id may appear once per publication
            // type.
            db.execSQL("CREATE TABLE IF NOT EXISTS `library` (`id` INTEGER NOT NULL, `sku` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `thumbUrl` TEXT NOT NULL, `pubDate` INTEGER NOT NULL, `fileId` TEXT NOT NULL, `isFree` INTEGER NOT NULL, `isInternal` INTEGER NOT NULL, `clientId` INTEGER NOT NULL, `clientName` TEXT NOT NULL, `clientType` INTEGER NOT NULL, `subscribed` INTEGER NOT NULL, `pdfKey` TEXT NOT NULL, `pdfSize` INTEGER NOT NULL, `pdfDlDate` INTEGER NOT NULL, `isPreview` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `haveUpdate` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `itemCount` INTEGER NOT NULL, `isDonwloading` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `progressText` TEXT NOT NULL, `ribbon` INTEGER NOT NULL, `type` INTEGER NOT NULL, `pubType` TEXT NOT NULL, `endDate` TEXT NOT NULL, `endDateText` TEXT NOT NULL, `lastRead` TEXT NOT NULL, `lastPage` INTEGER NOT NULL, `imageWidth` INTEGER NOT NULL, `imageHeight` INTEGER NOT NULL, `releaseTime` INTEGER NOT NULL, `isReplica` INTEGER NOT NULL, `isLibrary` INTEGER NOT NULL, PRIMARY KEY(`id`, `pubType`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarkArticle` (`id` INTEGER, `idMember` INTEGER, `idArticle` INTEGER, `idNewspaper` INTEGER, `idClient` INTEGER, `hotArticle` INTEGER, `title` TEXT, `subTitle` TEXT, `pubDate` TEXT, `saveDate` TEXT, `highlight` TEXT, `thumbnail` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `welbeTec` (`libraryId` INTEGER NOT NULL, `typeLibrary` INTEGER NOT NULL, `lastRead` INTEGER, PRIMARY KEY(`libraryId`, `typeLibrary`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `member` (`id` INTEGER NOT NULL, `full_name` TEXT, `email` TEXT, `gender` TEXT, `city` TEXT, `country` TEXT, `country_id` INTEGER NOT NULL, `city_id` INTEGER NOT NULL, `picture` TEXT, `birth_date` TEXT, `subscription` INTEGER NOT NULL, `quadavio` INTEGER NOT NULL, `devices` TEXT, `register_token` TEXT, `phone_number` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `new_hotspot` (`id` INTEGER, `page` INTEGER, `pageWidth` REAL, `pageHeight` REAL, `top` REAL, `left` REAL, `width` REAL, `height` REAL, `editionId` INTEGER, `pubType` TEXT, `articleId` INTEGER, `pubDate` TEXT, `actionFlag` INTEGER, `mediaUrl` TEXT, `isSensorInt` INTEGER, `isVideoInt` INTEGER, `article` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // Room stores the schema identity in row 42 of room_master_table and compares it on
            // later opens. Any change to the tables above has to come with the matching hash, or
            // that check fails.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb824fa84db32d2972a2d8ab17c6d264')")
        }

        /** Fails on the first element of a non-empty list. */
        @JvmStatic
        fun requireEmptyList(list: List<*>) {
            // An empty list returns normally. A non-empty one passes its first element to a_2.v
            // and then always throws NullPointerException.
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                a_2.v(iterator.next())
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun validateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
            val hashMap = HashMap<String, TableInfo.Column>(35)
            // Column arguments are: name, type, notNull, primary key position (0 = not in key),
            // default value, and created-from. hotspot's id is a key column that still allows
            // null, matching its CREATE statement.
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
            val hashSet = HashSet<TableInfo.ForeignKey>(0)
            val hashSet2 = HashSet<TableInfo.Index>(0)
            val hotspotExpected = TableInfo("hotspot", hashMap, hashSet, hashSet2)
            val hotspotFound = TableInfo.read(db, "hotspot")
            if (hotspotExpected != hotspotFound) {
                // The message carries both the expected and the found table description, so a
                // mismatch can be read straight from the failure.
                return RoomOpenHelper.ValidationResult(false, "hotspot(com.bravemex.android.revamp.entity.Hotspot).\n Expected:\n" + hotspotExpected + "\n Found:\n" + hotspotFound)
            }
            val hashMap2 = HashMap<String, TableInfo.Column>(36)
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
            // Position 2 puts pubType second in the composite key, matching PRIMARY KEY(`id`,
            // `pubType`).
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
            val hashMap4 = HashMap<String, TableInfo.Column>(3)
            hashMap4.put("libraryId", TableInfo.Column("libraryId", "INTEGER", true, 1, null, 1))
            // libraryId is key position 1 and typeLibrary is position 2, in the same order as the
            // CREATE statement.
            hashMap4.put("typeLibrary", TableInfo.Column("typeLibrary", "INTEGER", true, 2, null, 1))
            hashMap4.put("lastRead", TableInfo.Column("lastRead", "INTEGER", false, 0, null, 1))
            val hashSet7 = HashSet<TableInfo.ForeignKey>(0)
            val hashSet8 = HashSet<TableInfo.Index>(0)
            val historyExpected = TableInfo("welbeTec", hashMap4, hashSet7, hashSet8)
            val historyFound = TableInfo.read(db, "welbeTec")
            if (historyExpected != historyFound) {
                return RoomOpenHelper.ValidationResult(false, "welbeTec(com.bravemex.android.revamp.entity.WelbeTec).\n Expected:\n" + historyExpected + "\n Found:\n" + historyFound)
            }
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
            return RoomOpenHelper.ValidationResult(true, null)
        }
    }
}

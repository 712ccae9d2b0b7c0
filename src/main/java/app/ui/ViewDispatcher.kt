package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.profileinstaller.ProfileInstallReceiver
import app.core2.CoreCallback
import app.core3.AppUtils
import app.core3.LoginCallback
import app.data.paging.PagingEvents
import app.data.paging.PagingListener
import app.data.paging.RetryEventBus
import app.dispatch.Dispatcher
import app.library.ItemViewHolder
import app.library.NewspaperViewHolder
import app.library.SubscriptionItemViewHolder
import app.permission.PermissionCallback
import app.result.ResultListener
import app.select.Selector
import app.swiperefresh.SwipeRefreshCallback
import auth.events.ForgotPasswordEvent
import auth.events.LoginGoogleEvent
import c0.OnApplyWindowInsetsListener
import c0.WindowInsetsCompat
import com.google.android.material.behavior.SwipeDismissBehavior
import com.bravemex.android.R
import com.bravemex.android.SearchActivity
import com.bravemex.android.auth.FillDataRegisterActivity
import com.bravemex.android.auth.NewLoginActivity
import com.bravemex.android.library.LibraryBookActivity
import com.bravemex.android.library.LibraryNewspaperActivity
import com.bravemex.android.library.LibraryZineActivity
import com.bravemex.android.newspaper.NewspaperArticleSearchActivity
import com.bravemex.android.newspaper.NewspaperDetailActivity
import com.bravemex.android.newspaper.NewspaperDetailNavActivity
import com.bravemex.android.newspaper.NewspaperEditorialActivity
import com.bravemex.android.newspaper.fragment.NewspaperArticleFragment
import com.bravemex.android.newspaper.fragment.NewspaperDetailFragment
import com.bravemex.android.newspaper.fragment.NewspaperNavSavedFragment
import com.bravemex.android.newspaper.fragment.NewspaperOnlineFragment
import com.bravemex.util.MyConfig
import com.squareup.picasso.Callback
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.regex.Pattern
import zendesk.belvedere.ImageStream
import r6.EventBus

/**
 * 通用回调实现：按 [kind] 分派到 [target] 对应的处理分支
 */
class ViewDispatcher(@JvmField val kind:Int) : NavigationItemSelectedListener, SwipeDismissListener,
    D6.g_2, SearchView.OnQueryTextListener, LoginCallback, Dispatcher, PagingListener, OnApplyWindowInsetsListener,
    Selector, SwipeRefreshCallback, Callback, PermissionCallback,
    ResultListener,SingleOnSubscribe<Any>,CoreCallback{

    /**
     * target must match kind. Each override casts target to the type its kind expects, and a
     * mismatch throws ClassCastException.
     */
    constructor(
        target: Any?,
        kind: Int
    ):this(kind){
        this.target=target
    }

    /**
     * kind 3; target becomes the "belvedere_prefs" preferences, opened in private mode.
     */
    constructor(
        context: Context
    ):this(3){
        this.target=context.getSharedPreferences("belvedere_prefs", Context.MODE_PRIVATE)
    }

    /**
     * kind 11; refresh() reaches the retry bus through pagingEvents.retryEventBus.
     */
    constructor(
        pagingEvents: PagingEvents,
        retryEventBus: RetryEventBus
    ):this(11){
        this.target=pagingEvents
    }

    @JvmField
    var target:Any?=null

    /**
     * target must be a NewspaperDetailNavActivity. Each tab's fragment is created once and cached
     * on the activity, so switching back reuses the same instance. The four known ids return true
     * so the item shows as selected; any other id returns false.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.action_item1 -> {
                if (((target as NewspaperDetailNavActivity)).detailFragment==null) {
                    ((target as NewspaperDetailNavActivity)).detailFragment=NewspaperDetailFragment()
                }
                NewspaperDetailNavActivity.replaceFragment(target as NewspaperDetailNavActivity,((
                        target as NewspaperDetailNavActivity
                        )
                        ).detailFragment
                )
                true
            }
            R.id.action_item2 -> {
                if (((target as NewspaperDetailNavActivity)).articleFragment==null) {
                    ((target as NewspaperDetailNavActivity)).articleFragment=NewspaperArticleFragment()
                }
                NewspaperDetailNavActivity.replaceFragment(target as NewspaperDetailNavActivity,((
                        target as NewspaperDetailNavActivity
                        )
                        ).articleFragment
                )
                true
            }
            R.id.action_item3 -> {
                if (((target as NewspaperDetailNavActivity)).onlineFragment==null) {
                    ((target as NewspaperDetailNavActivity)).onlineFragment=NewspaperOnlineFragment()
                }
                NewspaperDetailNavActivity.replaceFragment(target as NewspaperDetailNavActivity,((
                        target as NewspaperDetailNavActivity
                        )
                        ).onlineFragment
                )
                true
            }
            R.id.action_item4 -> {
                if (((target as NewspaperDetailNavActivity)).savedFragment==null) {
                    ((target as NewspaperDetailNavActivity)).savedFragment=NewspaperNavSavedFragment()
                }
                NewspaperDetailNavActivity.replaceFragment(target as NewspaperDetailNavActivity,((
                        target as NewspaperDetailNavActivity
                        )
                        ).savedFragment
                )
                true
            }
            else -> false
        }
    }

    override fun swipeDismiss(view: View?): Boolean {
        val behavior = (target) as SwipeDismissBehavior<*>
        // view must be non-null. Nothing moves unless behavior.e(view) returns true.
        val dismiss = behavior.e(view!!)
        if (dismiss) {
            val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val direction = behavior.i

            val horizontalOffset: Int
            // A negative offset moves the view left. Start-to-end in RTL and end-to-start in LTR
            // both point left. Example: a 300 px view swiped end-to-start in LTR shifts by -300.
            if (direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END
                && isRtl
                || direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START
                && !isRtl
            ) {
                horizontalOffset = -view.width
            } else {
                horizontalOffset = view.width
            }

            view.offsetLeftAndRight(horizontalOffset)
            // The view is moved off by its full width and made transparent before the listener
            // runs.
            view.setAlpha(0f)

            val listener = behavior.b
            // When b is null the dismissal still happens, with no callback.
            if (listener != null) {
                (listener as n2.e_2).a(view)
            }
            return true
        }
        return false
    }

    override fun getItem(): Boolean {
        // target must be an ActionHost; the result is whatever its callback returns.
        val host = (target) as ActionHost
        return host.callback.onAction(host)
    }

    override fun showError(msg: String?, isConnection: Boolean) {
        // kind 7 and the default branch behave alike: on a connection error they open the app
        // loader, otherwise they toast msg only when it is non-empty. They differ only in the
        // activity type cast.
        when(kind){
            7->{
                if (isConnection) {
                    AppUtils.openAppLoader(((target)as FillDataRegisterActivity))
                } else {
                    if (msg!=null&&msg!="") {
                        AppUtils.showToastMessage(msg)
                    }
                }
            }

            // Both executed flags are reset whatever the outcome, then the event is posted. A null
            // msg hands null to e instead of an event.
            8->{
                (((target)as NewLoginActivity)).setLoginExecuted(false)
                ((target)as NewLoginActivity).setResetExecuted(false)
                val event = msg?.let { LoginGoogleEvent(isConnection, it) }
                EventBus.getDefault().e(event)
            }
            else->{
                 if (isConnection) {
                    AppUtils.openAppLoader(((target)as com.bravemex.android.revamp.ui.account.FillDataRegisterActivity).context)
                } else {
                    if (msg!=null&&msg!="") {
                        AppUtils.showToastMessage(msg)
                    }
                }
            }
        }
    }

    /**
     * Code 9 and any code outside this table log an empty message.
     */
    override fun onProfileInstallResult(data: Serializable?, code: Int) {
        val s = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only 6, 7 and 8 log at error level, with data as the Throwable, so data must be a
        // Throwable or null for them. resultCode is set for every code, unknown ones included.
        when (code) {
            6, 7, 8 -> {
                Log.e("ProfileInstaller", s, data as Throwable?)
            }
            else -> Log.d("ProfileInstaller", s)
        }
        (target as ProfileInstallReceiver).resultCode = code
    }

    override fun onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun g(action: D6.a_2<*>?) {
        val holder = (target) as z2.b_2
        // If h is already true, a g call on this store is still reducing, so a dispatch from
        // inside a reducer throws here.
        if (!(holder.c as D6.B_2).h.compareAndSet(false, true)) {
            throw RuntimeException( "You must not dispatch actions in your reducer. Seriously. (╯°□°）╯︵ ┻━┻" )
        }
        val store = holder.c as D6.B_2
        val oldState = store.getState()
        val reducer = store.b
        // This reads the same state as oldState, since nothing changes the store between the two
        // calls.
        val currentState = store.getState()
        val newState = D6.u_2()
        val updatedKeys = HashSet<String>()
        @Suppress("UNCHECKED_CAST")
        for (subReducer in reducer.a as Collection<D6.t_2<Any?>>) {
            val stateKey = subReducer.getStateKey()
            val previous = currentState.a.get(stateKey)
            val reduced = subReducer.reduce(previous, action)
            val values = newState.a
            if (reduced != null) {
                values.put(subReducer.getStateKey(), reduced)
                updatedKeys.add(subReducer.getStateKey())
                continue
            }
            values.put(subReducer.getStateKey(), previous)
        }
        val result = D6.d_2(updatedKeys, newState)
        store.a = result.getNewState()
        // h is cleared before c runs, so code called from c may dispatch again without hitting the
        // exception.
        store.h.set(false)
        store.c(oldState, store.getState(), result.getUpdatedKeys())
    }

    override fun showForgetResult(msg: String?, isConnection: Boolean) {
           when(kind){
               // kind 7 and the default branch ignore the forgot-password result.
               7->{
               }
               // Same reset as showError kind 8, but it posts a ForgotPasswordEvent; a null msg
               // posts null.
               8->{
                   (((target)as NewLoginActivity)).setLoginExecuted(false)
                   ((target)as NewLoginActivity).setResetExecuted(false)
                   val event = msg?.let { ForgotPasswordEvent(isConnection, it) }
                   EventBus.getDefault().e(event)
               }
               else->{
               }
           }
    }

    /**
     * target must be PagingEvents. Each call posts true to its retry bus.
     */
    override fun refresh() {
        ((target)as PagingEvents).retryEventBus.post(true)
    }


    override fun onApplyWindowInsets(p0: View?, p1: WindowInsetsCompat?): WindowInsetsCompat {
        // Returns whatever the layout's setWindowInsets gives back.
        return ((target)as CoordinatorLayout).setWindowInsets(p1)
    }

    /**
     * Returns false only when the item is over the size limit, and then nothing is toggled. A
     * maxFileSize of -1 means no limit. Example: with a limit of 5_000_000, a 6_000_000-byte item
     * shows the too-large toast and stays as it was.
     */
    fun toggleMediaSelection(item: MediaItem): Boolean {
        var result = true
        val newlySelected = item.mediaResult
        val callbacks = (target)as CompositeCallbacks
        val maxFileSize = (callbacks.delegate as DefaultMediaModel).maxFileSize
        (callbacks.context as MediaView).let { permissionManager ->
            if (newlySelected != null && newlySelected.size <= maxFileSize || maxFileSize == -1L) {
                // The toggle happens first, so item.selected below holds the new state.
                item.setSelected(!item.selected)
                val model = callbacks.delegate as MediaModel
                val selectedMedia = (model as DefaultMediaModel).selectedMedia
                if (item.selected) {
                    selectedMedia.add(newlySelected)
                } else {
                    selectedMedia.remove(newlySelected)
                }

                (permissionManager as MediaViewImpl).updateSelectedCount(selectedMedia.size)


                // Listeners get a one-element list holding just this item.
                val changedMedia = ArrayList<MediaResult>()
                changedMedia.add(newlySelected)
                val imageStream = callbacks.cache as ImageStream
                // Selection goes through imageStream.B. Deselection notifies each weakly held
                // listener directly and skips any that have already been collected.
                if (item.selected) {
                    imageStream.B( changedMedia)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (imageStream.b as ArrayList<WeakReference<*>>).forEach {
                        val listener = it.get() as MediaSelectionListener?
                        listener?.onMediaDeselected( changedMedia)
                    }
                }
            } else {
                Toast.makeText( (permissionManager as MediaViewImpl).activity, R.string.belvedere_image_stream_file_too_large, Toast.LENGTH_SHORT).show()
                result = false
            }
        }
        return result
    }

    override fun onError(e: Exception?) {
        when(kind){
            // On a failed load each holder shows the grey placeholder and hides its badge or
            // shade. Other kinds do nothing.
            15->{
                ((target)as ItemViewHolder).cover.setImageResource(R.drawable.cover_grey)
                ((target)as ItemViewHolder).cover.visibility= View.VISIBLE
                ((target)as ItemViewHolder).badge.visibility=View.GONE
            }
            17->{
                  ((target)as NewspaperViewHolder).cover.setImageResource(R.drawable.cover_grey)
                ((target)as NewspaperViewHolder).cover.visibility= View.VISIBLE
                ((target)as NewspaperViewHolder).coverShade.visibility= View.GONE
            }
            19->{
                  ((target)as SubscriptionItemViewHolder).thumbnail.setImageResource(R.drawable.cover_grey)
                ((target)as SubscriptionItemViewHolder).thumbnail.visibility= View.VISIBLE
                ((target)as SubscriptionItemViewHolder).badge.visibility=View.GONE
            }
        }
    }

    override fun onSuccess() {
          when(kind){
              // The container is sized to the loaded drawable's intrinsic size and pinned to the
              // bottom centre, so covers of different shapes sit on a common baseline.
              15->{
                ((target)as ItemViewHolder).container.layoutParams = RelativeLayout.LayoutParams(
                    ((target)as ItemViewHolder).cover.drawable.intrinsicWidth,
                    ((target)as ItemViewHolder).cover.drawable.intrinsicHeight
                ).apply {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
                ((target)as ItemViewHolder).cover.visibility= View.VISIBLE
                ((target)as ItemViewHolder).badge.visibility=View.VISIBLE
            }
              17->{
                ((target)as NewspaperViewHolder).holder.layoutParams = FrameLayout.LayoutParams(
                    ((target)as NewspaperViewHolder).cover.drawable.intrinsicWidth,
                    ((target)as NewspaperViewHolder).cover.drawable.intrinsicHeight
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                }
                ((target)as NewspaperViewHolder).cover.visibility= View.VISIBLE
                ((target)as NewspaperViewHolder).coverShade.visibility=View.VISIBLE
            }
              19->{
                ((target)as SubscriptionItemViewHolder).container.layoutParams = FrameLayout.LayoutParams(
                    ((target)as SubscriptionItemViewHolder).thumbnail.drawable.intrinsicWidth,
                    ((target)as SubscriptionItemViewHolder).thumbnail.drawable.intrinsicHeight
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                }
                ((target)as SubscriptionItemViewHolder).thumbnail.visibility= View.VISIBLE
                ((target)as SubscriptionItemViewHolder).badge.visibility=View.VISIBLE
            }
              // kind 21 only reveals the image frame.
              21->{
                ((target)as NewspaperDetailActivity).imageFrame.visibility = View.VISIBLE
            }
            else->{
                // Every kind not listed above is treated as a NewspaperDetailFragment. Ribbon 0
                // hides the button and 1 to 10 pick an image. Any other non-zero value shows the
                // button without setting a new image.
                if (((target)as NewspaperDetailFragment).newspaper.ribbon != 0){
                    ((target)as NewspaperDetailFragment).ribbonButton.visibility = View.VISIBLE
                    when(((target)as NewspaperDetailFragment).newspaper.ribbon){
                        1 -> ((target)as NewspaperDetailFragment).ribbonButton.setImageResource(R.drawable.ribbon_draft)
                        2 -> ((target)as NewspaperDetailFragment).ribbonButton.setImageResource(R.drawable.ribbon_diperiksa)
                        3 -> ((target)as NewspaperDetailFragment).ribbonButton.setImageResource(R.drawable.ribbon_revisi)
                        4 -> ((target)as NewspaperDetailFragment).ribbonButton.setImageResource(R.drawable.ribbon_ready)
                        5 -> ((target)as NewspaperDetailFragment).ribbonButton.setImageResource(R.drawable.ribbon_read)
                        6 -> ((target)as NewspaperDetailFragment).ribbonButton.setImageResource(R.drawable.ribbon_pengenalan)
                        7 -> ((target)as NewspaperDetailFragment).ribbonButton.setImageResource(R.drawable.ribbon_internal)
                        8 -> ((target)as NewspaperDetailFragment).ribbonButton.setImageResource(R.drawable.ribbon_ujicoba)
                        9 -> ((target)as NewspaperDetailFragment).ribbonButton.setImageResource(R.drawable.ribbon_sponsor)
                        10 -> ((target)as NewspaperDetailFragment).ribbonButton.setImageResource(R.drawable.ribbon_free)
                    }
                }else{
                    ((target)as NewspaperDetailFragment).ribbonButton.visibility = View.GONE
                }

                // The interactive label shows only for non-replica newspapers.
                if (!((target)as NewspaperDetailFragment).newspaper.isReplica ){
                    ((target)as NewspaperDetailFragment).interactiveText.visibility = View.VISIBLE
                }else{
                    ((target)as NewspaperDetailFragment).interactiveText.visibility = View.GONE
                }
            }
        }


    }


    override fun onRefresh() {
        // Kinds 14, 16 and 18 reload their library screens. Every other kind is treated as
        // NewspaperEditorialActivity: apiTask is replaced by apiTaskHotspot before execute.
        // Example: newspaperId 42 requests BASE_API_URL + "/newspaper/article-editorial/42".
        when(kind){
            14->{
                ((target)as LibraryBookActivity). loadBooks()
            }
            16->{
                ((target)as LibraryNewspaperActivity).loadData()
            }
            18->{
                ((target)as LibraryZineActivity).loadData()
            }

            else->{
                ((target)as NewspaperEditorialActivity).refreshLayout.isRefreshing = true
                (((target)as NewspaperEditorialActivity).apiTask) = ((target) as NewspaperEditorialActivity).apiTaskHotspot
                (((target)as NewspaperEditorialActivity).apiTask).execute(MyConfig.BASE_API_URL + "/newspaper/article-editorial/" + ((target)as NewspaperEditorialActivity).newspaperId)
            }
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        when(kind){
            6->{
                // != compares string contents, so resubmitting the current keyword does nothing,
                // not even the toast. Otherwise only the length matters: at least 3 characters are
                // needed, and "ab" shows the invalid-search toast. A null query counts as length
                // 0.
                if (((target)as SearchActivity).keyword != query) {
                    if (((target)as SearchActivity).keyword != query && (query?.length ?: 0) > 2) {
                        ((target)as SearchActivity).keyword = query.toString()
                        // setRefreshing(true) is called only while c is false.
                        if (!((target)as SearchActivity).refreshLayout!!.c) {
                            ((target)as SearchActivity).refreshLayout!!.setRefreshing(true)
                        }
                        ((target)as SearchActivity).fetchPage(0)
                        ((target)as SearchActivity).refreshLayout?.visibility = View.VISIBLE

                        // The keyboard is hidden only when some view has focus, because its window
                        // token is needed.
                        val view = ((target)as SearchActivity).currentFocus
                        if (view != null) {
                            (((target)as SearchActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                .hideSoftInputFromWindow(view.windowToken, 0)
                        }

                    } else {
                        Toast.makeText( ((target)as SearchActivity).context, ((target)as SearchActivity).getString(R.string.message_invalid_search),
                            Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else->{
                // !== compares references, so an equal string held in a different object still
                // counts as a new term. A null query that differs from searchTerm throws at
                // query?.length!!.
                if (((target)as NewspaperArticleSearchActivity).searchTerm !== query) {
                    if (((target)as NewspaperArticleSearchActivity).searchTerm !== query && query?.length!! > 2) {
                        ((target)as NewspaperArticleSearchActivity).searchTerm = query
                        if (!((target)as NewspaperArticleSearchActivity).refreshLayout.c) {
                            ((target)as NewspaperArticleSearchActivity).refreshLayout.setRefreshing(true)
                        }
                        ((target)as NewspaperArticleSearchActivity).fetchPage(0)

                        val view = ((target)as NewspaperArticleSearchActivity).currentFocus
                        if (view != null) {
                            (((target)as NewspaperArticleSearchActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                .hideSoftInputFromWindow(view.windowToken, 0)
                        }
                    } else {
                        Toast.makeText( ((target)as NewspaperArticleSearchActivity).context, ((target)as NewspaperArticleSearchActivity).getString(R.string.message_invalid_search), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        // Returning false lets SearchView also run its default submit handling.
        return false
    }

    override fun onQueryTextChange(query: String?): Boolean {
        when(kind){
            6->{
                // Only an empty query with publicationType above 0 resets the screen; a null query
                // does nothing.
                if (query != null && query.length == 0 && ((target)as SearchActivity).publicationType > 0) {
                    ((target)as SearchActivity).contentContainer?.visibility = View.VISIBLE

                    ((target)as SearchActivity).refreshLayout?.visibility = View.GONE

                    ((target)as SearchActivity).emptyHolder?.visibility = View.GONE

                    ((target)as SearchActivity).results.clear()
                    ((target)as SearchActivity).adapter?.notifyDataSetChanged()
                }
            }
            else->{
                // query must be non-null here, or !! throws.
                if (query!!.isEmpty()) {
                    ((target)as NewspaperArticleSearchActivity).resultsView.visibility = View.GONE
                    ((target)as NewspaperArticleSearchActivity).results.clear()
                    ((target)as NewspaperArticleSearchActivity).adapter.notifyDataSetChanged()
                } else {
                    // The query matches only when every character lies outside this set. Any one
                    // listed character triggers the warning, but the query is neither changed nor
                    // blocked.
                    val pattern: Pattern = Pattern.compile( "^[^\\^~`!@#$%^*_+\\[\\]{}\\\\:;?|><=]+$",)
                    if (!pattern.matcher(query).matches()) {
                        val foregroundColorSpan = ForegroundColorSpan(
                            Q.e_2.getColor(
                                ((target)as NewspaperArticleSearchActivity).context,
                                R.color.my_white
                            )
                        )
                        val spannableStringBuilder = SpannableStringBuilder( "input tidak valid",)
                        // 17 is the length of "input tidak valid", so the white colour covers the
                        // whole message.
                        spannableStringBuilder.setSpan(foregroundColorSpan, 0, 17, 0)
                        Toast.makeText( ((target)as NewspaperArticleSearchActivity).context, spannableStringBuilder, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        return false
    }

    /**
     * target must be a Callable, and its result is emitted as the success value.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        try {
            @Suppress("UNCHECKED_CAST")
            emitter.onSuccess((((target)as Callable<Any>)).call())
        } catch (e: U0.e_2){
            // Only U0.e_2 goes to tryOnError, which does not throw once the observer is disposed.
            // Any other exception from call() propagates out of subscribe.
            emitter.tryOnError(e)
        }
    }


    private fun handleFailure(e:Exception){

    }

    private fun reportError(e: Exception) {

    }

    private fun handleStatus(msg: String?,isConnection:Boolean){

    }

    private fun handleResult(msg: String?,isConnection:Boolean){

    }
}

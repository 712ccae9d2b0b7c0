/*
 * Bundles navigation, search, login, refresh and image-load callbacks into one listener whose
 * behaviour is chosen by kind. Each branch casts target to the screen or view holder it expects,
 * so kind and target must match: 7 and 8 pair with the registration and login screens, 14, 16 and
 * 18 with library screens, 15, 17 and 19 with list view holders, 21 with the newspaper detail
 * activity, and 6 with SearchActivity. In most methods an unmatched kind falls to an else branch
 * that assumes yet another class, so a mismatched pair fails with ClassCastException only when the
 * callback fires. Navigation selection ignores kind and always needs a NewspaperDetailNavActivity.
 */
package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import app.core3.AppUtils
import app.core3.LoginCallback
import app.library.ItemViewHolder
import app.library.NewspaperViewHolder
import app.library.SubscriptionItemViewHolder
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import auth.events.ForgotPasswordEvent
import auth.events.LoginGoogleEvent
import com.bravemex.android.R
import com.bravemex.android.SearchActivity
import com.bravemex.android.revamp.ui.account.FillDataRegisterActivity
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
import com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
import com.squareup.picasso.Callback
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus

/**
 * 通用回调实现：按 [kind] 分派到 [target] 对应的处理分支
 */
class ViewDispatcher(@JvmField val kind:Int) : OnItemSelectedListener,
    SearchView.OnQueryTextListener, LoginCallback,
    OnRefreshListener, Callback{

    /**
     * Stores target after the primary constructor has set kind; built through the primary
     * constructor alone, target stays null until assigned, and any callback that casts it then
     * throws.
     */
    constructor(
        target: Any?,
        kind: Int
    ):this(kind){
        this.target=target
    }

    /**
     * A plain field, so Java callers can set or swap the receiver after construction; its runtime
     * class must match what kind's branches cast it to.
     */
    @JvmField
    var target:Any?=null

    /**
     * Each menu item creates its fragment the first time it is picked and caches it on the
     * activity, so returning to a tab reuses that same instance. True marks the item as selected;
     * an unknown id returns false and leaves the selection as it was.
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

    /**
     * Kind 7 and the default branch both open the app loader on a connection problem and otherwise
     * toast a non-empty message; kind 7 passes the activity itself, the default passes its
     * context. Without a connection problem, a null or empty msg shows nothing.
     */
    override fun showError(msg: String?, isConnection: Boolean) {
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
            // msg is posted as an empty message.
            8->{
                (((target)as NewLoginActivity)).loginExecuted=false
                ((target)as NewLoginActivity).resetExecuted=false
                val event = LoginGoogleEvent(isConnection, msg ?: "")
                EventBus.getDefault().post(event)
            }
            else->{
                 if (isConnection) {
                    AppUtils.openAppLoader(((target)as FillDataRegisterActivity).context)
                } else {
                    if (msg!=null&&msg!="") {
                        AppUtils.showToastMessage(msg)
                    }
                }
            }
        }
    }

    override fun showForgetResult(msg: String?, isConnection: Boolean) {
           // Only kind 8 reacts; kind 7 and every other kind ignore the result.
           when(kind){
               7->{
               }
               // Same reset as showError kind 8, but it posts a ForgotPasswordEvent; a null msg
               // posts an empty message.
               8->{
                   (((target)as NewLoginActivity)).loginExecuted=false
                   ((target)as NewLoginActivity).resetExecuted=false
                   val event = ForgotPasswordEvent(isConnection, msg ?: "")
                   EventBus.getDefault().post(event)
               }
               else->{
               }
           }
    }

    /**
     * On a failed image load the matching holder shows the grey placeholder cover and hides its
     * badge or shade. Kinds other than 15, 17 and 19 do nothing.
     */
    override fun onError(e: Exception?) {
        when(kind){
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

    /**
     * After a successful load the container is resized to the drawable's intrinsic size and
     * anchored bottom-centre, so the frame hugs the cover; a 300×450 drawable, for example, yields
     * 300×450 layout params. Badge or shade is shown again, undoing what onError hid.
     */
    override fun onSuccess() {
          when(kind){
              15->{
                ((target)as ItemViewHolder).container.layoutParams = RelativeLayout.LayoutParams(
                    ((target)as ItemViewHolder).cover.drawable.intrinsicWidth,
                    ((target)as ItemViewHolder).cover.drawable.intrinsicHeight
                ).apply {
                    // RelativeLayout places children by rules rather than gravity; these two give
                    // the same bottom-centre placement the FrameLayout branches get from gravity.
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
              21->{
                ((target)as NewspaperDetailActivity).imageFrame.visibility = View.VISIBLE
            }
            else->{
                // Ribbon 0 hides the button and 1 to 10 each pick a drawable; any other non-zero
                // value shows the button with whatever image it already had, so ribbon 12 makes it
                // visible with its image unchanged.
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

                // The interactive label is shown only for non-replica newspapers.
                if (!((target)as NewspaperDetailFragment).newspaper.isReplica ){
                    ((target)as NewspaperDetailFragment).interactiveText.visibility = View.VISIBLE
                }else{
                    ((target)as NewspaperDetailFragment).interactiveText.visibility = View.GONE
                }
            }
        }


    }


    /**
     * On pull-to-refresh the library kinds reload through the screen's own loader. The default
     * branch drives the editorial screen directly: it switches the spinner on itself, replaces
     * apiTask with apiTaskHotspot and executes it with a URL built from MyConfig.BASE_API_URL, the
     * editorial path and newspaperId.
     */
    override fun onRefresh() {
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

    /**
     * Returns false so that SearchView still performs its default action after this listener has
     * run.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        when(kind){
            6->{
                // A new keyword of three or more characters starts a search from page 0, a new
                // keyword of one or two characters shows the invalid-search toast, and
                // resubmitting the current keyword does nothing; for example "ab" toasts while
                // "abc" searches.
                if (((target)as SearchActivity).keyword != query) {
                    if (((target)as SearchActivity).keyword != query && (query?.length ?: 0) > 2) {
                        ((target)as SearchActivity).keyword = query.toString()
                        // The spinner is switched on only if it is not already refreshing, then
                        // page 0 is fetched and the results layout is made visible.
                        if (!((target)as SearchActivity).refreshLayout!!.isRefreshing) {
                            ((target)as SearchActivity).refreshLayout!!.setRefreshing(true)
                        }
                        ((target)as SearchActivity).fetchPage(0)
                        ((target)as SearchActivity).refreshLayout?.visibility = View.VISIBLE

                        // The keyboard is closed through the focused view's window token; when
                        // nothing has focus there is no token and this step is skipped.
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
                // Same flow as kind 6 but for article search: keyword is compared with !==, which
                // tests reference identity rather than string content, and loadSearchPage(0) runs
                // without changing layout visibility.
                if (((target)as NewspaperArticleSearchActivity).keyword !== query) {
                    if (((target)as NewspaperArticleSearchActivity).keyword !== query && query?.length!! > 2) {
                        ((target)as NewspaperArticleSearchActivity).keyword = query
                        if (!((target)as NewspaperArticleSearchActivity).refreshLayout.isRefreshing) {
                            ((target)as NewspaperArticleSearchActivity).refreshLayout.setRefreshing(true)
                        }
                        ((target)as NewspaperArticleSearchActivity).loadSearchPage(0)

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

        return false
    }

    /**
     * Returning false leaves SearchView free to show its suggestions as usual.
     */
    override fun onQueryTextChange(query: String?): Boolean {
        when(kind){
            6->{
                // Clearing the field on a screen whose publicationType is above 0 returns it to
                // the content view: results and empty state are hidden, and the result list is
                // emptied with the adapter notified so stale rows disappear.
                if (query != null && query.length == 0 && ((target)as SearchActivity).publicationType > 0) {
                    ((target)as SearchActivity).contentContainer?.visibility = View.VISIBLE

                    ((target)as SearchActivity).refreshLayout?.visibility = View.GONE

                    ((target)as SearchActivity).emptyHolder?.visibility = View.GONE

                    ((target)as SearchActivity).results.clear()
                    ((target)as SearchActivity).adapter?.notifyDataSetChanged()
                }
            }
            else->{
                // An empty query hides and clears the result list; a non-empty one is only
                // validated here and does not start a search.
                if (query!!.isEmpty()) {
                    ((target)as NewspaperArticleSearchActivity).recyclerView!!.visibility = View.GONE
                    ((target)as NewspaperArticleSearchActivity).searchResults.clear()
                    ((target)as NewspaperArticleSearchActivity).adapter!!.notifyDataSetChanged()
                } else {
                    // The pattern matches only when every character lies outside the bracketed
                    // set, so "news today" passes while "news@today" fails because of the '@'.
                    val pattern: Pattern = Pattern.compile( "^[^\\^~`!@#$%^*_+\\[\\]{}\\\\:;?|><=]+$",)
                    if (!pattern.matcher(query).matches()) {
                        val foregroundColorSpan = ForegroundColorSpan(
                            ContextCompat.getColor(
                                ((target)as NewspaperArticleSearchActivity).context,
                                R.color.my_white
                            )
                        )
                        val spannableStringBuilder = SpannableStringBuilder( "input tidak valid",)
                        // The span runs from 0 to 17, the full length of the 17-character message,
                        // so the whole toast text is coloured with my_white.
                        spannableStringBuilder.setSpan(foregroundColorSpan, 0, 17, 0)
                        Toast.makeText( ((target)as NewspaperArticleSearchActivity).context, spannableStringBuilder, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        return false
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

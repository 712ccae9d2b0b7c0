/*
 * Handles the newspaper detail API response. It parses the first element of the returned JSON
 * array into the activity's newspaper and sets up navigation. The first time, it also records a
 * random request id and sends a metadata request. For logged-in members it then starts a bookmark
 * list request handled by DetailNavApiListener. Errors are ignored.
 */
package app.newspaper.listener

import android.view.View
import app.core.Utils2
import rx.RxUtils
import com.bravemex.android.R
import com.bravemex.android.newspaper.NewspaperDetailNavActivity
import com.bravemex.model.newspaper.Newspaper
import com.bravemex.net.ApiTask
import com.bravemex.net.MyJson
import com.bravemex.util.MyConfig
import com.bravemex.util.MyMember
import java.util.UUID

class NewspaperDetailApiCallback(private val activity: NewspaperDetailNavActivity) : ApiTask.ApiTaskInterface {

    override fun onMyApiError(tag: String, r: String) {}

    override fun onMyApiResult(tag: String, r: String) {
        // The loader is hidden before parsing, so it also disappears when the array is empty or
        // its first element is null.
        activity.loader.visibility = View.GONE

        val arr = MyJson.getJSONArray(r)
        if (arr != null && arr.length() > 0) {
            val o = MyJson.getJSONObject(arr, 0)
            if (o != null) {
                activity.newspaper = Newspaper.parseJson(o)
                // The bottom navigation is built only on the first response that parses.
                if (activity.bottomNav == null) activity.setupBottomNav()
                if (activity.newspaper == null) activity.finish()
                // Reusing a non-empty requestId keeps the metadata request to one per activity.
                if (activity.requestId.isEmpty() && activity.newspaper != null) {
                    val requestId = UUID.randomUUID().toString()
                    activity.requestId = requestId
                    val clientId = activity.newspaper.publisher.id.toInt()
                    val newspaperId = activity.newspaper.id.toInt()
                    RxUtils.observeOnMain(activity.metadataRepository.requestNewspaper(newspaperId, clientId, requestId)).subscribe()
                }

                activity.bottomNav.selectedItemId = R.id.action_item1

                val apiTaskNav = ApiTask(DetailNavApiListener(activity), "do_load_bookmark_newspaper")
                if (MyMember.isLoggedIn()) {
                    val builder = StringBuilder().append(MyConfig.BASE_API_URL)
                        .append("/newspaper/list-bookmark-newspaper/")
                    // The URL is the base URL plus the list path, the publisher id and "/0/48".
                    apiTaskNav.execute(Utils2.appendLongAndString(activity.newspaper.publisher.id, "/0/48", builder))
                }
            }
        }
    }
}

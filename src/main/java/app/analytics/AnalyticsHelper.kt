package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Firebase Analytics for one context: the select-content event the catalogue screens log when an
 * edition is opened.
 */
class AnalyticsHelper private constructor(@JvmField val analytics: FirebaseAnalytics) {

    fun logSelectContent(params: Bundle) {
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
    }

    companion object {
        @JvmStatic
        fun create(context: Context?): AnalyticsHelper = AnalyticsHelper(FirebaseAnalytics.getInstance(context!!))

        /** The item, its kind ("Zine", "Newspaper", "book") and the screen it was picked on. */
        @JvmStatic
        fun contentBundle(item_id: String, item_name: String?, content_type: String, screen_name: String): Bundle =
            Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, item_id)
                putString(FirebaseAnalytics.Param.ITEM_NAME, item_name)
                putString(FirebaseAnalytics.Param.CONTENT_TYPE, content_type)
                putString(FirebaseAnalytics.Param.SCREEN_NAME, screen_name)
            }
    }
}

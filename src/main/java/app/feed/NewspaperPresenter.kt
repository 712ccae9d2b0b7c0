/*
 * Supplies newspaper data to the feed. Service calls get the inherited schedulers and are
 * converted to Resource singles. A companion helper builds date headers for separators between
 * newspapers.
 */
package app.feed

import rx.RxUtils
import android.content.res.Resources
import api.newspaper.NewspaperService
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Newspaper
import io.reactivex.Single
import app.util2.Resource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class NewspaperPresenter @Inject constructor(val newspaperService: NewspaperService,
                                             private val resources: Resources
) : RxUtils(0) {

    companion object {
        /**
         * Returns a header for newspaper1 when the previous item is null or formats to a different
         * Indonesian-locale date; otherwise, and whenever newspaper1 is null, it returns null.
         * pubDate is in seconds, so 1700 becomes Date(1700000) milliseconds.
         */
        fun createDateHeader(presenter: NewspaperPresenter, newspaper: Newspaper?, newspaper1: Newspaper?) : Newspaper? {
            val dateFormat = SimpleDateFormat("d MMMM, yyyy", Locale("id", "ID"))
            var header: Newspaper? = null
            if (newspaper1 != null) {
                if (newspaper == null) {
                    header = Newspaper.Header(dateFormat.format(Date(newspaper1.pubDate * 1000)))
                } else {
                    val date1 = Date(newspaper.pubDate * 1000)
                    val date2 = Date(newspaper1.pubDate * 1000)
                    val date1Formatted = dateFormat.format(date1)
                    val date2Formatted = dateFormat.format(date2)
                    if (date1Formatted != date2Formatted) header = Newspaper.Header(date2Formatted)
                }
            }
            return header
        }
    }

    fun getCategory(): Single<Resource<*>> {

        return newspaperService.getCategory()
                .applySchedulers()
                .asResource()
    }

    fun getHomeNewspapers(): Single<Resource<*>> {
        // The request size comes from an integer resource, so it can differ by device
        // configuration.
        val size = resources.getInteger(R.integer.item_size_horizontal)
        return newspaperService.getLatest(size)
                .applySchedulers()
                .asResource()
    }


}

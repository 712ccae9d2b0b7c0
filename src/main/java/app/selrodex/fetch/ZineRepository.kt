/*
 * Supplies the zine screens with data from ZineApi. The two home lists arrive as single Resource
 * results whose size comes from an integer resource. The favourite, subscribed and new-article
 * lists are paged Flowables built with Pager, each given a DeferredFactory made from this
 * repository and an index. Every emitted PagingData is mapped to insert header items: month
 * headers between zines through buildMonthHeader, and edition headers between articles.
 * ZinePagingSource turns any (start page, limit) API call into numbered pages of PAGE_SIZE items.
 */
package app.selrodex.fetch

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.rxjava2.flowable
import kotlinx.coroutines.rx2.await
import android.content.res.Resources
import rx.RxUtils
import app.util2.Resource
import app.selrodex.api.ZineApi
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Zine
import com.bravemex.android.revamp.entity.ZineArticle
import io.reactivex.Flowable
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Resources is used only to read how many items the home lists request.
 */
class ZineRepository @Inject constructor(
    private val resources: Resources,
    val zineApi: ZineApi
) : RxUtils(0) {

    fun getHomeZines(): Single<Resource<*>> {
        // The item_size_horizontal integer resource sets how many zines the home row asks the API
        // for.
        val page = resources.getInteger(R.integer.item_size_horizontal)
        // The API Single is passed through RxUtils.toResultResource, and its Resource result is
        // returned unchanged.
        val zineSingle = RxUtils.toResultResource(zineApi.fetchLatestZines(page))
        return zineSingle
    }

    fun getHomeZineTimeline(): Single<Resource<*>> {
        val page = resources.getInteger(R.integer.item_size_horizontal)
        val timelineSingle = RxUtils.toResultResource(zineApi.fetchHomeTimeline(page))
        return timelineSingle
    }

    fun getFavouriteZinesPagingData(): Flowable<PagingData<Zine>> {
        // Uses the same pipeline as the subscribed list, but with different PagingConfig arguments and
        // factory index 2.
        val zineFuture: Flowable<PagingData<Zine>> = Pager(
                PagingConfig(pageSize = 48, prefetchDistance = 10, enablePlaceholders = false, initialLoadSize = 60),
                pagingSourceFactory = DeferredFactory(this, 2) as () -> PagingSource<Int, Zine>
        ).flowable
        // With FULLY_COMPLETE, a leading or trailing separator is added only once that end of the
        // list has been fully loaded. A null after marks the end and yields no header, so headers
        // only ever come before a zine.
        val zineFlowable = zineFuture
            .map { pagingData ->
                pagingData.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { before: Zine?, after: Zine? ->
                    buildMonthHeader(before, after)
                }
            }
        return zineFlowable
    }

    fun getNewZineArticlesPagingData(): Flowable<PagingData<ZineArticle>> {
        // Placeholders are on here, so the list may hold null slots for items not yet loaded.
        val articleFuture: Flowable<PagingData<ZineArticle>> = Pager(
                PagingConfig(pageSize = 48, prefetchDistance = 10, enablePlaceholders = true, initialLoadSize = 56),
                pagingSourceFactory = DeferredFactory(this, 0) as () -> PagingSource<Int, ZineArticle>
        ).flowable
        val articleFlowable = articleFuture
            .map { pagingData ->
                // a header is inserted wherever the edition changes
                pagingData.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { before: ZineArticle?, after: ZineArticle? ->
                    if (after != null && before?.editionTxt != after.editionTxt)
                        // The header copies the publisher and edition text of the first article of
                        // the new edition. At the list's start before is null, so the first
                        // article gets a header unless its editionTxt is also null.
                        ZineArticle.asHeader(after?.publisher?.name, after?.publisher, after?.editionTxt, after?.imageUrlTiny)
                    else null
                }
            }
        return articleFlowable
    }

    fun getSubScribedZinesPagingData(): Flowable<PagingData<Zine>> {
        // This is the article list's config, but with factory index 1 and month headers instead of
        // edition headers.
        val subFuture: Flowable<PagingData<Zine>> = Pager(
                PagingConfig(pageSize = 48, prefetchDistance = 10, enablePlaceholders = true, initialLoadSize = 56),
                pagingSourceFactory = DeferredFactory(this, 1) as () -> PagingSource<Int, Zine>
        ).flowable
        val subFlowable = subFuture
            .map { pagingData ->
                pagingData.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { before: Zine?, after: Zine? ->
                    buildMonthHeader(before, after)
                }
            }
        return subFlowable
    }

    /** The pages of one category's timeline. */
    fun createPagingSource(categoryId: Int): PagingSource<Int, Zine> =
        ZinePagingSource { start, limit -> zineApi.fetchCategoryTimeline(categoryId, start, limit) }

    /** Month headers between the timeline's zines, as in the other zine lists. */
    fun mapPagingData(pagingData: PagingData<Zine>): PagingData<Zine> =
        pagingData.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { before: Zine?, after: Zine? ->
            buildMonthHeader(before, after)
        }

    /** Pages of a zine list call taking (start page, limit); a short page is the last one. */
    class ZinePagingSource<T : Any>(private val fetch: (Int, Int) -> Single<List<T>>) : PagingSource<Int, T>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
            // A null key means the initial load or a refresh, because getRefreshKey returns null,
            // so both start at page 0.
            val page = params.key ?: 0
            return try {
                // The limit is always PAGE_SIZE, whatever loadSize the Pager asks for, and the Rx
                // Single is awaited inside this suspend call.
                val items = fetch(page, PAGE_SIZE).await()
                // Keys are page indexes, not item offsets. Page 0 has no previous key. A full page
                // of 48 items from page 3 gives keys 2 and 4, while 30 items marks the end with a
                // null nextKey. When the total is an exact multiple of 48, one more empty request
                // is needed to end the list.
                LoadResult.Page(items, if (page == 0) null else page - 1, if (items.size < PAGE_SIZE) null else page + 1)
            } catch (e: Exception) {
                // Any exception from the request or the await becomes a load error result that
                // Paging reports through its load state.
                LoadResult.Error(e)
            }
        }

        /**
         * Without a refresh key, invalidation reloads from page 0 rather than near the last viewed
         * position.
         */
        override fun getRefreshKey(state: PagingState<Int, T>): Int? = null
    }

    companion object {
        /** Every zine list asks the server for 48 items a page. */
        const val PAGE_SIZE = 48

        // returns a month header when the publication month changes between two zines
        fun ZineRepository.buildMonthHeader(t1: Zine?, t2: Zine?): Zine?

                = t2?.let {
            // Month names come out in Indonesian. Only month and year are printed, so two zines
            // from the same month give equal strings.
            val format = SimpleDateFormat("MMMM, yyyy", Locale("id", "ID"))
            // pubDate is in seconds and is scaled to milliseconds. When there is no previous zine,
            // epoch zero is used, so the first zine gets a header unless it falls in that same
            // month.
            val dateLast = Date(t1?.pubDate?.times(1000L) ?: 0L)
            val dateThis = Date(t2.pubDate.times(1000L))

            val stringLast = format.format(dateLast)
            val stringThis = format.format(dateThis)

            // Comparing the formatted text catches a change of month or of year. The header is
            // titled with the later zine's month.
            if (stringLast != stringThis) Zine.asHeader(stringThis)
            else null
        }

    }

}

/*
 * Library 701 is enlarged in store before sign-in. The loader is then called repeatedly, each call
 * keyed by the previous page's nextKey, until nextKey is null.
 */
package app.pagination.loader

import androidx.paging.PagingSource
import com.bravemex.android.MyApplication
import com.bravemex.android.StandInTest
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** A library's allotments are paged from the server: every collection is on one of the pages. */
class SearchPageLoaderTest : StandInTest() {

    @Test
    fun pagesListEveryCollectionOfALargeLibrary() {
        // Library 701 holds 3 collections in the seed; 17 more copies of edition 501 make 20.
        val collections = store.find("libraries", 701).getAsJsonArray("collections")
        // Seventeen extra collections, ids 901 to 917, are added before sign-in so the server
        // lists them with the seeded three.
        for (i in 1..17) {
            collections.add(JsonObject().apply {
                addProperty("collection_id", 900 + i)
                addProperty("publication_type", "book")
                addProperty("edition_id", 501)
                addProperty("stock", 1)
            })
        }
        signIn(store, 1003, null)
        val loader = SearchPageLoader(MyApplication.coreComponent.perpustakaanRepository(), "", 701) { it }
        val ids = mutableListOf<Int>()
        var key: Int? = null
        do {
            val page = runBlocking { loader.load(PagingSource.LoadParams.Refresh(key, 48, false)) } as PagingSource.LoadResult.Page
            ids += page.data.map { (it as AlvinorAllocation).id }
            key = page.nextKey
        } while (key != null)
        // The seeded 801 to 803 come first, then 901 to 917 in insertion order. Comparing the
        // whole list rules out duplicates and gaps across page boundaries.
        assertEquals(listOf(801, 802, 803) + (901..917), ids)
    }
}

/*
 * startServer starts a fresh StandInServer for each test and sets reader.api.url to its base URL
 * before provideRetrofit is called. It then builds the repository from ApiModule's Gson, converter
 * and zine service. stopServer clears the property and stops the server.
 */
package app.pagination.loader

import androidx.paging.PagingSource
import app.selrodex.fetch.ZineRepository
import com.bravemex.android.revamp.di.module.ApiModule
import com.bravemex.android.revamp.entity.Zine
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer

/** A zine list is paged from the server: page keys count from 0 and an empty page ends the list. */
@RunWith(RobolectricTestRunner::class)
class ZineTypePageLoaderTest {
    private lateinit var server: StandInServer
    private lateinit var repository: ZineRepository

    @Before
    fun startServer() {
        server = StandInServer().start(0)
        StandInServer.trustStandIn()
        System.setProperty("reader.api.url", server.baseUrl())
        val retrofit = ApiModule.provideRetrofit(OkHttpClient(), ApiModule.provideGsonConverter(ApiModule.provideGson()))
        val resources = RuntimeEnvironment.getApplication().resources
        repository = ZineRepository(resources, ApiModule.provideZineService(retrofit))
    }

    @After
    fun stopServer() {
        // Clearing the property keeps later tests from picking up this server's address.
        System.clearProperty("reader.api.url")
        server.stop()
    }

    /**
     * Every call builds a new category loader and runs a Refresh with the given key and a load
     * hint of 48.
     */
    private fun load(categoryId: Int, key: Int?) = runBlocking {
        ZineTypePageLoader(repository, ZineListType.CATEGORY, categoryId)
            .load(PagingSource.LoadParams.Refresh(key, 48, false))
    }

    @Test
    fun pagesOfACategoryEndWithAnEmptyPage() {
        val first = load(22, null) as PagingSource.LoadResult.Page
        // Category 22 returns four zines in the server's order, not sorted by id. The first page,
        // loaded with a null key, has no previous key and points on to key 1.
        assertEquals(listOf(403L, 402L, 404L, 401L), first.data.map { (it as Zine).id })
        assertNull(first.prevKey)
        assertEquals(1, first.nextKey)

        // Page 1 comes back empty, which ends the list: nextKey is null, and prevKey 0 points back
        // to the first page.
        val second = load(22, 1) as PagingSource.LoadResult.Page
        assertTrue(second.data.isEmpty())
        assertEquals(0, second.prevKey)
        assertNull(second.nextKey)
    }

    @Test
    fun aFailedRequestIsAnErrorPage() {
        // A request for category 99 fails, and the loader returns an Error result rather than
        // throwing.
        assertTrue(load(99, null) is PagingSource.LoadResult.Error)
    }
}

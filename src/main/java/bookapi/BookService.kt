/*
 * Retrofit declarations for the book catalogue. Each @Path argument replaces its placeholder in
 * the URL, and each @Query argument is appended to the query string. Every call returns a Single
 * that emits the parsed ApiResponse once. getBooks is overloaded: one version pages by category
 * entirely through the path, and the other reads a publisher's banner group through query
 * parameters.
 */
package bookapi

import api.ApiResponse
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.model.CategoryDataResponse
import com.bravemex.android.revamp.entity.Publisher
import com.bravemex.android.revamp.entity.book.Book
import com.bravemex.android.revamp.entity.book.BookAuthor
import com.bravemex.android.revamp.entity.book.BookBanner
import com.bravemex.android.revamp.entity.book.BookPublisherBannerTab
import com.bravemex.android.revamp.entity.book.BookPublisher
import com.bravemex.android.revamp.entity.book.BookGroupPublisher
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BookService {

    /**
     * The limit is a path segment, so getHomeBooks(10) requests /book/home/10.
     */
    @GET("/book/home/{limit}")
    fun getHomeBooks(@Path("limit") limit: Int): Single<ApiResponse<List<Book>>>

    /**
     * All three values go into the path, so category 5 with limit 48 and offset 96 becomes
     * /book/data/5/48/96.
     */
    @GET("/book/data/{category_id}/{limit}/{offset}")
    fun getBooks(@Path("category_id") categoryId: Long, @Path("limit") limit: Int, @Path("offset") offset: Int): Single<ApiResponse<List<Book>>>

    /** The books of a publisher's banner group. */
    @GET("/book/group/{client_id}")
    fun getBooks(
        @Path("client_id") clientId: Int,
        @Query("group_id") groupId: Int,
        @Query("banner_id") bannerId: Int,
        @Query("group_type") groupType: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<ApiResponse<BookGroupPublisher>>

    @GET("/book-v2/select/{id}")
    fun getBook(@Path("id") id: Int): Single<ApiResponse<Book>>

    /**
     * The id, limit and offset are all path segments, in that order.
     */
    @GET("/book-v2/similar/{id}/{limit}/{offset}")
    fun getSimilarBooks(@Path("id") id: Int, @Path("limit") limit: Int, @Path("offset") offset: Int): Single<ApiResponse<List<Book>>>

    /**
     * Publishers are paged by limit and offset, both in the path.
     */
    @GET("/book/publisher/{limit}/{offset}")
    fun getPublishers(@Path("limit") limit: Int, @Path("offset") offset: Int): Single<ApiResponse<List<BookPublisher>>>

    /**
     * Takes a Long id, the same id type as the publisher banner and tab calls.
     */
    @GET("/book/publisher-detail/{id}")
    fun getPublisherDetails(@Path("id") id: Long): Single<ApiResponse<BookPublisher>>

    /** The banners at the top of a publisher's home. */
    @GET("/book/publisher-banner/{publisher_id}")
    fun getPublisherBanners(@Path("publisher_id") publisherId: Long): Single<ApiResponse<List<BookBanner>>>

    /** A publisher's home tabs, each a group with its first books. */
    @GET("/book/publisher-tab/{publisher_id}")
    fun getPublisherTabs(@Path("publisher_id") publisherId: Long): Single<ApiResponse<List<BookPublisherBannerTab>>>

    /**
     * Authors are paged by limit and offset, both in the path.
     */
    @GET("/book/author/{limit}/{offset}")
    fun getAuthors(@Path("limit") limit: Int, @Path("offset") offset: Int): Single<ApiResponse<List<BookAuthor>>>

    /**
     * The publisher id goes in the path and the parent id goes in the query, so (3, 0) becomes
     * /book/categories/3?parent_id=0.
     */
    @GET("/book/categories/{publisher_id}")
    fun getCategories(@Path("publisher_id") publisherId: Long, @Query("parent_id") parentId: Long): Single<ApiResponse<CategoryDataResponse>>

    @GET("/book/search")
    fun searchBooks(
        @Query("keyword") keyword: String?,
        @Query("group_id") groupId: Int?,
        @Query("group_type") groupType: Int?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): Single<ApiResponse<List<Book>>>
}

package app.service

import app.pdf.bookmark.PdfBookmarkHolder
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BookmarkService {

    /** The member's page bookmarks of one edition (PDF reader): mediaType is book or zine. */
    @GET("/bookmark/{media_type}/{id}")
    fun fetchBookmarks(@Path("media_type") mediaType: String, @Path("id") id: Long): Single<PdfBookmarkHolder>

    /** A page bookmark added to one edition (1-based page, as fetchBookmarks reads it). */
    @FormUrlEncoded
    @POST("/{media_type}/bookmark-new")
    fun addBookmark(@Path("media_type") mediaType: String, @Field("id") id: Long, @Field("page") page: Int): Completable

    /** A page bookmark taken off one edition. */
    @FormUrlEncoded
    @POST("/{media_type}/bookmark-remove")
    fun removeBookmark(@Path("media_type") mediaType: String, @Field("id") id: Long, @Field("page") page: Int): Completable
}

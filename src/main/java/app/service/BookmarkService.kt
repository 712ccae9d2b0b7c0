package app.service

import app.pdf.bookmark.PdfBookmarkHolder
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface BookmarkService {

    /** The member's page bookmarks of one edition (PDF reader): mediaType is book or zine. */
    @GET("/bookmark/{media_type}/{id}")
    fun fetchBookmarks(@Path("media_type") mediaType: String, @Path("id") id: Long): Single<PdfBookmarkHolder>
}

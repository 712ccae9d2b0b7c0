package app.service

import api.ApiResponse
import com.bravemex.android.revamp.entity.book.BookmarkArticle
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface BookmarkService {

    /** The bookmarks of one edition: mediaType is book, zine, newspaper or yearbook. */
    @GET("/bookmark/{media_type}/{id}")
    fun fetchBookmarks(@Path("media_type") mediaType: String, @Path("id") id: Long): Single<ApiResponse<List<BookmarkArticle>>>
}

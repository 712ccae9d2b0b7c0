/*
 * Retrofit endpoint declarations for fetching hotspot data, each returning an RxJava Single that
 * emits one parsed response. The int argument fills the path placeholder of its URL.
 */
package hotspot;

import api.ApiResponse;

import com.bravemex.android.revamp.entity.BookYearArticle;
import com.bravemex.android.revamp.entity.NewHotspot;
import com.bravemex.android.revamp.entity.ZineHotspotArticle;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface HotspotApi {
    @GET("/zine-v2/all-hotspot/{id}")
    Single<ApiResponse<List<NewHotspot>>> getZineHotspots(
            @Path("id") int id
    );

    @GET("/newspaper-v2/all-hotspot/{id}")
    Single<ApiResponse<List<NewHotspot>>> getNewspaperHotspots(
            @Path("id") int id
    );

    @GET("/yearbook/all-hotspot/{id}")
    Single<ApiResponse<List<NewHotspot>>> getYearbookHotspots(
            @Path("id") int id
    );

    /**
     * Unlike the other edition-level calls, this one emits the bare list with no ApiResponse
     * wrapper, so its result is read without unwrapping.
     */
    @GET("/book-v2/all-hotspot/{id}")
    Single<List<NewHotspot>> getBookHotspots(
            @Path("id") int id
    );

    @GET("/yearbook/article-hotspot/{articleId}")
    Single<ApiResponse<BookYearArticle>> getYearbookArticleHotspot(
            @Path("articleId") int articleId
    );

    @GET("/zine/article-hotspot/{articleId}")
    Single<ApiResponse<List<ZineHotspotArticle>>> getZineArticleHotspots(
            @Path("articleId") int articleId
    );
}

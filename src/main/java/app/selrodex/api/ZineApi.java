/*
 * Retrofit declarations for the zine endpoints; each call returns an RxJava Single that emits one
 * parsed reply or an error. Every path starts with a slash, so Retrofit resolves it against the
 * host root of the base URL and drops any path the base URL has.
 */
package app.selrodex.api;

import api.ApiResponse;

import com.bravemex.android.revamp.entity.Category;
import com.bravemex.android.revamp.entity.Zine;
import com.bravemex.android.revamp.entity.ZineArticle;
import com.bravemex.android.revamp.model.ZineHomeTimelineResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ZineApi {

    @GET("/zine/remove-free-subscription/{clientId}")
    Single<ApiResponse<Object>> removeFreeSubscription(@Path("clientId") long clientId);

    @GET("/zine/data/0/{limit}")
    Single<List<Zine>> fetchLatestZines(@Path("limit") int limit);

    /**
     * Retrofit fills path segments by name, so the URL holds limit then start, even though the
     * Java parameters list start first.
     */
    @GET("/zine/timeline/0/{limit}/{start}/fav")
    Single<List<Zine>> fetchFavouriteTimeline(@Path("start") int start, @Path("limit") int limit);

    @GET("/zine/timeline/{categoryId}/{limit}/{start}")
    Single<List<Zine>> fetchCategoryTimeline(@Path("categoryId") int categoryId, @Path("start") int start, @Path("limit") int limit);

    /**
     * Here start comes before limit in the URL, the reverse of the timeline endpoints.
     */
    @GET("/zine/subscribed/{start}/{limit}")
    Single<List<Zine>> fetchSubscribedZines(@Path("start") int start, @Path("limit") int limit);

    /**
     * A single id still comes back as a list.
     */
    @GET("/zine/select/{id}")
    Single<List<Zine>> fetchZine(@Path("id") long id);

    @GET("/zine/home/0/{limit}")
    Single<ApiResponse<List<ZineHomeTimelineResponse>>> fetchHomeTimeline(@Path("limit") int limit);

    @GET("/zine/categories")
    Single<List<Category>> getCategories();

    @GET("/zine/by-publisher/{publisherId}/{limit}/0/{zineId}")
    Single<List<Zine>> fetchZinesByPublisher(@Path("publisherId") long publisherId, @Path("limit") int limit, @Path("zineId") long zineId);

    @GET("/zine/similar/{publisherId}/{limit}/0")
    Single<List<Zine>> fetchSimilarZines(@Path("publisherId") long publisherId, @Path("limit") int limit);

    @GET("/zine/favourite-articles/{start}/{limit}")
    Single<List<ZineArticle>> fetchFavouriteArticles(@Path("start") int start, @Path("limit") int limit);

    /**
     * The id travels as a form-encoded body field, not in the path as in removeFreeSubscription.
     */
    @FormUrlEncoded
    @POST("/zine/free-subscription")
    Single<ApiResponse<Object>> addFreeSubscription(@Field("id") long id);
}

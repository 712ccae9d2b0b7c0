/*
 * Declares the Retrofit endpoints for newspaper categories, paged newspaper lists, selection by
 * id, and adding or removing a free subscription. Retrofit builds the implementation, and each
 * call returns an RxJava Single that emits one parsed result or an error once it is subscribed.
 * The paged lists take their offset and limit as path segments, and the free subscription add is
 * the only POST.
 */
package api.newspaper;

import com.bravemex.android.revamp.entity.Category;
import com.bravemex.android.revamp.entity.Newspaper;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import subscription2.SubscriptionResult;

/**
 * Retrofit service interface for newspaper-related API endpoints.
 */
public interface NewspaperService {

    @GET("/newspaper/categories")
    Single<List<Category>> getCategory();

    @GET("/newspaper/data/0/0/{limit}")
    Single<List<Newspaper>> getLatest(@Path("limit") int limit);

    /**
     * Retrofit places the date string into its path segment as given, so its format must match
     * what the server expects.
     */
    @GET("/newspaper/by-date/{catId}/{date}/{offset}/{limit}")
    Single<List<Newspaper>> getByDate(
            @Path("catId") int catId,
            @Path("date") String date,
            @Path("offset") int offset,
            @Path("limit") int limit);

    @GET("/newspaper/remove-free-subscription/{id}")
    Single<SubscriptionResult> removeFreeSubscription(@Path("id") long idNewspaper);

    @GET("/newspaper/subscribed/{offset}/{limit}")
    Single<List<Newspaper>> getSubscribed(
            @Path("offset") int offset,
            @Path("limit") int limit);

    @GET("/newspaper/favourite/{offset}/{limit}")
    Single<List<Newspaper>> getFavourite(
            @Path("offset") int offset,
            @Path("limit") int limit);

    @GET("/newspaper/timeline/{catId}/{offset}/{limit}")
    Single<List<Newspaper>> getTimeline(
            @Path("catId") int catId,
            @Path("offset") int offset,
            @Path("limit") int limit);

    @GET("/newspaper/select/{id}")
    Single<List<Newspaper>> selectById(@Path("id") long idNewspaper);

    /**
     * FormUrlEncoded is required for the Field parameters; both ids travel in the POST body rather
     * than the path.
     */
    @FormUrlEncoded
    @POST("/newspaper/free-subscription")
    Single<SubscriptionResult> addFreeSubscription(
            @Field("id") long id,
            @Field("id_newspaper") long idNewspaper);
}

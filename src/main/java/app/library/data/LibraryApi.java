/*
 * Retrofit description of the library endpoints. Each method returns a Single that emits one
 * parsed response or an error. Path placeholders are filled from the annotated arguments, and
 * Query values are added to the URL as query parameters.
 */
package app.library.data;

import api.ApiResponse;

import app.library.request.LibraryRequest;

import com.bravemex.android.revamp.entity.Library;
import com.bravemex.android.revamp.entity.Publisher;
import com.bravemex.android.revamp.entity.PublisherYear;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LibraryApi {

  /**
   * Both history calls send the LibraryRequest as the JSON body and take an untyped result.
   */
  @POST("/library/history-add")
  Single<Object> addHistory(@Body LibraryRequest libraryRequest);

  @POST("/library/history-delete")
  Single<Object> deleteHistory(@Body LibraryRequest libraryRequest);

  /**
   * The start and limit values are path segments, and whitelabelId goes in the query string as
   * whitelabel_id.
   */
  @GET("/library/alvinor-editions/{start}/{limit}")
  Single<ApiResponse<List<Library>>> fetchAlvinorEditions(@Path("start") int start,
                                                         @Path("limit") int limit,
                                                         @Query("whitelabel_id") String whitelabelId);

  @GET("/library/history/{offset}/{limit}")
  Single<ArrayList<Library>> fetchHistory(@Path("offset") int offset, @Path("limit") int limit);

  @GET("/library/publisher-year/{clientId}")
  Single<ArrayList<PublisherYear>> fetchPublisherYears(@Path("clientId") long clientId);

  /**
   * The Java parameter start fills the {offset} segment. For example, start 20 and limit 10 with
   * type "x" requests /library/client-by-edition/x/20/10.
   */
  @GET("/library/client-by-edition/{type}/{offset}/{limit}")
  Single<ArrayList<Publisher>> fetchPublishersByEdition(@Path("type") String type, @Path("offset") int start, @Path("limit") int limit);

  @GET("/library/client-list-library/{client-id}/{offset}/{limit}")
  Single<ArrayList<Library>> fetchClientLibraries(@Path("client-id") int clientId, @Path("offset") int offset, @Path("limit") int limit);

  /**
   * This is the same route as fetchClientLibraries with yearMonth added as a fourth path segment.
   */
  @GET("/library/client-list-library/{client-id}/{offset}/{limit}/{yearMonth}")
  Single<ArrayList<Library>> fetchClientLibrariesByMonth(@Path("client-id") int clientId, @Path("offset") int offset, @Path("limit") int limit, @Path("yearMonth") String yearMonth);

  @GET("/library/download-list/{offset}/{limit}")
  Single<ArrayList<Library>> fetchDownloadList(@Path("offset") int offset, @Path("limit") int limit);

  /**
   * Sends a POST with no body and no path arguments.
   */
  @POST("/library/edition-delete")
  Single<Object> deleteEdition();
}

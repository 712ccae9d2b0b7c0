/*
 * Declares Retrofit endpoints for distribution data, each returning an RxJava Single of an
 * ApiResponse; GETs read lists and form-encoded POSTs add or delete a distributor.
 */
package app.venture.api;

import api.ApiResponse;

import com.bravemex.android.revamp.entity.venture.VentureDistributor;
import com.bravemex.android.revamp.entity.venture.VentureSetting;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface VentureApi {
  @GET("/quadavio/distribute")
  Single<ApiResponse<List<VentureDistributor>>> getDistribution();

  /**
   * The id argument fills the path segment, e.g. 5 requests /quadavio/distribute-detail/5.
   */
  @GET("/quadavio/distribute-detail/{id}")
  Single<ApiResponse<List<VentureDistributor>>> getDistributeDetail(@Path("id") int id);

  @GET("/quadavio/receive")
  Single<ApiResponse<List<VentureSetting>>> getReceiver();

  @FormUrlEncoded
  @POST("/quadavio/add")
  Single<ApiResponse<List<VentureDistributor>>> addDistributor(@Field("email") String email, @Field("id") int id);

  /**
   * The id is sent as a long here but as an int in addDistributor.
   */
  @FormUrlEncoded
  @POST("/quadavio/delete")
  Single<ApiResponse<List<VentureDistributor>>> deleteDistributor(@Field("id") long id);
}

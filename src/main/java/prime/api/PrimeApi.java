/*
 * Retrofit interface for four GET endpoints under the prime path: member status, config, welcome
 * and splash screen. Each call sends the whitelabel id as the "whitelabel_id" query parameter.
 * Each returns an RxJava Single that emits the body wrapped in ApiNewResponse, so no request is
 * made until the Single is subscribed.
 */
package prime.api;

import api.ApiNewResponse;

import com.bravemex.android.revamp.model.PrimeConfig;
import com.bravemex.android.revamp.model.PrimeMemberStatus;
import com.bravemex.android.revamp.model.PrimeSplashScreen;
import com.bravemex.android.revamp.model.PrimeWelcome;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PrimeApi {
    @GET("/alvinor/prime/status")
    Single<ApiNewResponse<PrimeMemberStatus>> getPrimeMemberStatus(
            @Query("whitelabel_id") String whitelabelId
    );

    @GET("/alvinor/prime/config")
    Single<ApiNewResponse<PrimeConfig>> getPrimeConfig(
            @Query("whitelabel_id") String whitelabelId
    );

    @GET("/alvinor/prime/welcome")
    Single<ApiNewResponse<PrimeWelcome>> getPrimeWelcome(
            @Query("whitelabel_id") String whitelabelId
    );

    @GET("/alvinor/prime/splash-screen")
    Single<ApiNewResponse<PrimeSplashScreen>> getPrimeSplashScreen(
            @Query("whitelabel_id") String whitelabelId
    );
}

/*
 * Retrofit call that posts a URL as the form field url to check-app-link and emits one parsed
 * response or an error.
 */
package app.api;

import com.bravemex.android.revamp.model.AppLinkResponse;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppLinkService {
    @FormUrlEncoded
    @POST("check-app-link")
    Single<AppLinkResponse> checkAppLink(@Field("url") String url);
}

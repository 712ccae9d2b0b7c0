/*
 * Retrofit endpoint that puts the given version into the check-version path and returns one
 * Version as a Single.
 */
package network.api;

import com.bravemex.android.revamp.entity.Version;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface VersionApi {
    @GET("check-version/{version}")
    Single<Version> checkVersion(@Path("version") String version);
}

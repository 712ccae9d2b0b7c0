/*
 * Retrofit interface in which each method returns an RxJava Single for one HTTP call: it reads the
 * config, and it reads and posts the auto-download and auto-delete settings under /config-download
 * and /config-delete.
 */
package app.config;

import com.bravemex.android.revamp.entity.Config;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ConfigApi {
   @GET("/config")
   Single<Config> getConfig();

   @GET("/config-download")
   Single<Object> getConfigAutoDownload();

   /**
    * Reads the same path that postConfigAutoDelete posts to.
    */
   @GET("/config-delete")
   Single<Object> getConfigAutoRemoveZineAndNewspaper();

   @POST("/config-delete")
   Single<Object> postConfigAutoDelete(@Body ConfigSaveAutoDeleteRequest request);

   @POST("/config-download")
   Single<Object> postConfigAutoDownload(@Body ConfigSaveAutoDownloadRequest request);
}

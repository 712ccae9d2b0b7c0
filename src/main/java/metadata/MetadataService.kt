/*
 * Fire-and-forget read counters for books, newspapers and zines. Each method POSTs one
 * form-encoded field, data, to its own /metadata path. The caller builds and serialises the JSON
 * itself; Retrofit only URL-encodes the string. Every reply is typed as ApiResponse<Any>, so
 * callers get the status and message but no usable payload.
 */
package metadata

import api.ApiResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Read counters. Each call posts one JSON string
 * {client_id, book_id|newspaper_id|zine_id, [article_id|id_article], request_id, time}.
 */
interface MetadataService {

    /**
     * data is non-null, so the field is always present in the body.
     */
    @FormUrlEncoded
    @POST("/metadata/book")
    fun requestBook(@Field("data") data: String): Single<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("/metadata/book-detail")
    fun requestBookDetails(@Field("data") data: String): Single<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("/metadata/book-preview")
    fun requestBookPreview(@Field("data") data: String): Single<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("/metadata/newspaper")
    fun requestNewspaper(@Field("data") data: String): Single<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("/metadata/newspaper-issue")
    fun requestNewspaperIssue(@Field("data") data: String): Single<ApiResponse<Any>>

    /**
     * The access variants share the same data field as the issue and article calls; only the path
     * tells the server which count to raise.
     */
    @FormUrlEncoded
    @POST("/metadata/newspaper-access")
    fun requestNewspaperAccess(@Field("data") data: String): Single<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("/metadata/newspaper-article")
    fun requestNewspaperArticle(@Field("data") data: String): Single<ApiResponse<Any>>

    /**
     * Not the same path as newspaper-article above. The two segments are in the opposite order,
     * and each reaches a separate endpoint.
     */
    @FormUrlEncoded
    @POST("/metadata/article-newspaper")
    fun requestArticleFromNewspaper(@Field("data") data: String): Single<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("/metadata/zine")
    fun requestZine(@Field("data") data: String): Single<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("/metadata/zine-issue")
    fun requestZineIssue(@Field("data") data: String): Single<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("/metadata/zine-access")
    fun requestZineAccess(@Field("data") data: String): Single<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("/metadata/zine-article")
    fun requestZineArticle(@Field("data") data: String): Single<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("/metadata/zine-article-detail")
    fun requestZineArticleDetails(@Field("data") data: String): Single<ApiResponse<Any>>
}

/*
 * Sends metadata requests for books, newspapers and zines. Each method builds a Gson JsonObject of
 * ids, a request id and the current epoch-millisecond time, serializes it to a string and passes
 * it to the matching MetadataService call. Every returned Single gets subscribeOnIo and then
 * withRetry. The methods share no state, so they can be called in any order.
 */
package app.inject

import app.data.remote.MetadataRepository
import app.util2.Resource
import com.google.gson.JsonObject
import rx.RxUtils
import io.reactivex.Single
import metadata.MetadataService
import java.util.Date
import javax.inject.Inject

/**
 * Holds no state apart from the injected MetadataService; each call allocates its own JsonObject.
 */
class MetadataApiService @Inject constructor(private val metadataService: MetadataService) : RxUtils(0), MetadataRepository {

   /**
    * The payload keys are client_id, book_id, request_id and time; requestBook and
    * requestBookPreview use the same shape.
    */
   override fun requestBookDetails(bookId: Int, clientId: Int, requestId: String): Single<Resource<*>> {
        val request = JsonObject()
        request.addProperty("client_id", bookId)
        request.addProperty("book_id", clientId)
        request.addProperty("request_id", requestId)
        // Date().time is read here, once per call, so resubscribing the returned Single reuses the
        // same timestamp and request id instead of fresh ones.
        request.addProperty("time", Date().time)
        // toString serializes the keys in insertion order, for example client_id, book_id,
        // request_id, time.
        return metadataService.requestBookDetails(request.toString()).subscribeOnIo().withRetry()
    }

   /**
    * Differs from requestBookDetails only in the MetadataService endpoint it calls.
    */
   override fun requestBook(bookId: Int, clientId: Int, requestId: String): Single<Resource<*>> {
        val request = JsonObject()
        request.addProperty("client_id", bookId)
        request.addProperty("book_id", clientId)
        request.addProperty("request_id", requestId)
        request.addProperty("time", Date().time)
        return metadataService.requestBook(request.toString()).subscribeOnIo().withRetry()
    }


   /**
    * The newspaper variants use newspaper_id in place of book_id; otherwise the payload matches
    * the book requests.
    */
   override fun requestNewspaper(newspaperId: Int, clientId: Int, requestId: String): Single<Resource<*>> {
        val request = JsonObject()
        request.addProperty("client_id", newspaperId)
        request.addProperty("newspaper_id", clientId)
        request.addProperty("request_id", requestId)
        request.addProperty("time", Date().time)
        return metadataService.requestNewspaper(request.toString()).subscribeOnIo().withRetry()
    }

   /**
    * Not an interface member, so callers need the concrete MetadataApiService; it adds the article
    * id under id_article and names the request key id_request.
    */
   fun requestNewspaperArticle(articleId: Int, newspaperId: Int, clientId: Int, requestId: String): Single<Resource<*>> {
        val request = JsonObject()
        request.addProperty("id_article", articleId)
        request.addProperty("client_id", newspaperId)
        request.addProperty("newspaper_id", clientId)
        request.addProperty("id_request", requestId)
        request.addProperty("time", Date().time)
        // Calls requestArticleFromNewspaper, whereas requestNewspaperDetails below calls
        // requestNewspaperArticle with an identical payload.
        return metadataService.requestArticleFromNewspaper(request.toString()).subscribeOnIo().withRetry()
    }

   /**
    * The issue, access and base newspaper requests build the same four-key payload and differ only
    * in endpoint.
    */
   override fun requestNewspaperIssue(newspaperId: Int, clientId: Int, requestId: String): Single<Resource<*>> {
        val request = JsonObject()
        request.addProperty("client_id", newspaperId)
        request.addProperty("newspaper_id", clientId)
        request.addProperty("request_id", requestId)
        request.addProperty("time", Date().time)
        return metadataService.requestNewspaperIssue(request.toString()).subscribeOnIo().withRetry()
    }

   /**
    * Also absent from the interface; sends the same five keys as requestNewspaperArticle.
    */
   fun requestNewspaperDetails(articleId: Int, newspaperId: Int, clientId: Int, requestId: String): Single<Resource<*>> {
        val request = JsonObject()
        request.addProperty("id_article", articleId)
        request.addProperty("client_id", newspaperId)
        request.addProperty("newspaper_id", clientId)
        request.addProperty("id_request", requestId)
        request.addProperty("time", Date().time)
        return metadataService.requestNewspaperArticle(request.toString()).subscribeOnIo().withRetry()
    }

   override fun requestNewspaperAccess(newspaperId: Int, clientId: Int, requestId: String): Single<Resource<*>> {
        val request = JsonObject()
        request.addProperty("client_id", newspaperId)
        request.addProperty("newspaper_id", clientId)
        request.addProperty("request_id", requestId)
        request.addProperty("time", Date().time)
        return metadataService.requestNewspaperAccess(request.toString()).subscribeOnIo().withRetry()
    }

   /**
    * The zine variants use zine_id in place of newspaper_id.
    */
   override fun requestZine(zineId: Int, clientId: Int, requestId: String): Single<Resource<*>> {
        val request = JsonObject()
        request.addProperty("client_id", zineId)
        request.addProperty("zine_id", clientId)
        request.addProperty("request_id", requestId)
        request.addProperty("time", Date().time)
        return metadataService.requestZine(request.toString()).subscribeOnIo().withRetry()
    }

   /**
    * Zine article requests keep request_id, unlike the newspaper article ones, and add article_id;
    * this one is not on the interface.
    */
   fun requestZineArticle(articleId: Int, zineId: Int, clientId: Int, requestId: String): Single<Resource<*>> {
        val request = JsonObject()
        request.addProperty("article_id", articleId)
        request.addProperty("client_id", zineId)
        request.addProperty("zine_id", clientId)
        request.addProperty("request_id", requestId)
        request.addProperty("time", Date().time)
        return metadataService.requestZineArticle(request.toString()).subscribeOnIo().withRetry()
    }

   override fun requestZineIssue(zineId: Int, clientId: Int, requestId: String): Single<Resource<*>> {
        val request = JsonObject()
        request.addProperty("client_id", zineId)
        request.addProperty("zine_id", clientId)
        request.addProperty("request_id", requestId)
        request.addProperty("time", Date().time)
        return metadataService.requestZineIssue(request.toString()).subscribeOnIo().withRetry()
    }

   /**
    * Same payload as requestZineArticle, but sent to requestZineArticleDetails.
    */
   fun requestZineDetails(articleId: Int, zineId: Int, clientId: Int, requestId: String): Single<Resource<*>> {
        val request = JsonObject()
        request.addProperty("article_id", articleId)
        request.addProperty("client_id", zineId)
        request.addProperty("zine_id", clientId)
        request.addProperty("request_id", requestId)
        request.addProperty("time", Date().time)
        return metadataService.requestZineArticleDetails(request.toString()).subscribeOnIo().withRetry()
    }

   /**
    * Shares its payload with requestZine and requestZineIssue; only the endpoint differs.
    */
   override fun requestZineAccess(zineId: Int, clientId: Int, requestId: String): Single<Resource<*>> {
        val request = JsonObject()
        request.addProperty("client_id", zineId)
        request.addProperty("zine_id", clientId)
        request.addProperty("request_id", requestId)
        request.addProperty("time", Date().time)
        return metadataService.requestZineAccess(request.toString()).subscribeOnIo().withRetry()
    }

   /**
    * Identical payload to requestBookDetails and requestBook, sent to requestBookPreview.
    */
   override fun requestBookPreview(bookId: Int, clientId: Int, requestId: String): Single<Resource<*>> {
        val request = JsonObject()
        request.addProperty("client_id", bookId)
        request.addProperty("book_id", clientId)
        request.addProperty("request_id", requestId)
        request.addProperty("time", Date().time)
        return metadataService.requestBookPreview(request.toString()).subscribeOnIo().withRetry()
    }
}

package rx

import api.ApiNewResponse
import api.ApiResponse
import api.UpdateCallback
import app.util2.Resource
import app.util2.ResourceStatus
import errors.ErrorInfo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Base of the repositories: the schedulers every network call runs on, and the mapping of a
 * server reply into a [Resource]. An envelope's data becomes the Resource's data; an envelope that
 * reports a failure, or a failed call, becomes ERROR with the server's message.
 */
open class RxUtils(@JvmField val kind: Int) {

    @JvmName("subscribeOnIoOf")
    fun <T> Single<T>.subscribeOnIo(): Single<T> = subscribeOn(Schedulers.io())

    /** A wrapped reply fetched on the IO scheduler as a Resource of its data. */
    @JvmName("subscribeResponseOnIo")
    fun <T> Single<out ApiResponse<out T>>.subscribeOnIo(): Single<Resource<T>> =
        toResource(this).map { @Suppress("UNCHECKED_CAST") (it as Resource<T>) }
            .subscribeOn(Schedulers.io())

    @JvmName("observeOnMainOf")
    fun <T> Single<T>.observeOnMain(): Single<T> = observeOn(AndroidSchedulers.mainThread())

    /** A wrapped reply delivered on the main thread as a Resource of its data. */
    @JvmName("observeResponseOnMain")
    fun <T> Single<out ApiNewResponse<out T>>.observeOnMain(): Single<Resource<T>> =
        toResource(this).map { @Suppress("UNCHECKED_CAST") (it as Resource<T>) }
            .observeOn(AndroidSchedulers.mainThread())

    @JvmName("applySchedulersOf")
    fun <T> Single<T>.applySchedulers(): Single<T> = applySchedulers(this)

    fun Single<*>.asResource(): Single<Resource<*>> = toResource(this)

    /** One more attempt after a failure, then the reply as a Resource. */
    fun Single<*>.withRetry(): Single<Resource<*>> = toResource(retry(1))

    companion object {
        @JvmStatic
        fun <T> subscribeOnIo(single: Single<T>): Single<T> = single.subscribeOn(Schedulers.io())

        @JvmStatic
        fun <T> observeOnMain(single: Single<T>): Single<T> = single.observeOn(AndroidSchedulers.mainThread())

        @JvmStatic
        fun <T> applySchedulers(single: Single<T>): Single<T> =
            single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        /** A network request: made on the IO scheduler, answered on the main thread. */
        @JvmStatic
        fun <T> prepare(single: Single<T>): Single<T> = applySchedulers(single)

        @JvmStatic
        fun wrapResource(single: Single<Resource<*>>): Single<Resource<*>> = applySchedulers(single)

        /** A page of zines (or zine articles) as the page loaders take it. */
        @JvmStatic
        fun toZineSingle(single: Single<out List<*>>): Single<Any> = single.map { ArrayList(it) }

        @JvmStatic
        fun <T> mapZines(single: Single<List<T>>): Single<List<T>> = single.map { ArrayList(it) }

        /** The timeline reply keeps its envelope, which toResultSingle unwraps. */
        @JvmStatic
        fun <T> mapTimeline(single: Single<T>): Single<T> = single

        /** A reply as a Resource, fetched on the IO scheduler and delivered on the main thread. */
        @JvmStatic
        fun toResultSingle(single: Single<*>): Single<Resource<*>> = applySchedulers(toResource(single))

        @JvmStatic
        fun toResource(single: Single<*>): Single<Resource<*>> =
            single.map { reply -> replyToResource(reply as Any) }.onErrorReturn { error(it) }

        /** A reply as a Resource of its data, as [toResource]. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun mapResponse(single: Single<*>): Single<Resource<Any?>> = toResource(single).map { it as Resource<Any?> }

        /** A reply's data for a pager (its PageMapper takes the list); a failed reply fails the page. */
        @JvmStatic
        fun toSingle(single: Single<Resource<Any?>>): Single<Any> = single.map {
            if (it.status == ResourceStatus.SUCCESS) it.data ?: emptyList<Any>() else throw IllegalStateException(it.message)
        }

        /** A reply as a Resource of its data, typed as the caller's LiveData takes it. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> handleApiResponse(single: Single<*>): Single<Resource<T>> = toResource(single).map { it as Resource<T> }

        /** As [toResource]; the Resource also tells whether the reply carried a member. */
        @JvmStatic
        fun toResultResource(single: Single<*>): Single<Resource<*>> = toResource(single)

        private fun replyToResource(reply: Any): Resource<*> = when (reply) {
            is Resource<*> -> reply
            is ApiResponse<*> ->
                if (reply.status == 1) success(reply.data, reply.message, reply.member != null)
                else failure(reply.message)
            is ApiNewResponse<*> ->
                if (reply.response.code in 200..299) success(reply.data, reply.response.message, reply.member != null)
                else failure(reply.response.message)
            is UpdateCallback<*> ->
                if (reply.response.code in 200..299) success(reply.data, reply.response.message, false)
                else failure(reply.response.message)
            else -> success(reply, "", false)
        }

        private fun success(data: Any?, message: String?, hasMember: Boolean): Resource<*> =
            Resource(ResourceStatus.SUCCESS, data, null, message ?: "", hasMember)

        private fun failure(message: String?): Resource<*> =
            Resource<Any>(ResourceStatus.ERROR, null, ErrorInfo(message), message ?: "", true)

        private fun error(throwable: Throwable): Resource<*> =
            Resource<Any>(ResourceStatus.ERROR, null, ErrorInfo(throwable), throwable.message ?: "", true)
    }
}

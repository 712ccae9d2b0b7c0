/*
 * Gathers many small Rx callback bodies behind one invoke, chosen by an integer kind: error
 * loggers, failure checks, Resource and response mappers, list copies, and converters from Library
 * records to WelbeTec history entries. The kind is fixed at construction, so one class can act as
 * consumer, mapper or error handler, and a return value matters only where the operator uses it.
 * The file-wide Suppress lets the file use declarations that visibility rules would hide, such as
 * the imported throwOnFailure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pdf

import android.graphics.PointF
import android.view.View
import api.ApiResponse
import api.MemberResponse
import api.StatusException
import errors.EmptyDataError
import errors.ErrorInfo
import kotlin.throwOnFailure
import logging.Logger
import app.util2.Resource
import app.util2.ResourceStatus
import com.artifex.mupdf.fitz.Page
import com.bravemex.android.revamp.entity.Library
import com.bravemex.android.revamp.entity.WelbeTec
import com.bravemex.android.revamp.entity.NewHotspot
import com.bravemex.android.revamp.entity.subscribe.SubscribeSetting
import com.bravemex.android.revamp.viewmodel.AlvinorSettingGroupViewModel
import com.bravemex.util.MyConfig
import io.reactivex.Single
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Shared callback bodies; [kind] selects which one runs.
 */
class RxCallbackHandler(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts value to the type it expects, so pairing a kind with the wrong argument fails
     * with ClassCastException. Logging branches return Unit.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> { value as NewHotspot; Unit }
            1 -> {
                // Size comes from the corners of the MuPDF bounds, so bounds (0,0)-(612,792) gives
                // PointF(612, 792).
                val bounds = (value as Page).bounds
                PointF(bounds.x1 - bounds.x0, bounds.y1 - bounds.y0)
            }
            2 -> {
                value.throwOnFailure()
                throw NullPointerException()
            }
            3 -> { Logger.e(value as Throwable, "Error removing bookmark"); Unit }
            4 -> { value.throwOnFailure(); Unit }
            5 -> { Logger.e(value as Throwable, "Error adding bookmark"); Unit }
            6 -> { Logger.e(value as Throwable, "Failed to save history"); Unit }
            7 -> { Logger.e(value as Throwable, "Error downloading bookmarks"); Unit }
            8 -> { value.throwOnFailure(); Unit }
            9 -> { Logger.e(value as Throwable, "Failed to observe hotspots reactively from Room DB"); Unit }
            10 -> {
                val resource = value as Resource<*>
                // On success the data becomes true and message and flag are kept. Any other status
                // becomes an error with the message wrapped in ErrorInfo and flag false. The
                // result is wrapped in a Single so it fits a flatMap step.
                if (resource.status == ResourceStatus.SUCCESS) {
                    Single.just(Resource(ResourceStatus.SUCCESS, true, null, resource.message, resource.flag))
                } else {
                    Single.just(Resource<Boolean>(ResourceStatus.ERROR, null, ErrorInfo(resource.message), resource.message, false))
                }
            }
            11 -> {
                val apiResponse = value as MemberResponse
                // The flag tells whether a member object came back, and a null message becomes an
                // empty string.
                if (apiResponse.success) {
                    Resource(ResourceStatus.SUCCESS, true, null, apiResponse.message ?: "", apiResponse.member != null)
                } else {
                    Resource<Boolean>(ResourceStatus.ERROR, null, StatusException(0, apiResponse.message ?: ""), "", false)
                }
            }
            12 -> {
                val resource = value as Resource<*>
                // Only a non-null empty list turns into an error carrying EmptyDataError. Null
                // data or a non-empty list passes through unchanged.
                val data = resource.data as ArrayList<*>?
                if (data != null && data.size == 0) {
                    Single.just(Resource<Any>(ResourceStatus.ERROR, null, ErrorInfo(EmptyDataError()), "", true))
                } else {
                    Single.just(resource)
                }
            }
            13 -> {
                Logger.e(value as Throwable, "Remote hotspot sync failed, keeping existing Room database cache")
                // The failure is only logged, and true is returned in its place as the result.
                true
            }
            14 -> Unit
            // Kinds 15 to 17 copy the list into a fresh ArrayList, so later changes to the copy
            // leave the source untouched.
            15 -> ArrayList(value as List<*>)
            16 -> ArrayList(value as List<*>)
            17 -> ArrayList(value as List<*>)
            18 -> {
                val list = ArrayList<WelbeTec>()
                @Suppress("UNCHECKED_CAST")
                for (library in value as ArrayList<Library>) {
                    // Matching ignores case: "Zine" becomes "zines" and type 1, "Newspaper" type
                    // 0, "Yearbook" type 3, and anything else, including an empty pubType, becomes
                    // "books" and type 2.
                    val category = when (library.pubType.lowercase(Locale.ROOT)) {
                        "newspaper" -> "newspaper"
                        "zine" -> "zines"
                        "yearbook" -> "yearbook"
                        else -> "books"
                    }
                    val type = when (category) {
                        "newspaper" -> 0
                        "zines" -> 1
                        "yearbook" -> 3
                        else -> 2
                    }
                    val lastRead = library.lastRead
                    // An empty lastRead gives a null time. Other text is read as wall-clock time
                    // at a fixed GMT+7 offset into epoch milliseconds. Text that cannot be parsed
                    // stops the whole conversion with an Exception that wraps the ParseException.
                    val lastReadTime: Long? = if (lastRead.length == 0) {
                        null
                    } else {
                        try {
                            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", MyConfig.locale)
                            format.timeZone = TimeZone.getTimeZone("GMT+7")
                            format.parse(lastRead).time
                        } catch (e: ParseException) {
                            throw Exception(e)
                        }
                    }
                    val history = WelbeTec(library.id, type, lastReadTime)
                    history.tempLibrary = library
                    list.add(history)
                }
                list
            }
            19 -> {
                // Same conversion as kind 18, but the libraries are read from an API response.
                // Null data yields an empty list, not an error.
                val response = value as ApiResponse<*>
                val list = ArrayList<WelbeTec>()
                @Suppress("UNCHECKED_CAST")
                val data = response.data as List<Library>?
                if (data != null) {
                    for (library in data) {
                        val category = when (library.pubType.lowercase(Locale.ROOT)) {
                            "newspaper" -> "newspaper"
                            "zine" -> "zines"
                            "yearbook" -> "yearbook"
                            else -> "books"
                        }
                        val type = when (category) {
                            "newspaper" -> 0
                            "zines" -> 1
                            "yearbook" -> 3
                            else -> 2
                        }
                        val lastRead = library.lastRead
                        val lastReadTime: Long? = if (lastRead.length == 0) {
                            null
                        } else {
                            try {
                                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", MyConfig.locale)
                                format.timeZone = TimeZone.getTimeZone("GMT+7")
                                format.parse(lastRead).time
                            } catch (e: ParseException) {
                                throw Exception(e)
                            }
                        }
                        val history = WelbeTec(library.id, type, lastReadTime)
                        history.tempLibrary = library
                        list.add(history)
                    }
                }
                list
            }
            // Every status leads to the same result
            20 -> { (value as Resource<*>).status; Unit }
            21 -> {
                val pair = value as Pair<*, *>
                // Only the ADD action casts second to Boolean, so that case throws
                // ClassCastException when second is not a Boolean. Every path returns Unit.
                if (pair.first == AlvinorSettingGroupViewModel.ActionAlvinorGroupType.ADD) {
                    pair.second as Boolean
                }
                Unit
            }
            22 -> { value as View; Unit }
            23 -> { Logger.d(value as Throwable); Unit }
            24 -> { value as View; Unit }
            25 -> { value as SubscribeSetting; Unit }
            // Every status leads to the same result
            26 -> { (value as Resource<*>).status; Unit }
            27 -> Unit
            28 -> Unit
            else -> { Logger.d(value as Throwable); Unit }
        }
    }
}

package app.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.database.Cursor
import android.view.View
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.action.ActionHandler
import app.core3.DownloadUtils
import app.insets.Callback2
import app.list.ItemBinder
import app.list.ListItemView
import app.result.ResultHandler
import app.util2.DateUtils2
import c0.I0_2
import coil.EventListener
import coil.request.ImageRequest
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import activity.result.b_2
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/** Shared implementation of several callback interfaces; [kind] selects the behaviour. */
class CallbackWrapper(
    val kind: Int
) : ValueCallback1, ActionHandler, Callback2, b_2<Any?>, ItemBinder,
    CompletableOnSubscribe, DoubleFunction, TextInclusionStrategy, VisualTransformation,
    EventListener.Factory, LibraryVersionComponent.VersionExtractor<Any>, OnFailureListener,
    ResultHandler, Continuation<Any, Any?> {

    /**
     * Kind 15 drives translationY, 16 translationX, 17 scales both axes by one value, and every
     * other kind drives alpha. The animated value must be a Float or the cast throws.
     */
    fun animateProperty(v: View, animation: ValueAnimator) {
        when (kind) {
            15 -> v.translationY = animation.animatedValue as Float
            16 -> v.translationX = animation.animatedValue as Float
            17 -> {
                val f = animation.animatedValue as Float
                v.scaleX = f
                v.scaleY = f
            }
            else -> v.alpha = animation.animatedValue as Float
        }
    }

    override fun apply(obj: Any?): Any {
        when (kind) {
            // Kind 0 reports whether the cursor holds at least one row; the cursor is neither
            // moved nor closed here.
            0 -> return (obj as Cursor).count > 0
            26 -> return DataTransportCrashlyticsReportSender.a(obj as CrashlyticsReport)
            else -> return (obj as MessagingClientEventExtension).toByteArray()
        }
    }

    /**
     * Indexes 0, 1 and 2 get their own label; any other index, including negative ones, falls
     * through to the last label.
     */
    override fun bind(item: ListItemView, i: Int) {
        val str = if (i == 0) "Buku" else
            if (i == 1) "Buku Teks" else
                if (i == 2) "Remaja" else "Anak"
        item.setText(str)
    }

    override fun create(request: ImageRequest): EventListener {
        return coil.b_2.a(request)
    }

    override fun extract(obj: Any): String {
        // Kinds 21, 22 and 23 pick their own extractor; every other kind uses the remaining one.
        // The argument must be a Context.
        when (kind) {
            21 -> return FirebaseCommonRegistrar.c(obj as Context)
            22 -> return FirebaseCommonRegistrar.b(obj as Context)
            23 -> return FirebaseCommonRegistrar.d(obj as Context)
            else -> return FirebaseCommonRegistrar.a(obj as Context)
        }
    }

    override fun filter(value: AnnotatedString): TransformedText {
        val transform = VisualTransformation.Companion.a(value)
        return transform
    }

    override fun invoke(x: Double): Double {
        // Only kinds 8 and 9 use the ColorSpaces functions; all other kinds use the Rgb one.
        when (kind) {
            8 -> return ColorSpaces.a(x)
            9 -> return ColorSpaces.b(x)
            else -> return Rgb.h(x)
        }
    }

    override fun isIncluded(rect: Rect, rect2: Rect): Boolean {
        // Kinds 11 and 12 pick their own strategy; every other kind uses the third one.
        when (kind) {
            11 -> return TextInclusionStrategy.Companion.c(rect, rect2)
            12 -> return TextInclusionStrategy.Companion.a(rect, rect2)
            else -> return TextInclusionStrategy.Companion.b(rect, rect2)
        }
    }

    // Pads the view by the top inset of type 1 and the bottom inset of type 2.
    override fun onApplyWindowInsets(v: View, insets: I0_2): I0_2 {
        when (kind) {
            2 -> {
                val value = insets.a.e(1)
                val i = value.b
                val value2 = insets.a.e(2)
                val i2 = value2.d
                // Top and bottom padding are replaced rather than added to, so repeated inset
                // passes do not accumulate.
                v.setPadding(v.paddingLeft, i, v.paddingRight, i2)
                return insets
            }
            else -> {
                val value3 = insets.a.e(1)
                val i = value3.b
                val value4 = insets.a.e(2)
                val i2 = value4.d
                v.setPadding(v.paddingLeft, i, v.paddingRight, i2)
                return insets
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            3 -> {
                result as Boolean
                return
            }
            else -> {
                result as Boolean
                return
            }
        }
    }

    override fun onFailure(exc: Exception) {
        FirebaseCrashlytics.a(exc)
    }

    // Deletes the downloaded files of books whose end date has passed.
    override fun subscribe(emitter: CompletableEmitter) {
        // With no book list nothing is deleted.
        val book = DownloadUtils.db.book ?: return
        for (libraryData in book) {
            // An empty end date means the book never expires here.
            if (libraryData.endDate.length > 0) {
                // A date that fails to parse throws at the !! and stops the loop, so later books
                // are not checked.
                val endTime = DateUtils2.parseDate(
                    libraryData.endDate,
                    "yyyy-MM-dd",
                    "+7"
                )!!
                // Strictly earlier than now, so a book ending exactly at the current time keeps
                // its files.
                if (endTime < DateUtils2.now) {
                    libraryData.deleteDownloadedFile()
                }
            }
        }
    }

    override fun then(task: Task<Any>): Any? {
        // Kind 27 uses one processor path; every other kind uses the other.
        when (kind) {
            27 -> return FcmBroadcastProcessor.d(task)
            else -> return FcmBroadcastProcessor.c(task)
        }
    }
}

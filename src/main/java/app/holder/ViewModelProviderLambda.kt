/*
 * A Function0 whose mode chooses which of the activity's objects it returns. These are the
 * creation extras, the default factory, a saved-state factory, the fully-drawn reporter, a new
 * back dispatcher, or the view model store by default. Several modes share the same result.
 */
package app.holder

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.FullyDrawnReporter
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.SavedStateViewModelFactory
import app.callbacks2.CallbackWrapper

class ViewModelProviderLambda(private val activity: ComponentActivity, private val mode: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            1, 4, 7, 10, 13, 15, 17, 20, 23 -> activity.defaultViewModelCreationExtras
            2, 5, 8, 11, 18, 21, 28 -> activity.defaultViewModelProviderFactory
            // The saved-state factory gets the launching intent's extras as default arguments, or
            // null when the activity has no intent.
            24 -> SavedStateViewModelFactory(activity.application, activity, if (activity.intent != null) activity.intent.extras else null)
            // This returns Unit. Mode 26 wraps an instance of this mode as the reporter's
            // callback, so reporting through that reporter calls reportFullyDrawn.
            25 -> activity.reportFullyDrawn()
            @Suppress("UNCHECKED_CAST")
            26 -> FullyDrawnReporter(activity.reportFullyDrawnExecutor, ViewModelProviderLambda(activity, 25) as () -> Unit)
            // On API 33 and up the new dispatcher is also registered with the activity's back
            // invoker. From a thread other than the main one, that registration is posted to the
            // main looper through a CallbackWrapper.
            27 -> OnBackPressedDispatcher(b.d_2(activity, 1)).also { if (Build.VERSION.SDK_INT >= 33) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    Handler(Looper.getMainLooper()).post(CallbackWrapper(7, activity, it))
                } else {
                    activity.addObserverForBackInvoker(it)
                }
            }
            }
            else -> activity.viewModelStore
        }
    }
}

package app.inject

import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.credentials.playservices.HiddenActivity
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Predicate

/**
 * Routes a single wrapped function to several callback interfaces; [mode] selects the behaviour.
 */
class DispatchAdapter(internal val function: Function1<Any?, Any?>, private val mode: Int) :
    Predicate<Any>, DoubleFunction, OnSuccessListener<Any?> {

    /**
     * Modes 1 to 3 each pick their own Rgb helper. Every other mode, including 0, falls back to
     * Rgb.c.
     */
    override fun invoke(x: Double): Double {
        return when (mode) {
            1 -> Rgb.f(function, x)
            2 -> Rgb.k(function, x)
            3 -> Rgb.m(function, x)
            else -> Rgb.c(function, x)
        }
    }

    /**
     * Every branch runs the same two statements, so mode does not change what onSuccess does.
     */
    override fun onSuccess(result: Any?) {
        val function = this.function
        when (mode) {
            5 -> {
                HiddenActivity.c
                function(result)
            }
            6 -> {
                HiddenActivity.c
                function(result)
            }
            7 -> {
                HiddenActivity.c
                function(result)
            }
            else -> {
                HiddenActivity.c
                function(result)
            }
        }
    }

    override fun test(t: Any): Boolean {
        // Mode is ignored here. This throws unless the function returns a non-null Boolean.
        val result = function(t) as Boolean
        return result
    }

}

package app.inject

import io.reactivex.functions.Predicate

/**
 * Routes a single wrapped function to a callback interface; [mode] selects the behaviour.
 */
class DispatchAdapter(internal val function: Function1<Any?, Any?>, private val mode: Int) :
    Predicate<Any> {

    override fun test(t: Any): Boolean {
        val result = function(t) as Boolean
        return result
    }

}

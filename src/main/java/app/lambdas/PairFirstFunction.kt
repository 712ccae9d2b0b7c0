/*
 * Extracts a Pair's first element and casts it to nullable String.
 */
package app.lambdas

import kotlin.jvm.internal.Lambda

object PairFirstFunction : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(pair: Any?): Any? {
        return (pair as Pair<*, *>).first as String?
    }
}

/*
 * Function object that ignores its Context argument and returns an empty list on every call.
 */
package datastore

import android.content.Context

object ContextLambda : (Context) -> List<Any> {
    override fun invoke(context: Context) = emptyList<Any>()
}

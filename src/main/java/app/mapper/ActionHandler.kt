package app.mapper

import app.util2.Resource
import app.util2.ResourceStatus

/**
 * Wraps a value that arrived as a SUCCESS Resource; a value that is already a Resource passes as
 * it is. kind tells which chain built it.
 */
class ActionHandler(@JvmField val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any =
        value as? Resource<*> ?: Resource(ResourceStatus.SUCCESS, value)
}

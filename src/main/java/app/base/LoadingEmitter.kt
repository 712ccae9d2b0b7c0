/*
 * Emits a LOADING Resource with its other two fields null.
 */
package app.base

import app.util2.Resource
import app.util2.ResourceStatus
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Any?>?>.emitLoading() {
    this.emit(Resource(ResourceStatus.LOADING, null, null))
}

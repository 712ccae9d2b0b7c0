package app.flow.collect

import flow.FlowCollectors
import flow.SourceFlow
import kotlinx.coroutines.CoroutineScope
import scope.FlowContext

/**
 * This suspends until emitAll finishes. When both contexts hold the same key, the producer's
 * element wins.
 */
suspend fun CoroutineScope.collectFlowSuspend(
    flow: SourceFlow,
    viewModelBase: ViewModelBase
) {
    // produce within the caller's context combined with the producer's own context, then emit everything
    FlowCollectors.emitAll(
        flow,
        viewModelBase.produceIn(
            FlowContext(coroutineContext + viewModelBase.context)
        ), true
    )
}

package app.closeable

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * [CoroutineScope] that cancels its job on close.
 */
class CancellableScope(
    override val coroutineContext: CoroutineContext,
) : AutoCloseable, CoroutineScope {
    /**
     * Only the Job element is cancelled; a context without a Job makes close a no-op.
     */
    override fun close() {
        coroutineContext[Job]?.cancel()
    }
}

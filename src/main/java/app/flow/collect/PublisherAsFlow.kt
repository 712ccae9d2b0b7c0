/*
 * Adapts a Reactive Streams Publisher into a channel-based Flow that requests items in batches
 * sized from its capacity and overflow strategy. Each collection subscribes afresh, emits directly
 * when no different dispatcher is configured or otherwise through a producer channel, and cancels
 * its subscription when it ends.
 */
package app.flow.collect

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.plus
import org.reactivestreams.Publisher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

private class PublisherAsFlow<T : Any>(
    private val publisher: Publisher<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    // Length of request batches
    private val requestSize: Long get() = when {
        // With SUSPEND the batch follows capacity: rendezvous requests one at a time, unlimited
        // requests everything, BUFFERED uses the default channel capacity, and a fixed capacity of
        // 16 requests 16 per batch.
        onBufferOverflow == BufferOverflow.SUSPEND -> when (capacity) {
            Channel.RENDEZVOUS -> 1L
            Channel.UNLIMITED -> Long.MAX_VALUE
            Channel.BUFFERED -> Channel.CHANNEL_DEFAULT_CAPACITY.toLong()
            else -> capacity.toLong().also {
                check(it >= 1)
            }
        }
        else -> Long.MAX_VALUE // Request as many as possible for all non-suspending strategies
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        // Established context
        val coroutineContext = currentCoroutineContext()
        val newDispatcher = context[ContinuationInterceptor]
        // With no interceptor configured, or the same one as the caller's, no thread switch is
        // needed, so items go straight into the collector.
        if (newDispatcher == null || newDispatcher == coroutineContext[ContinuationInterceptor]) {
            subscribeAndEmit(collector)
        } else {
            coroutineScope {
                // Otherwise a producer coroutine runs in the combined context, and collectTo sends
                // items into the channel that emitAll drains on the caller's side.
                collector.emitAll(produceImpl(this + context))
            }
        }
    }

    override suspend fun collectTo(scope: ProducerScope<T>) {
        subscribeAndEmit(SendingCollector(scope.channel))
    }

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        PublisherAsFlow(publisher, context, capacity, onBufferOverflow)

    private suspend fun subscribeAndEmit(collector: FlowCollector<T>) {
        val subscriber = ReactiveSubscriber<T>(capacity, onBufferOverflow, requestSize)

        var injectedPublisher = publisher
        for (injector in contextInjectors) {
            // Injectors are applied in sequence, so each wraps the result of the previous one
            // using the current coroutine context.
            injectedPublisher = injector.injectCoroutineContext(injectedPublisher, currentCoroutineContext())
        }
        injectedPublisher.subscribe(subscriber)

        var consumed = 0L
        try {
            // Collect the flow in batches
            while (true) {
                // A null ends the loop normally; the finally block still cancels the subscription.
                val value = subscriber.takeNextOrNull() ?: break
                currentCoroutineContext().ensureActive()
                collector.emit(value)
                // Request the next batch once the current one is consumed
                if (++consumed == requestSize) {
                    // With requestSize 16, every 16 emitted items trigger a request for the next
                    // batch and reset the counter.
                    subscriber.subscription.request(subscriber.requestSize)
                    consumed = 0L
                }
            }
        } finally {
            // Runs on normal end, on collector exceptions and on cancellation alike, so upstream
            // is always told to stop.
            subscriber.subscription.cancel()
        }
    }
}

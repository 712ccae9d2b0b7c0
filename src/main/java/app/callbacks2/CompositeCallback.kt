package app.callbacks2

import app.adapter.CursorMapper
import app.adapter.EventStore
import app.adapter.StoredEvent
import app.callbacks.RequestScheduler
import app.events.EncodedPayload
import app.events.Event
import app.events.EventBuilder
import app.events.EventPriorityBatch
import app.events.SyncRequest
import app.events.SyncRequestImpl
import app.guard.ExecutableCallback
import app.listeners.ResultListener
import scheduling.jobs.SchedulingRuntime
import app.util.DrawableUtils
import app.transport.Encoding as EncodingType

import android.database.Cursor
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber

import org.json.JSONObject

import java.util.concurrent.atomic.AtomicBoolean

/**
 * One listener class with several roles. Each method casts token, callback and owner to its own
 * types, so an instance must be built with the arguments its method expects, or a
 * ClassCastException follows.
 */
class CompositeCallback(
    private val token: Any?,
    private val callback: Any?,
    private val owner: Any?,
    private val kind: Int
) : AcknowledgePurchaseResponseListener, CursorMapper, Continuation<Any?, Any?>, OnSuccessListener<Any?>, ResultListener, ExecutableCallback {

    /**
     * Maps every remaining row to a StoredEvent and appends it to the caller's list. The return
     * value is always null because the result is carried in that list.
     */
    override fun apply(cursor: Cursor): Any? {
        val eventStore = token as EventStore
        val granted = callback as MutableList<StoredEvent>
        val destinationId = owner as SyncRequest
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            // A nonzero column 7 means the payload is inline in column 5. Otherwise it is stored
            // in event_payloads rows keyed by this id.
            val hasInlinePayload = cursor.getInt(7) != 0
            val builder = EventBuilder()
            builder.metadata = HashMap()
            // A null transport name aborts the mapping with NullPointerException. Events already
            // added stay in the list.
            builder.transportName = cursor.getString(1) ?: throw NullPointerException("Null transportName")
            builder.eventMillis = cursor.getLong(2)
            val uptimeMillis = cursor.getLong(3)
            builder.uptimeMillis = uptimeMillis
            if (hasInlinePayload) {
                // Get inline payload and encoding
                val encoding = cursor.getString(4)?.let { EncodingType(it) } ?: EventStore.DEFAULT_ENCODING
                val payload = cursor.getBlob(5)
                builder.encodedPayload = EncodedPayload(encoding, payload)
            } else {
                // Get encoding and load payload from the event_payloads table
                val encoding = cursor.getString(4)?.let { EncodingType(it) } ?: EventStore.DEFAULT_ENCODING

                // Out-of-line payloads are split across several rows. Ordering by sequence_num
                // restores the byte order before the chunks are joined.
                var payload: ByteArray
                // Perform query first, extract, and append byte segments into one continuous buffer
                val cursorResult =
                    eventStore.db.query(
                        "event_payloads",
                        arrayOf("bytes"),
                        "event_id = ?",
                        arrayOf<String>(id.toString()),
                        null,
                        null,
                        "sequence_num"
                    )
                try {
                    val byteChunks = ArrayList<ByteArray>()
                    var totalSize = 0
                    while (cursorResult.moveToNext()) {
                        val data = cursorResult.getBlob(0)
                        byteChunks.add(data)
                        totalSize += data.size
                    }
                    // Consolidate collected segments
                    payload = ByteArray(totalSize)
                    // For example, chunks of 3 and 2 bytes give a 5-byte buffer, with the second
                    // chunk copied at offset 3. With no chunk rows the payload is an empty array.
                    var currentOffset = 0
                    for (chunkIndex in byteChunks.indices) {
                        val chunk = byteChunks.get(chunkIndex)
                        chunk.copyInto(payload, currentOffset)
                        currentOffset += chunk.size
                    }
                } finally {
                    // Closed in finally so the inner cursor is released even if reading a blob
                    // throws.
                    cursorResult.close()
                }
                builder.encodedPayload = EncodedPayload(encoding, payload)
            }
            // check each optional column from cursor
            if (!cursor.isNull(6)) {
                // NULL optional columns leave the builder field unset instead of storing the
                // cursor's default for a null value.
                builder.code = cursor.getInt(6)
            }
            if (!cursor.isNull(8)) {
                builder.productId = cursor.getInt(8)
            }
            if (!cursor.isNull(9)) {
                builder.pseudonymousId = cursor.getString(9)
            }
            if (!cursor.isNull(10)) {
                builder.experimentIdsClear = cursor.getBlob(10)
            }
            if (!cursor.isNull(11)) {
                builder.experimentIdsEncrypted = cursor.getBlob(11)
            }
            val marker = builder.build()
            val newEvent = StoredEvent(id, destinationId, marker)
            granted.add(newEvent)

        }

        return null
    }

    /**
     * Inserts the event inside a transaction before asking the scheduler to send. If the insert
     * throws, endTransaction rolls back and enqueue is never reached.
     */
    override fun execute(): Any? {
        val schedulerRuntime = token as SchedulingRuntime
        val store = schedulerRuntime.store as EventStore
        val backendRequest = callback as SyncRequest
        val sendScheduler = schedulerRuntime.context as RequestScheduler
        val priority = backendRequest.priority
        val event = owner as EventPriorityBatch
        val name = event.transportName
        val destinationName = backendRequest.backendName
        val logTag = DrawableUtils.tagFor("SQLiteEventStore")
        if (Log.isLoggable(logTag, 3)) {
            Log.d(logTag, "Storing event with priority=" + priority + ", name=" + name + " for destination " + destinationName)
        }
        val db = store.db
        db.beginTransaction()
        try {
            EventStore.insertEvent(store, event as Event, backendRequest as SyncRequestImpl, db)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        sendScheduler.enqueue(backendRequest, 1, false)

        return null
    }

    /**
     * The caller's callback always gets the result first. Only on OK are purchases queried again,
     * so the published list reflects the acknowledgment.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        val code = billingResult.getResponseCode()
        val msg = billingResult.getDebugMessage()
        Log.d("GooglePlayBillingMgr", "acknowledgePurchase result for token ${token as String}: $code, $msg")
        val callback1 = callback as (BillingResult) -> Unit
        callback1.invoke(billingResult)
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            (owner as BillingManager).queryPurchases()
        }
    }

    override fun onSuccess(result: Any?) {
        val handler = token as RolloutsStateSubscriptionsHandler
        val configTask = callback as Task<String?>
        val subscriber = owner as RolloutsStateSubscriber
        val configContainer = result as ConfigContainer
        RolloutsStateSubscriptionsHandler.a(handler, configTask, subscriber, configContainer)
    }

    /**
     * kind picks the continuation target: 2 goes to CrashlyticsTasks, 3 goes to
     * FirebaseRemoteConfig, and any other value goes to ConfigRealtimeHttpClient. The constructor
     * arguments must match that choice.
     */
    override fun then(task: Task<Any?>): Any? {
        val f = this.kind
        when (f) {
            2 -> {
                val taskCompletionSource = token as TaskCompletionSource<Void?>
                val cancellationSignal = callback as AtomicBoolean
                val source = owner as CancellationTokenSource
                return CrashlyticsTasks.a(taskCompletionSource, cancellationSignal, source, task as Task<Void?>)
            }
            3 -> {
                val remoteConfig = token as FirebaseRemoteConfig
                val configTask = callback as Task<FirebaseRemoteConfigInfo?>
                val otherTask = owner as Task<Void?>
                return FirebaseRemoteConfig.i(remoteConfig, configTask, otherTask, task as Task<Void?>)
            }
            else -> {
                val client = token as ConfigRealtimeHttpClient
                val callback1 = callback as Task<ConfigUpdate?>
                val otherTask = owner as Task<Void?>
                return ConfigRealtimeHttpClient.b(client, callback1, otherTask, task as Task<JSONObject?>)
            }
        }
    }
}

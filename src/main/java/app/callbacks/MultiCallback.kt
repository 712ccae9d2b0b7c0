package app.callbacks

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.View
import androidx.compose.ui.contentcapture.a_2
import app.adapter.EventMetadata
import app.adapter.EventStore
import app.adapter.EventTransaction
import app.adapter.StoredEventImpl
import app.binding.LibraryBinding
import app.callbacks2.BillingManager
import app.callbacks2.VersionConfigProvider
import app.collections.ListUtils
import app.core3.AppUtils
import app.core3.CartSyncCallback
import app.core3.ReadyListener
import app.download.DialogActionListener
import app.listener.ConfigListener
import logging.Logger3
import app.metrics.DropReason
import app.alvinor.member.DialogClickHandler
import app.prefs.PrefsHelper
import app.priority.EventPriority
import app.sync.ExecutableCallback
import app.transport.EventPriorityBatch
import app.transport.SyncRequest
import app.util.function.ResultHandler
import app.util2.Resource
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.bravemex.android.R
import com.bravemex.android.revamp.ui.home.MainActivity
import com.bravemex.android.revamp.ui.library.fragment.pustaka.LibraryFragment
import com.bravemex.android.revamp.ui.alvinor.join.ConfirmJoinAlvinorInputActivity
import com.bravemex.model.CartItem
import java.util.Date

/**
 * Callback implementing several listener interfaces; [kind] selects the
 * behaviour where one interface is used in more than one place.
 */
class MultiCallback(val kind: Int, val target: Any?, val payload: Any?) :
    ExecutableCallback,
    ProductDetailsResponseListener,
    OnCompleteListener<Any?>,
    EventTransaction,
    ReadyListener,
    Continuation<Any?, Any?>,
    ConfigListener,
    CartSyncCallback {

    override fun showCartDialog(message: String, success: Boolean) {
        val context = target as Context

        // A dialog on a finishing or destroyed Activity has no valid window, so nothing is shown
        // then.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        if (success) {
            AppUtils.showTwoButtonDialog(
                context, null, message, context.getString(R.string.to_payment),
                DialogClickHandler(18, target, payload as CartItem?),
                context.getString(R.string.continue_shopping), null
            )
        } else {
            AppUtils.showConfirmDialogCancelable(
                context,
                null,
                message,
                "OK",
                DialogClickHandler(19, message, target),
                false
            )
        }
    }

    /**
     * Returns at most loadBatchSize events, favouring the requested priority, each with its stored
     * metadata attached.
     */
    override fun apply(input: Any?): Any {
        val database = input as SQLiteDatabase
        val storeConfig = (target as EventStore).config
        val batchSize = storeConfig.loadBatchSize
        val requestedPriority = payload as SyncRequest

        val events = (target as EventStore).loadEvents(
            database,
            requestedPriority as EventPriorityBatch,
            batchSize
        )

        // Fill the rest of the batch with events of the other priorities
        for (priority in EventPriority.values()) {
            // The requested priority was loaded first, so it is skipped here. Other priorities
            // follow in enum order until the batch is full.
            if (priority == requestedPriority.priority) continue

            // Counts down from the full batch size. With loadBatchSize 100 and 70 events loaded,
            // the next priority may add at most 30.
            val remaining = storeConfig.loadBatchSize - events.size
            // Once the batch is full, lower priorities in the loop are not queried at all.
            if (remaining <= 0) break

            events.addAll(
                (target as EventStore).loadEvents(
                    database,
                    requestedPriority.withPriority(priority),
                    remaining
                )
            )
        }

        val metadataMap = mutableMapOf<Long, MutableSet<EventMetadata>>()
        // Builds an inline id list, e.g. ids 4, 9, 12 give "event_id IN (4,9,12)".
        val queryBuilder = StringBuilder("event_id IN (")
        for (i in events.indices) {
            queryBuilder.append(events[i].id)
            if (i < events.size - 1) queryBuilder.append(',')
        }
        queryBuilder.append(')')

        val cursor = database.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            queryBuilder.toString(),
            null,
            null,
            null,
            null
        )

        try {
            while (cursor.moveToNext()) {
                val metaId = cursor.getLong(0)
                // One event can have several metadata rows, so rows are grouped per event id.
                metadataMap.getOrPut(metaId) { mutableSetOf() }.add(
                    EventMetadata(
                        cursor.getString(1), // name
                        cursor.getString(2)  // value
                    )
                )
            }
        } finally {
            // Closes the cursor even when reading a row throws.
            cursor.close()
        }

        // Replace each event that has metadata with a copy carrying it
        val iterator = events.listIterator()
        // set() swaps the element in place, so the batch keeps its loading order.
        while (iterator.hasNext()) {
            val original = iterator.next()
            if (original.id in metadataMap) {
                val builder = original.event.toBuilder()

                metadataMap[original.id]!!.forEach {
                    builder.addMetadata(it.name, it.value)
                }

                iterator.set(
                    StoredEventImpl(
                        original.id,
                        original.transportContext,
                        builder.build()
                    )
                )
            }
        }

        return events
    }

    override fun showMessageDialog() {
        val message = (payload as Resource<*>).message
        val ctx: ConfirmJoinAlvinorInputActivity = target as ConfirmJoinAlvinorInputActivity
        AppUtils.showConfirmDialog(
            ctx,
            null,
            message,
            ctx.getString(R.string.okay),
            DialogActionListener(ctx, 1)
        )
    }

    override fun execute(): Any? {
        when (kind) {
            0 -> {
            val ids = payload as Iterable<*>
            val store = (target as ProviderHolder).eventStore as EventStore
            // With no ids, no DELETE is built or run.
            if (ids.iterator().hasNext()) {
                // sqlquery created from the list of ids
                val query = StringBuilder("DELETE FROM events WHERE _id in ")
                val events = EventStore.formatIdList(ids)
                query.append(events)
                store.db.compileStatement(query.toString()).execute()
            }
            return null
        }else -> {
            val provider = target as ProviderHolder

            val jobsPerTable = payload as Map<*, *>

            // Each entry records its Int count as dropped events under the entry's String key.
            for ((key, value) in jobsPerTable) {
                val count = (value as Int).toLong()
                (provider.healthMetricsStore as EventStore).recordDroppedEvents(
                    count,
                    DropReason.INVALID_PAYLOD,
                    key as String
                )
            }
            return null
        }
        }
    }

    override fun onComplete(result: Task<Any?>) {
        // Every kind except 3 handles a review-info task. A failed task launches no review flow.
        if (kind != 3) {
            if (result.isSuccessful) {
                (target as ReviewManager).launchReviewFlow(
                    payload as MainActivity,
                    result.result as ReviewInfo
                )
                Logger3.shared.log((result.result as ReviewInfo).toString())
            }
        } else {
            // The Long from remote config is narrowed with toInt(), which keeps only the low 32
            // bits. The handler gets it whether or not the task succeeded.
            val reviewSchedule = (payload as VersionConfigProvider)
                .remoteConfig.getLong("review_schedule").toInt()
            (target as ResultHandler).invoke(reviewSchedule)
        }
    }

    override fun onDismiss() {
        val binding1 = ((target as LibraryFragment).binding as LibraryBinding)
        binding1.onboardingLayout.visibility = View.GONE
        val context = payload as Context
        // Creates the shared preferences once and reuses them after that. Mode 0 is private.
        if (PrefsHelper.prefs == null) {
            PrefsHelper.prefs = context.getSharedPreferences("com.bravemex", 0)
        }
        val prefs = PrefsHelper.prefs!!
        // apply() writes in the background, so the flag may not be on disk yet when this returns.
        prefs.edit().putBoolean("tag_onboarding_library_delete", true).apply()
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsResult: QueryProductDetailsResult
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        val provider = target as BillingManager

        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.d(
                    "GooglePlayBillingMgr",
                    "queryProductDetailsAsync successful: $productDetailsResult"
                )
                val productDetailsList = productDetailsResult.productDetailsList
                for (productDetails in productDetailsList) {
                    // Entries are overwritten by product id. Products missing from this response
                    // stay in the cache.
                    provider.productDetailsCache[productDetails.productId] = productDetails
                }

                // Posts a copy so observers never hold the live cache that later responses change.
                provider.mutableProductDetails
                    .postValue(HashMap(provider.productDetailsCache))
            }

            else -> {
                a_2.H("queryProductDetailsAsync failed: ", debugMessage, "GooglePlayBillingMgr")
                provider.mutableErrorMessages.postValue(
                    "Failed to query products: $debugMessage"
                )

                // The payload holds the product ids this query asked for.
                val failedProductIds = payload as List<*>
                // Remove failed products from cache
                val mutableProductDetails = provider.productDetailsCache
                // Drops the failed ids so observers don't see their stale details.
                mutableProductDetails.keys.removeAll(ListUtils.toSet(failedProductIds))
                provider.mutableProductDetails.postValue(HashMap(mutableProductDetails))
            }
        }
    }

    /**
     * kind 6 passes a Date, kind 7 a string map, and any other kind a Task to the matching helper.
     */
    override fun then(task: Task<Any?>?): Any? =
        when (kind) {
            6 -> ConfigFetchHandler.c(
                (target as ConfigFetchHandler),
                payload as Date,
                task
            )

            7 -> ConfigFetchHandler.d(
                (target as ConfigFetchHandler),
                payload as HashMap<String, String>,
                task
            )

            else -> {
                ConfigRealtimeHttpClient.a(
                    (target as ConfigRealtimeHttpClient),
                    payload as Task<*>,
                    task
                )
            }
        }
}

/*
 * Connects to Google Play Billing, keeps the connection state, owned purchases and error messages
 * in LiveData, and reacts to purchase updates. The constructor calls connect(). Setup success
 * leads to queryPurchases(), which sends an INAPP and a SUBS query. Both queries feed one
 * PurchaseQueryAggregator, which writes the merged result back into this manager. New purchases
 * are handed to ProcessPurchasesJob on the IO scope, and that job queries purchases again when it
 * finishes.
 */
package app.callbacks2

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

class BillingManager(private val application: Application) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Assigned by connect(), which runs in init, so the client is set before any other method can
     * run; each later connect() replaces it with a new client.
     */
    internal lateinit var billingClient: BillingClient
    /**
     * The SupervisorJob keeps one failing processing coroutine from cancelling the others that run
     * in this scope.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * postValue may be called from any thread and delivers on the main thread, so values posted
     * close together can reach observers as only the last one.
     */
    private val mutableConnectionState = MutableLiveData(ConnectionState.IDLE)
    val billingConnectionState: LiveData<ConnectionState> = mutableConnectionState

    internal val mutableProductDetails = MutableLiveData<List<Any>>()
    val productDetailsLiveData: LiveData<List<Any>> = mutableProductDetails

    internal val mutablePurchases = MutableLiveData<List<Purchase>>()
    val purchasesLiveData: LiveData<List<Purchase>> = mutablePurchases

    internal val mutableErrorMessages = MutableLiveData<String>()
    val errorMessages: LiveData<String> = mutableErrorMessages

    internal val productDetailsCache = HashMap<String, Any>()

    /**
     * The aggregator clears and refills this list while it holds the lock on this manager;
     * observers get a copy of it, not the list itself.
     */
    internal val purchases = ArrayList<Purchase>()

    init {
        connect()
    }

    fun connect() {
        mutableConnectionState.postValue(ConnectionState.CONNECTING)
        billingClient = BillingClient.newBuilder(application)
            .setListener(this@BillingManager)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()

        // A newly built client is normally not ready yet, so this branch starts the connection;
        // the outcome arrives in onBillingSetupFinished or onBillingServiceDisconnected.
        if (!billingClient.isReady) {
            Log.d("GooglePlayBillingMgr", "Starting BillingClient connection...")
            billingClient.startConnection(this@BillingManager)
        } else {
            Log.d("GooglePlayBillingMgr", "BillingClient already ready on init.")
            mutableConnectionState.postValue(ConnectionState.CONNECTED)
            queryPurchases()
        }
    }

   fun queryPurchases() {
        Log.d("GooglePlayBillingMgr", "queryPurchasesAsyncInternal called")
        // When the client is not ready, the state only moves to DISCONNECTED and nothing
        // reconnects here; onPurchasesUpdated is one place that calls connect() again.
        if (!billingClient.isReady()) {
            Log.w("GooglePlayBillingMgr", "queryPurchasesAsyncInternal: BillingClient not ready. Aborting query.")
            mutableConnectionState.postValue(ConnectionState.DISCONNECTED)
            return
        }

        // Each call gets its own list and counter, so the answers of two overlapping calls are
        // never counted together.
        val allPurchases = ArrayList<Purchase>()
       var completedQueries = Ref.IntRef()

       val handleQueryResponse = PurchaseQueryAggregator(this, completedQueries, allPurchases)

       Log.d("GooglePlayBillingMgr", "Querying INAPP purchases...")
       val inAppParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
       // Kind 0 marks the INAPP query and kind 1 the SUBS query; both answers go to the same
       // aggregator.
       billingClient.queryPurchasesAsync(inAppParams, PurchasesResponseAdapter(handleQueryResponse, 0))

       Log.d("GooglePlayBillingMgr", "Querying SUBS purchases...")
       val subSParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
       billingClient.queryPurchasesAsync(subSParams, PurchasesResponseAdapter(handleQueryResponse, 1))
    }

    override fun onBillingServiceDisconnected() {
        Log.d("GooglePlayBillingMgr", "onBillingServiceDisconnected")
        mutableConnectionState.postValue(ConnectionState.DISCONNECTED)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d("GooglePlayBillingMgr", "onBillingSetupFinished: responseCode: ${billingResult.responseCode}, debugMessage: ${billingResult.debugMessage}")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            mutableConnectionState.postValue(ConnectionState.CONNECTED)
            // Purchases are loaded only after setup reports OK; a failed setup posts FAILED and an
            // error message, and nothing retries here.
            queryPurchases() // Also query purchases once connected
        } else {
            mutableConnectionState.postValue(ConnectionState.FAILED)
            mutableErrorMessages.postValue("Billing setup failed: ${billingResult.debugMessage}")
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Log.d("GooglePlayBillingMgr", "onPurchasesUpdated: responseCode: ${billingResult.responseCode}, debugMessage: ${billingResult.debugMessage}, purchases: $purchases")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases != null) {
                    val acknowledgedPurchases = ArrayList<Purchase>()

                    // The job acknowledges purchases through the billing client, and it runs in
                    // the IO scope, not on the thread that delivered this callback.
                    val processJob = ProcessPurchasesJob(purchases, this, acknowledgedPurchases)

                    // Run the processing block on the coroutine scope
                    scope.launch { processJob.run() }
                } else {
                    // This case can happen if the purchase list is null after OK response.
                    // Query to get the current state.
                    Log.d("GooglePlayBillingMgr", "No purchases found in onPurchasesUpdated despite OK result.")
                    // An OK result with no purchase list gives nothing to process, so the owned
                    // purchases are loaded again through a fresh query.
                    queryPurchases()
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.i("GooglePlayBillingMgr", "User cancelled the purchase flow.")
                mutableErrorMessages.postValue("Purchase cancelled by user.")
            }
            // These four codes point to a lost or missing connection; a reconnect is tried only
            // when the client is no longer ready.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.NETWORK_ERROR -> {
                mutableErrorMessages.postValue("Purchase failed: ${billingResult.debugMessage} (Code: ${billingResult.responseCode})")
                if (!billingClient.isReady()) {
                    connect() // Attempt to reconnect
                }
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.i("GooglePlayBillingMgr", "Item already owned.")
                mutableErrorMessages.postValue("You already own this item.")
                // Owning the item means the local list may be stale, so a new query brings it up
                // to date.
                queryPurchases() // Refresh the purchases
            }
            // Other error codes
            else -> mutableErrorMessages.postValue("Purchase error: ${billingResult.debugMessage} (Code: ${billingResult.responseCode})")
        }
    }

}

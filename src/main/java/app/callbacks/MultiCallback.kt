/*
 * Routes callbacks from Play Billing, Play tasks, dialogs, a popup dismissal and a cart sync
 * through one class, where each override casts the untyped target and payload to the types it
 * needs. A caller must therefore pass the pair that matches the callback it registers this object
 * for, or the cast throws ClassCastException. Only onComplete reads kind. Shared state is limited
 * to the static PrefsHelper.preferences and the product cache and LiveData owned by
 * BillingManager.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import app.binding.LibraryBinding
import app.callbacks2.BillingManager
import app.callbacks2.VersionConfigProvider
import app.core3.AppUtils
import app.core3.CartSyncCallback
import app.core3.ReadyListener
import app.download.DialogActionListener
import android.widget.PopupWindow.OnDismissListener as ConfigListener
import logging.Logger
import app.alvinor.member.DialogClickHandler
import app.prefs.PrefsHelper
import app.util2.Resource
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.bravemex.android.R
import com.bravemex.android.revamp.ui.home.MainActivity
import com.bravemex.android.revamp.ui.library.fragment.pustaka.LibraryFragment
import com.bravemex.android.revamp.ui.alvinor.join.ConfirmJoinAlvinorInputActivity
import com.bravemex.model.CartItem

/**
 * Callback implementing several listener interfaces; [kind] selects the
 * behaviour where one interface is used in more than one place.
 * The event-store, remote-config and transport callbacks the shrinker had merged in here stay in
 * their libraries.
 */
class MultiCallback(val kind: Int, val target: Any?, val payload: Any?) :
    ProductDetailsResponseListener,
    OnCompleteListener<Any?>,
    ReadyListener,
    ConfigListener,
    CartSyncCallback {

    /**
     * Requires target to be a Context. On success it shows a two-button dialog whose first button
     * is handled by DialogClickHandler kind 18 with payload as the cart item. On failure it shows
     * a cancelable "OK" dialog handled by kind 19.
     */
    override fun handleResult(message: String, success: Boolean) {
        val context = target as Context

        // Showing a dialog on a finishing or destroyed activity can throw, so the result is
        // dropped in that case.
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
     * Requires payload to be a Resource, whose message becomes the dialog text, and target to be
     * the join-input activity that owns the dialog.
     */
    override fun onReady() {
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

    override fun onComplete(result: Task<Any?>) {
        // Kind 3 reports the remote-config review schedule. Any other kind treats the task as a
        // review-info request.
        if (kind != 3) {
            // A failed task is ignored, with no review flow and no log.
            if (result.isSuccessful) {
                (target as ReviewManager).launchReviewFlow(
                    payload as MainActivity,
                    result.result as ReviewInfo
                )
                Logger.shared.log((result.result as ReviewInfo).toString())
            }
        } else {
            // The Long is truncated by toInt, so 7 stays 7 but values outside Int range wrap
            // around.
            val reviewSchedule = (payload as VersionConfigProvider)
                .remoteConfig.getLong("review_schedule").toInt()
            (target as (Int) -> Unit).invoke(reviewSchedule)
        }
    }

    /**
     * Requires target to be the library fragment and payload a Context. It hides the showcase
     * layout and stores a boolean flag.
     */
    override fun onDismiss() {
        val binding1 = ((target as LibraryFragment).binding as LibraryBinding)
        binding1.layoutShowcase.visibility = View.GONE
        val context = payload as Context
        // The shared preferences holder is filled on first use, so later callers reuse the same
        // instance.
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val prefs = PrefsHelper.preferences!!
        // apply() writes asynchronously and does not report failure.
        prefs.edit().putBoolean("tag_onboarding_library_delete", true).apply()
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsResult: QueryProductDetailsResult
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        val provider = target as BillingManager

        // Any code other than OK, including user-cancel or service errors, takes the failure path.
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.d(
                    "GooglePlayBillingMgr",
                    "queryProductDetailsAsync successful: $productDetailsResult"
                )
                val productDetailsList = productDetailsResult.productDetailsList
                // The cache is keyed by productId, so a repeated id overwrites the earlier entry,
                // and entries from earlier queries are kept.
                for (productDetails in productDetailsList) {
                    provider.productDetailsCache[productDetails.productId] = productDetails
                }

                // A copy of every cached value is posted, not only this response's products.
                // postValue allows this to run off the main thread.
                provider.mutableProductDetails
                    .postValue(ArrayList(provider.productDetailsCache.values))
            }

            else -> {
                Log.e("GooglePlayBillingMgr", "queryProductDetailsAsync failed: $debugMessage")
                provider.mutableErrorMessages.postValue(
                    "Failed to query products: $debugMessage"
                )

                // Requires payload to be the list of product ids that were queried. For example,
                // with cache {a, b} and failed ids [b], only [a] is posted.
                val failedProductIds = payload as List<*>
                // Remove failed products from cache
                val mutableProductDetails = provider.productDetailsCache
                mutableProductDetails.keys.removeAll(failedProductIds.toSet())
                provider.mutableProductDetails.postValue(ArrayList(mutableProductDetails.values))
            }
        }
    }
}

/*
 * Builds a payment offer dialog from its arguments: a JSON array of cart items, a logo URL, a
 * title and a payment type. onCreateDialog inflates the view itself, gives it to a
 * MaterialAlertDialogBuilder and then calls onViewCreated by hand, so the content is filled before
 * the dialog is created. onViewCreated scans the array once per group of product_type values. For
 * each group with a matching item it adds a SubScribeView section to poEceran, with its own type
 * number and a PaymentEventListener index of 0, 1 or 2. A last pass looks for an item with
 * product_type 99 or detail info to show subscribeGroup and a call button.
 */
package com.bravemex.android.revamp.ui.payment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import coil.load
import com.bravemex.android.R
import com.bravemex.model.CartItem
import com.bravemex.net.MyJson
import com.bravemex.ui.SubScribeView
import databinding.OffersDialogBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.home.ClickHandler
import org.json.JSONArray
import payment.PaymentEventListener
import app.core3.AppUtils

class PaymentDialogFragment : DialogFragment() {
    lateinit var binding: OffersDialogBinding
    /**
     * The three product type lists share no value, but one array can hold items from several
     * groups and so get several sections.
     */
    private val bundleProductTypes = listOf(9, 10, 19, 20, 21, 22, 23, 24)
    private val eceranProductTypes = listOf(5, 15, 8, 18)
    var title: String? = null
    var logo: String? = null
    private val subscribeProductTypes = listOf(1, 2, 3, 4, 7, 11, 12, 13, 14, 17)
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Tablets get a window 500 dp wide and phones the full width, both wrapping their height. This
     * runs in onStart because the dialog window only exists after onCreateDialog.
     */
    override fun onStart() {
        super.onStart()
        if (AppUtils.isTablet) {
            dialog?.window?.setLayout(AppUtils.dpToPx(500F), ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * The LinearLayout passed in only gives inflation a parent for resolving layout params.
     * onCreateView must run before onViewCreated, because it is where binding is assigned.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val builder = MaterialAlertDialogBuilder(activity, 0)
        val view = onCreateView(activity.layoutInflater, LinearLayout(context), savedInstanceState)
        builder.setView(view)
        onViewCreated(view, savedInstanceState)
        return builder.create()
    }

    override fun getTheme() = R.style.MaterialAlertDialog_App

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = OffersDialogBinding.inflate(layoutInflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the dialog dismisses itself and nothing is built.
        val arg =
            arguments ?: run {
                dismiss()
                return
            }
        // A string that is not a JSON array makes this constructor throw JSONException.
        val jsonArray = JSONArray(arg.getString("extra_json_array"))
        val cartItem: CartItem? = arg.getParcelable("extra_cart_item")
        logo = arg.getString("extra_logo_url")
        title = arg.getString("extra_payment_title")

        // A non-blank logo URL shows the image and hides the text title; otherwise the title text
        // stands in, and both views still get their content below.
        if (!logo.isNullOrBlank()) {
            binding.poLogoImage.visibility = View.VISIBLE
            binding.poLogoText.visibility = View.GONE
        } else {
            binding.poLogoImage.visibility = View.GONE
            binding.poLogoText.visibility = View.VISIBLE
        }

        binding.poLogoText.text = title
        binding.poLogoImage.load(arg.getString("extra_logo_url"))

        val paymentType = arg.getInt("extra_payment_type")
        binding.vHolder.visibility = View.GONE
        //eceran / subscribe / quadavio/ bundling
        //Langganan
        var isSubscribeDialog = false
        // One matching item is enough to add the section. An item that fails to parse yields a
        // null product_type, which matches no list.
        for (position in 0 until jsonArray.length()) {
            val productType = CartItem.parseCartItemJson(MyJson.getJSONObject(jsonArray, position))?.product_type
            if (subscribeProductTypes.contains(productType)) {
                isSubscribeDialog = true
            }
        }
        if (isSubscribeDialog) {
            // The subscribe section uses type 2 and listener index 0 and sits inside a grey
            // RelativeLayout; its 60 and 50 margins are in pixels, not dp.
            val subscribeView = SubScribeView<Any>(activity)
            subscribeView.setType(2)
            subscribeView.setPaymentType(paymentType)
            subscribeView.setClickedEvent(PaymentEventListener(this, 0))
            subscribeView.setData(jsonArray)
            val p = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also { lp ->
                lp.setMargins(60, 50, 60, 50)
            }
            subscribeView.layoutParams = p
            val relativeLayoutEceran = RelativeLayout(activity).also { rl ->
                rl.setBackgroundResource(R.color.grey_transparent_10)
                rl.layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                rl.addView(subscribeView)
            }
            binding.poEceran.addView(relativeLayoutEceran)
        }

        //eceran
        var isEceranDialog = false
        for (position in 0 until jsonArray.length()) {
            val productType = CartItem.parseCartItemJson(MyJson.getJSONObject(jsonArray, position))?.product_type
            if (eceranProductTypes.contains(productType)) {
                isEceranDialog = true
            }
        }
        if (isEceranDialog) {
            // The eceran section uses type 1 and listener index 1 and goes straight into poEceran,
            // after any subscribe section.
            val subscribeView = SubScribeView<Any>(activity)
            subscribeView.setType(1)
            subscribeView.setPaymentType(paymentType)
            subscribeView.setClickedEvent(PaymentEventListener(this, 1))
            subscribeView.setData(jsonArray)
            val p = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also { lp ->
                lp.setMargins(60, 50, 60, 50)
            }
            subscribeView.layoutParams = p
            binding.poEceran.addView(subscribeView)
        }

        //bundle
        var isBundleDialog = false
        for (position in 0 until jsonArray.length()) {
            val productType = CartItem.parseCartItemJson(MyJson.getJSONObject(jsonArray, position))?.product_type
            if (bundleProductTypes.contains(productType)) {
                isBundleDialog = true
            }
        }
        if (isBundleDialog) {
            // A one-pixel line inset 50 px on each side separates the bundle section from the
            // sections above it.
            binding.poEceran.addView(View(activity).also { div ->
                div.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1
                    ).also { lp ->
                        lp.marginStart = 50
                        lp.marginEnd = 50
                    }
                div.setBackgroundResource(R.color.my_line_grey)
            })
            val subscribeView = SubScribeView<Any>(activity)
            subscribeView.setType(4)
            subscribeView.setClickedEvent(PaymentEventListener(this, 2))
            subscribeView.setPaymentType(paymentType)
            subscribeView.setData(jsonArray)
            // Keeps the view's own start, top and end padding and sets only the bottom to 50 px,
            // which the -30 bottom margin below partly offsets.
            subscribeView.setPadding(
                subscribeView.paddingStart,
                subscribeView.paddingTop,
                subscribeView.paddingEnd,
                50
            )
            val p = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also { lp ->
                lp.setMargins(60, 50, 60, -30)
            }
            subscribeView.layoutParams = p
            binding.poEceran.addView(subscribeView)
        }
        // Parses the whole array into cart items and picks the first with product_type 99 or
        // non-empty detailInfo. With no such item, subscribeGroup keeps the visibility the layout
        // gave it.
        val isUdunaNer =
            (CartItem.parseCartItemJson(jsonArray) as List<CartItem>).firstOrNull { it.product_type == 99 || !it.detailInfo.isNullOrEmpty() }
        isUdunaNer?.let {
            binding.title.text = it.productTypeTxt
            binding.subscribeGroup.visibility = View.VISIBLE
            // ClickHandler receives the code 8, this fragment and the matched item.
            binding.buttonCallClient.setOnClickListener(ClickHandler(8, this, it))
        }
    }
}

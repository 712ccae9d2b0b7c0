/*
 * Keeps an in-memory shopping cart of CartItem objects and builds the product offer dialogs that
 * add items to it. The cart is one list, created lazily by init and set back to null by clear;
 * every reader and writer calls init first, and setCartItems rebuilds the list from a JSON array.
 * The sync methods only start ApiTask requests against MyConfig.BASE_API_URL, each wrapped in a
 * cart callback, and do not touch the list themselves. productOffersDialog1 inflates offer rows
 * itself, splitting offers into two lists by product type with a bottom button that swaps them.
 * productOffersDialog instead stacks SubScribeView blocks chosen by which product type groups
 * appear in the offer JSON. Both dialogs can finish the hosting HotspotArticleActivity when
 * cancelled with a non-null article context.
 */
package com.bravemex.util

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bravemex.android.R
import com.bravemex.android.book.CallbackDispatcher as MultiDispatchListener
import com.bravemex.android.revamp.ui.dialog.SubscribeGroupDialogFragment
import com.bravemex.model.CartItem
import com.bravemex.net.ApiTask
import com.bravemex.net.MyJson
import com.bravemex.reader.activity.HotspotArticleActivity
import com.bravemex.ui.SubScribeView
import com.squareup.picasso.Picasso
import app.core3.AppUtils
import app.core3.ArticleContextRef
import app.core3.CartAddCallback
import app.core3.CartDataCallback
import app.core3.CartDeleteCallback
import app.core3.CartSyncCallback
import org.json.JSONArray
import org.json.JSONObject
import app.ui.HtmlUtils

/**
 * As an object, this holds a single cartItems list shared by every caller in the process.
 */
object MyPayment {
    const val REQUEST_PAYMENT: Int = 1
    const val PAYMENT_FAIL: Int = 2
    const val PAYMENT_SUCCESS: Int = 3
    /**
     * Null until init runs, and null again after clear. A reference taken earlier from
     * getCartItems keeps its old contents after clear, because clear swaps the field rather than
     * emptying the list.
     */
    private var cartItems: ArrayList<CartItem?>? = null

    @JvmStatic
    fun isInCart(item: CartItem): Boolean {
        // Widens product_type to Long so it can be compared with the private overload's argument.
        return isInCart(item.product_type.toLong(), item.product_id)
    }

    /**
     * An entry matches only when both product type and product id are equal; the ids are compared
     * with ==, so two null ids also match.
     */
    private fun isInCart(productType: Long, productId: String?): Boolean {
        init()
        // cartSize runs init as well, so the loop below never sees a null list; an empty cart
        // returns false.
        if (cartSize() > 0) {
            for (item in cartItems!!) {
                // A null entry, which add accepts, would throw here through the !! operator.
                if (item!!.product_type.toLong() == productType && item.product_id == productId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Sums price_final times qty over every entry; an empty cart gives 0.0. For example, items
     * priced 10.0 with qty 2 and 5.5 with qty 1 give 25.5.
     */
    @JvmStatic
    fun totalValue(): Double {
        init()
        var total = 0.0
        for (item in cartItems!!) {
            total = total + item!!.price_final * item.qty
        }
        return total
    }

    /**
     * Fetches cart data through a CartDataCallback that wraps the caller's callback. An empty
     * product_id requests BASE_API_URL + "/cart", and "123" requests BASE_API_URL + "/cart/123".
     */
    @JvmStatic
    fun syncCartData(callback: CartSyncCallback?, product_id: String) {
        val task: ApiTask = ApiTask(CartDataCallback(callback), "sync_cart_data")
        if (product_id.isEmpty()) task.execute(MyConfig.BASE_API_URL + "/cart")
        else task.execute(MyConfig.BASE_API_URL + "/cart/" + product_id)
    }

    /**
     * Public entry point that reads the type and id from the item and posts them to the cart
     * endpoint.
     */
    @JvmStatic
    fun syncAddCartItem(item: CartItem, callback: CartSyncCallback?) {
        syncAddCartItem(item.product_type.toLong(), item.product_id, callback)
    }

    private fun syncAddCartItem(type: Long, product_id: String?, callback: CartSyncCallback?) {
        val task: ApiTask = ApiTask(CartAddCallback(callback), "sync_cart_add")
        // The form body is built by plain concatenation, so values are not URL-encoded and a null
        // product_id is sent as the text "null". For example, type 9 and id "abc" give
        // "product_type=9&product_id=abc".
        task.setPost("product_type=" + type + "&product_id=" + product_id)
        task.execute(MyConfig.BASE_API_URL + "/cart")
    }

    @JvmStatic
    fun syncDelCartItem(item: CartItem, callback: CartSyncCallback?) {
        syncDelCartItem(item.product_type.toLong(), item.product_id, callback)
    }

    /**
     * Deletion posts to a separate endpoint. CartDeleteCallback also receives the type and id
     * along with the caller's callback.
     */
    private fun syncDelCartItem(type: Long, product_id: String?, callback: CartSyncCallback?) {
        val task: ApiTask =
            ApiTask(CartDeleteCallback(type, product_id, callback), "sync_cart_del")
        // Same fields as the add request, in the opposite order.
        task.setPost("product_id=" + product_id + "&product_type=" + type)
        task.execute(MyConfig.BASE_API_URL + "/delete-cart")
    }

    @JvmStatic
    fun syncCartData(callback: CartSyncCallback?) {
        // The empty id selects the whole-cart URL in the overload above.
        syncCartData(callback, "")
    }

    /**
     * Replaces the cart contents with the items parsed from a JSON array, keeping the array's
     * order.
     */
    @JvmStatic
    fun setCartItems(jCartItems: JSONArray?) {
        // The cart is cleared first, so a null or empty array leaves an empty cart. The list
        // itself is recreated by the next call that runs init.
        clear()
        if (jCartItems != null && jCartItems.length() > 0) {
            // The until range 0..<length visits indices 0 through length - 1; entries that are not
            // objects or fail CartItem parsing are skipped.
            for (i in 0..<jCartItems.length()) {
                val jItem: JSONObject? = MyJson.getJSONObject(jCartItems, i)
                if (jItem != null) {
                    val item: CartItem? = CartItem.parseCartItemJson(jItem)
                    if (item != null) add(item)
                }
            }
        }
    }

    /**
     * Appends with no duplicate check, so adding the same product twice gives two entries.
     */
    @JvmStatic
    fun add(item: CartItem?) {
        init()
        cartItems!!.add(item)
    }

    /**
     * Deletes every entry matching both type and id, so duplicates are all removed.
     */
    @JvmStatic
    fun remove(productType: Long, productId: String?) {
        init()
        var i: Int = 0
        // The index moves forward only when nothing is removed, because removeAt shifts the next
        // element into position i. For example, with [A, A, B] and A as the target, i stays 0
        // while both A entries are removed, then B is kept and the loop ends.
        while (i < cartItems!!.size) {
            val item: CartItem? = cartItems!!.get(i)
            if (item!!.product_type.toLong() == productType && item.product_id == productId) {
                cartItems!!.removeAt(i)
            } else {
                i++
            }
        }
    }

    /**
     * A null item throws here through the !! operator, before any lookup.
     */
    @JvmStatic
    fun remove(item: CartItem?) {
        remove(item!!.product_type.toLong(), item.product_id)
    }

    /**
     * Drops the list instead of emptying it; init creates a new one on the next access.
     */
    @JvmStatic
    fun clear() {
        cartItems = null
    }

    /**
     * Returns the live list, never null because init runs first, so changes made by a caller
     * change the cart directly.
     */
    @JvmStatic
    fun getCartItems(): ArrayList<CartItem?>? {
        init()
        return cartItems
    }

    @JvmStatic
    fun cartSize(): Int {
        init()
        return cartItems!!.size
    }

    /**
     * Lazy creation that every public reader and writer relies on, which is why their !! uses
     * after it hold.
     */
    private fun init() {
        if (cartItems == null) {
            cartItems = ArrayList()
        }
    }

    /**
     * Encodes the cart as array-style form parameters, one product_id[], product_type[] and
     * quantity[] triple per entry. An empty cart returns "".
     */
    @JvmStatic
    fun toParamString(): String {
        var paramString = ""
        init()
        if (cartSize() > 0) {
            for (i in 0..<cartItems!!.size) {
                val item: CartItem? = cartItems!!.get(i)
                // For example, two items give
                // "product_id[]=a&product_type[]=9&quantity[]=1&product_id[]=b&product_type[]=5&quantity[]=2&"
                // before the trailing separator is removed.
                paramString = paramString +
                        "product_id[]=" + item!!.product_id +
                        "&product_type[]=" + item.product_type +
                        "&quantity[]=" + item.qty + "&"
            }
            // The pattern is anchored to the end, so only the last "&" is removed.
            paramString = Regex("&$").replace(paramString, "")
        }
        return paramString
    }

    /**
     * Click handler passed to the type 2 SubScribeView; the clicked item is not used, and cancel
     * runs the dialog's cancel listener.
     */
    private fun cancelOfferDialog(dialog: AlertDialog, item: CartItem?) {
        dialog.cancel()
    }

    /**
     * Adds the eceran row's item through AppUtils.addToCart and then cancels the dialog.
     * Cancelling runs the cancel listener, so with an article context the article activity also
     * finishes.
     */
    private fun buyItemAndCancel(activity: Activity, item: CartItem, dialog: AlertDialog, pay_btn: View) {
        AppUtils.addToCart(activity, item)
        dialog.cancel()
    }

    /**
     * Click handler for the type 1 SubScribeView; like the others, it only cancels the dialog.
     */
    private fun dismissOfferDialog(dialog: AlertDialog, item: CartItem?) {
        dialog.cancel()
    }

    /**
     * Click handler for the type 4 SubScribeView.
     */
    private fun cancelSubscribeDialog(dialog: AlertDialog, item: CartItem?) {
        dialog.cancel()
    }

    /**
     * Quadavio row handler: it adds the item to the cart and cancels the dialog, the same way
     * buyItemAndCancel does.
     */
    private fun payItemAndCancel(activity: Activity, item: CartItem, dialog: AlertDialog, v: View?) {
        AppUtils.addToCart(activity, item)
        dialog.cancel()
    }

    /**
     * Cancel listener for productOffersDialog. The context must be a CallbackDispatcher whose
     * target is a HotspotArticleActivity, or the casts throw ClassCastException; a null context
     * does nothing.
     */
    private fun finishArticleOnCancel(articleContext: ArticleContextRef?, dialog: DialogInterface?) {
        if (articleContext != null) {
            ((articleContext as MultiDispatchListener).target as HotspotArticleActivity).finish()
        }
    }

    /**
     * Same body as finishArticleOnCancel; productOffersDialog1 registers this one as its cancel
     * listener.
     */
    private fun finishArticleOnDismiss(articleContext: ArticleContextRef?, dialog: DialogInterface?) {
        if (articleContext != null) {
            ((articleContext as MultiDispatchListener).target as HotspotArticleActivity).finish()
        }
    }

    /**
     * Swaps which list is visible. Showing quadavio turns the button black with the one-person text.
     * Going back restores red and the text chosen by title: 2 picks quadavio_bottom_text, any other
     * value the _5 text.
     */
    fun toggleQuadavioLayout(
        quadavio: LinearLayout?,
        other: LinearLayout?,
        btn_bottom: Button,
        title: Int,
        v: View?
    ) {
        // The state is read from quadavio's visibility alone, and both lists are always set
        // together, so they stay opposite. productOffersDialog1 starts quadavio as GONE, so the
        // first tap shows it.
        if (quadavio!!.getVisibility() == View.GONE) {
            other!!.setVisibility(View.GONE)
            quadavio.setVisibility(View.VISIBLE)
            btn_bottom.setBackgroundResource(R.drawable.button_offer_black)
            btn_bottom.setText(R.string.payment_for_one_person)
        } else {
            other!!.setVisibility(View.VISIBLE)
            quadavio.setVisibility(View.GONE)
            btn_bottom.setBackgroundResource(R.drawable.button_offer_red)
            if (2 == title) btn_bottom.setText(R.string.quadavio_bottom_text)
            else btn_bottom.setText(R.string.quadavio_bottom_text_5)
        }
    }

    /**
     * Overload with no article context, so cancelling this dialog finishes no activity.
     */
    @JvmStatic
    fun productOffersDialog(
        title: Int, activity: AppCompatActivity, item: CartItem, logo_url: String?,
        product_title: String?, resSub: JSONArray?
    ) {
        productOffersDialog(title, activity, item, logo_url, product_title, resSub, null)
    }

    /**
     * Builds the offer dialog from resSub, which must be non-null. Eceran rows are shown at first,
     * and quadavio rows appear behind a toggle button when any exist.
     */
    @JvmStatic
    fun productOffersDialog1(
        title: Int, activity: Activity, item: CartItem, logo_url: String?,
        product_title: String?, resSub: JSONArray, articleContext: ArticleContextRef?
    ) {
        // Pixel values for 20dp and 10dp, reused below for row margins and note padding.
        val margin20dp: Int = AppUtils.dpToPx(20.0f)
        val margin10dp: Int = AppUtils.dpToPx(10.0f)

        // product types sold as quadavio
        val array_quadavio_id: ArrayList<Int?>? =
            ArrayList<Int?>(java.util.Arrays.asList(9, 10, 19, 20, 21, 22, 23, 24))

        // The dialog is created first so that the row click handlers can capture it, and it is
        // only shown at the end.
        val dialog: AlertDialog = AlertDialog.Builder(activity, R.style.Widget_MyTheme_Dialog).create()
        val dfont: Typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Regular.ttf")

        val root: ViewGroup? = activity.findViewById<ViewGroup?>(android.R.id.content)
        // The first child of the content view is passed as a parent only so that layout parameters
        // are generated; attachToRoot is false, and the view is attached later through setView.
        val view: View = activity.getLayoutInflater()
            .inflate(R.layout.fragment_offers_dialog, root!!.getChildAt(0) as ViewGroup?, false)

        val po_logo_image: ImageView? = view.findViewById<ImageView?>(R.id.po_logo_image)
        val po_logo_text: TextView? = view.findViewById<TextView?>(R.id.po_logo_text)
        val po_quadavio: LinearLayout? = view.findViewById<LinearLayout?>(R.id.po_quadavio)
        val po_eceran: LinearLayout? = view.findViewById<LinearLayout?>(R.id.po_eceran)
        val po_wrap_bottom: View? = view.findViewById<View?>(R.id.po_wrap_bottom)
        val po_btn_bottom: Button = view.findViewById<Button>(R.id.po_btn_bottom)

        // The quadavio list starts hidden; the bottom button toggles it later.
        po_quadavio!!.setVisibility(View.GONE)

        // use text replacement if no logo
        if (product_title != null && product_title != "") po_logo_text!!.setText(product_title)

        // A non-empty logo URL wins: the image is shown, the text is hidden, and Picasso loads the
        // image asynchronously. Otherwise the title text is shown, or the layout's own text if the
        // title was empty.
        if (logo_url != null && logo_url != "") {
            po_logo_image!!.setVisibility(View.VISIBLE)
            po_logo_text!!.setVisibility(View.GONE)
            Picasso.get().load(logo_url).into(po_logo_image)
        } else {
            po_logo_image!!.setVisibility(View.GONE)
            po_logo_text!!.setVisibility(View.VISIBLE)
        }

        // Other titles keep the layout's button text until the first toggle back, after which
        // toggleQuadavioLayout sets quadavio_bottom_text_5.
        if (2 == title) po_btn_bottom.setText(R.string.quadavio_bottom_text)

        // split it in 2
        val quadavio: ArrayList<CartItem>? = ArrayList<CartItem>()
        val eceran: ArrayList<CartItem>? = ArrayList<CartItem>()
        // Entries that are not objects or do not parse are dropped; the rest keep their JSON order
        // within each list.
        for (i in 0..<resSub.length()) {
            val jItem: JSONObject? = MyJson.getJSONObject(resSub, i)
            if (jItem != null) {
                val item3: CartItem? = CartItem.parseCartItemJson(jItem)
                if (item3 != null) {
                    // Types in array_quadavio_id go to the quadavio list and every other type to
                    // eceran.
                    if (array_quadavio_id!!.contains(item3.product_type)) quadavio!!.add(item3)
                    else eceran!!.add(item3)
                }
            }
        }

        // One item_offers_dialog row is inflated per eceran item; the top text starts hidden and
        // is shown only for title 2.
        for (z in 0..<eceran!!.size) {
            val item2: CartItem? = eceran.get(z)
            val v: View = LayoutInflater.from(po_eceran!!.getContext())
                .inflate(R.layout.item_offers_dialog, po_eceran, false)
            val odi_text_top: TextView? = v.findViewById<TextView?>(R.id.odi_text_top)
            val odi_text: TextView? = v.findViewById<TextView?>(R.id.odi_text)
            val odi_btn: Button = v.findViewById<Button>(R.id.odi_btn)
            odi_text_top!!.setVisibility(View.GONE)
            odi_text_top.setTypeface(AppUtils.getRobotoTypeface(po_eceran.getContext()))
            odi_text!!.setTypeface(AppUtils.getRobotoTypeface(po_eceran.getContext()))

            odi_text.movementMethod = LinkMovementMethod.getInstance()
            var desc: String? = item2!!.description
            // With title 2, the description goes in the top text and the main text shows "Edisi
            // Digital" with price_desc in small type, or the eceran string when price_desc is
            // empty. With other titles, price_desc is appended to the description in the single
            // main text.
            if (2 == title) {
                // prepare desc
                odi_text_top.setVisibility(View.VISIBLE)
                // From API 24 (N) the text goes through HtmlUtils.fromHtml; older versions use the
                // one-argument Html.fromHtml. The same split repeats throughout this file.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    odi_text_top.setText(HtmlUtils.fromHtml(desc))
                } else odi_text_top.setText(Html.fromHtml(desc))
                if (item2.price_desc != null && item2.price_desc != "") {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        odi_text.setText(
                            HtmlUtils.fromHtml(
                                "Edisi Digital<br>" +
                                        "<small>" + item2.price_desc + "</small>"
                            )
                        )
                    } else odi_text.setText(
                        Html.fromHtml(
                            "Edisi Digital<br>" +
                                    "<small>" + item2.price_desc + "</small>"
                        )
                    )
                } else odi_text.setText(R.string.eceran)
            } else {
                if (item2.price_desc != null && item2.price_desc != "") {
                    desc = desc + "<br><small>" + item2.price_desc + "</small>"
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    odi_text.setText(HtmlUtils.fromHtml(desc))
                } else odi_text.setText(Html.fromHtml(desc))
            }
            // The button label is the item's price_txt.
            odi_btn.setText(item2.price_txt)
            // Buying adds the item and cancels the dialog, so the cancel listener below also runs.
            odi_btn.setOnClickListener { btn -> buyItemAndCancel(activity, item2, dialog, btn) }

            // Spacing example: with 3 rows, row 0 gets a background and 10dp vertical padding, row
            // 1 a 10dp top margin, and row 2 a 20dp bottom margin. With 2 rows, row 1 takes the z
            // == 1 branch and gets both 10dp top and 20dp bottom, because that branch is checked
            // before the last-row one. With 1 row, only row 0's padding applies.
            if (z == 0) {
                v.setBackgroundColor(Color.parseColor("#ffe5e5e5"))
                v.setPadding(0, margin10dp, 0, margin10dp)
            } else if (z == 1) {
                if (eceran.size > 2) {
                    val llp: ViewGroup.MarginLayoutParams =
                        v.getLayoutParams() as LinearLayout.LayoutParams
                    llp.setMargins(0, margin10dp, 0, 0)
                    v.setLayoutParams(llp)
                } else if (eceran.size == 2) {
                    val llp: ViewGroup.MarginLayoutParams =
                        v.getLayoutParams() as LinearLayout.LayoutParams
                    llp.setMargins(0, margin10dp, 0, margin20dp)
                    v.setLayoutParams(llp)
                }
            } else if (z == eceran.size - 1) {
                val llp: ViewGroup.MarginLayoutParams =
                    v.getLayoutParams() as LinearLayout.LayoutParams
                llp.setMargins(0, 0, 0, margin20dp)
                v.setLayoutParams(llp)
            }

            // Rows are appended in the order of the eceran list.
            po_eceran.addView(v)
        }

        // Added first, so this note sits above the quadavio rows: title 2 shows the book note,
        // others the zine note.
        val quadavio_buku_note: TextView = TextView(activity)
        quadavio_buku_note.setTypeface(dfont)
        quadavio_buku_note.setMovementMethod(LinkMovementMethod.getInstance())
        // Adds 4dp, converted to pixels, between lines, with a spacing multiplier of 1.
        quadavio_buku_note.setLineSpacing(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                activity.getResources().getDisplayMetrics()
            ), 1.0f
        )
        quadavio_buku_note.setBackgroundColor(Color.parseColor("#ffe5e5e5"))
        if (2 == title) {
            // buku
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                quadavio_buku_note.setText(HtmlUtils.fromHtml(activity.getString(R.string.payment_quadavio_buku_note)))
            } else quadavio_buku_note.setText(Html.fromHtml(activity.getString(R.string.payment_quadavio_buku_note)))
        } else {
            // zine
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                quadavio_buku_note.setText(HtmlUtils.fromHtml(activity.getString(R.string.payment_quadavio_zine_note)))
            } else quadavio_buku_note.setText(Html.fromHtml(activity.getString(R.string.payment_quadavio_zine_note)))
        }
        // 20dp padding on every side of the note.
        quadavio_buku_note.setPadding(margin20dp, margin20dp, margin20dp, margin20dp)
        quadavio_buku_note.setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        po_quadavio.addView(quadavio_buku_note)

        // Builds the quadavio rows in the same way, but the top text always stays hidden.
        for (z in 0..<quadavio!!.size) {
            val item2: CartItem? = quadavio.get(z)
            // The row is inflated against po_eceran but added to po_quadavio; both are
            // LinearLayouts, so the LinearLayout.LayoutParams casts below hold.
            val v: View = LayoutInflater.from(po_eceran!!.getContext())
                .inflate(R.layout.item_offers_dialog, po_eceran, false)
            val odi_text_top: TextView? = v.findViewById<TextView?>(R.id.odi_text_top)
            val odi_text: TextView? = v.findViewById<TextView?>(R.id.odi_text)
            val odi_btn: Button = v.findViewById<Button>(R.id.odi_btn)
            odi_text_top!!.setVisibility(View.GONE)
            odi_text_top.setTypeface(AppUtils.getRobotoTypeface(po_eceran.getContext()))
            odi_text!!.setTypeface(AppUtils.getRobotoTypeface(po_eceran.getContext()))

            odi_text.movementMethod = LinkMovementMethod.getInstance()
            var desc: String? = item2!!.description
            // Unlike the eceran rows, price_desc is appended for every title.
            if (item2.price_desc != null && item2.price_desc != "") {
                desc = desc + "<br><small>" + item2.price_desc + "</small>"
            }
            // Title 3 shows the description as is. Other titles remove every "Quadavio " from it,
            // and a null description throws here.
            if (3 == title) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    odi_text.setText(HtmlUtils.fromHtml(desc))
                } else odi_text.setText(Html.fromHtml(desc))
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    odi_text.setText(HtmlUtils.fromHtml(desc!!.replace("Quadavio ", "")))
                } else odi_text.setText(Html.fromHtml(desc!!.replace("Quadavio ", "")))
            }
            // The button shows price_txt, and a click adds the item through payItemAndCancel.
            odi_btn.setText(item2.price_txt)
            odi_btn.setOnClickListener { btn -> payItemAndCancel(activity, item2, dialog, btn) }

            // A single row gets a 10dp top and 20dp bottom margin. Otherwise, the first row gets a
            // 10dp top margin, the last a 20dp bottom margin, and middle rows none. For example, 3
            // rows give 10dp on top of row 0 and 20dp under row 2.
            if (quadavio.size == 1) {
                val llp: ViewGroup.MarginLayoutParams =
                    v.getLayoutParams() as LinearLayout.LayoutParams
                llp.setMargins(0, margin10dp, 0, margin20dp)
                v.setLayoutParams(llp)
            } else if (z == 0) {
                val llp: ViewGroup.MarginLayoutParams =
                    v.getLayoutParams() as LinearLayout.LayoutParams
                llp.setMargins(0, margin10dp, 0, 0)
                v.setLayoutParams(llp)
            } else if (z == quadavio.size - 1) {
                val llp: ViewGroup.MarginLayoutParams =
                    v.getLayoutParams() as LinearLayout.LayoutParams
                llp.setMargins(0, 0, 0, margin20dp)
                v.setLayoutParams(llp)
            }

            po_quadavio.addView(v)
        }

        // The bottom toggle is shown only when there is at least one quadavio item.
        if (quadavio.size > 0) {
            po_wrap_bottom!!.setVisibility(View.VISIBLE)
            // The listener captures title, so toggling back restores the text chosen for that
            // title.
            po_btn_bottom.setOnClickListener { v ->
                toggleQuadavioLayout(po_quadavio, po_eceran, po_btn_bottom, title, v)
            }
        } else po_wrap_bottom!!.setVisibility(View.GONE)

        // On tablets the dialog window is set to 400dp wide before showing; copyFrom keeps the
        // window's other attributes.
        if (AppUtils.isTablet) {
            val window: Window? = dialog.window
            if (window != null) {
                val params: WindowManager.LayoutParams = WindowManager.LayoutParams()
                params.copyFrom(window.attributes)
                params.width = AppUtils.dpToPx(400.0f)
                window.attributes = params
            }
        }

        // Only a cancel, such as back, an outside touch or a row click, runs this listener; a
        // plain dismiss does not.
        dialog.setOnCancelListener { di -> finishArticleOnDismiss(articleContext, di) }
        dialog.setView(view)
        // The dialog is shown without checking whether the activity is finishing.
        dialog.show()
    }

    /**
     * Builds the offer dialog from SubScribeView blocks. resSub may be null, in which case only
     * the header and v_holder are shown.
     */
    @JvmStatic
    fun productOffersDialog(
        title: Int, activity: AppCompatActivity, item: CartItem, logo_url: String?,
        product_title: String?, resSub: JSONArray?, articleContext: ArticleContextRef?
    ) {

        AppUtils.dpToPx(20.0f)
        AppUtils.dpToPx(10.0f)

        // Product types that add the type 4 group block.
        val array_quadavio_id = arrayListOf(9, 10, 19, 20, 21, 22, 23, 24)

        // Product types that add the type 1 SubScribeView.
        val array_eceran_rekomendasi_id = arrayListOf(5, 15, 8, 18)

        // Product types that add the type 2 SubScribeView. A type found in none of the three lists
        // adds no block.
        val array_eceran_buku_id = arrayListOf(1, 2, 3, 4, 7, 11, 12, 13, 14, 17)

        val dialog: AlertDialog = AlertDialog.Builder(activity, R.style.Widget_MyTheme_Dialog).create()

        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        val view: View = activity.layoutInflater
            .inflate(R.layout.fragment_offers_dialog, root.getChildAt(0) as ViewGroup?, false)
        // Clears the inflated layout's background so that only the dialog window shows behind it.
        view.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent))

        val po_logo_image = view.findViewById<ImageView>(R.id.po_logo_image)
        val po_logo_text = view.findViewById<TextView>(R.id.po_logo_text)
        val po_quadavio = view.findViewById<LinearLayout>(R.id.desc_holder)
        val btn_subscribe_group = view.findViewById<LinearLayout>(R.id.subscribe_group)
        val btn_call_client = view.findViewById<Button>(R.id.button_call_client)
        val v_holder = view.findViewById<View>(R.id.v_holder)
        val po_eceran = view.findViewById<LinearLayout>(R.id.po_eceran)

        // Opens SubscribeGroupDialogFragment with the title and logo as arguments, then dismisses
        // the offer dialog. dismiss does not run the cancel listener, so the article activity
        // stays open.
        btn_call_client.setOnClickListener {
            val groupDialog = SubscribeGroupDialogFragment(0)
            val args = Bundle()
            args.putString("title", product_title)
            args.putString("logo", logo_url)
            args.putString("desc", "Testing")
            groupDialog.arguments = args
            groupDialog.show(activity.supportFragmentManager, "Subscribe_group")
            dialog.dismiss()
        }

        // use text replacement if no logo
        if (product_title != null && product_title != "")
            po_logo_text.text = product_title

        if (logo_url != null && logo_url != "") {
            po_logo_image.visibility = View.VISIBLE
            po_logo_text.visibility = View.GONE
            Picasso.get().load(logo_url).into(po_logo_image)
        } else {
            po_logo_image.visibility = View.GONE
            po_logo_text.visibility = View.VISIBLE
        }

        var is_eceran_buku = false
        var is_eceran_rekomendasi = false
        var is_quadavio_buku = false

        // Three separate passes over resSub each set one flag. The blocks are therefore added to
        // po_eceran in a fixed order (type 2, then type 1, then divider and type 4), whatever the
        // JSON order is.
        if (null != resSub) {
            for (i in 0..<resSub.length()) {
                val item3 = CartItem.parseCartItemJson(MyJson.getJSONObject(resSub, i))

                if (item3 != null) {
                    if (array_eceran_buku_id.contains(item3.product_type))
                        is_eceran_buku = true
                }
            }
        }

        // Each SubScribeView receives the whole resSub array, not only the matching items, along
        // with the payment type from title.
        if (is_eceran_buku) {
            val subscribeView = SubScribeView<Any>(activity)
            subscribeView.setType(2)
            subscribeView.setPaymentType(title)
            subscribeView.setClickedEvent { clicked -> cancelOfferDialog(dialog, clicked) }
            subscribeView.setData(resSub)
            val params: ViewGroup.MarginLayoutParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // These margins are raw pixels, not dp, as are the other 60, 50 and -30 values below.
            params.setMargins(60, 50, 60, 50)
            subscribeView.layoutParams = params

            // The type 2 block is wrapped in a RelativeLayout that carries the background, which
            // is why its parameters are RelativeLayout.LayoutParams.
            val mainLayout = RelativeLayout(activity)
            mainLayout.setBackgroundResource(R.color.grey_transparent_10)
            mainLayout.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mainLayout.addView(subscribeView)
            po_eceran.addView(mainLayout)
        }

        if (null != resSub) {
            for (i in 0..<resSub.length()) {
                val item3 = CartItem.parseCartItemJson(MyJson.getJSONObject(resSub, i))

                if (item3 != null) {
                    if (array_eceran_rekomendasi_id.contains(item3.product_type))
                        is_eceran_rekomendasi = true
                }
            }
        }

        // The type 1 block is added directly to the LinearLayout po_eceran, so it uses
        // LinearLayout parameters.
        if (is_eceran_rekomendasi) {
            val subscribeViewSingle = SubScribeView<Any>(activity)
            subscribeViewSingle.setType(1)
            subscribeViewSingle.setPaymentType(title)
            subscribeViewSingle.setClickedEvent { clicked -> dismissOfferDialog(dialog, clicked) }
            subscribeViewSingle.setData(resSub)
            val params1: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params1.setMargins(60, 50, 60, 50)
            subscribeViewSingle.layoutParams = params1
            po_eceran.addView(subscribeViewSingle)
        }

        if (null != resSub) {
            for (i in 0..<resSub.length()) {
                val item3 = CartItem.parseCartItemJson(MyJson.getJSONObject(resSub, i))

                if (item3 != null) {
                    if (array_quadavio_id.contains(item3.product_type))
                        is_quadavio_buku = true
                }
            }
        }

        // A 1px line, inset 50px at the start and end, separates the group block from the blocks
        // above it.
        if (is_quadavio_buku) {
            val divider = View(activity)
            val params2: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                1
            )
            params2.marginStart = 50
            params2.marginEnd = 50
            divider.layoutParams = params2
            divider.setBackgroundResource(R.color.my_line_grey)
            po_eceran.addView(divider)

            val subscribeViewGroup = SubScribeView<Any>(activity)
            subscribeViewGroup.setType(4)
            subscribeViewGroup.setClickedEvent { clicked -> cancelSubscribeDialog(dialog, clicked) }
            subscribeViewGroup.setPaymentType(title)
            subscribeViewGroup.setData(resSub)
            // Keeps the existing start, top and end padding and sets the bottom padding to 50px.
            subscribeViewGroup.setPadding(
                subscribeViewGroup.paddingStart,
                subscribeViewGroup.paddingTop, subscribeViewGroup.paddingEnd, 50
            )
            val params3: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The negative bottom margin pulls the following content 30px up over this block.
            params3.setMargins(60, 50, 60, -30)
            subscribeViewGroup.layoutParams = params3

            po_eceran.addView(subscribeViewGroup)
        }

        // v_holder is made visible in every case, even when no block was added.
        v_holder.visibility = View.VISIBLE

        // This 400dp width applies only until the post-show block below replaces it with 500dp.
        if (AppUtils.isTablet) {
            val window = dialog.window
            if (window != null) {
                val params = WindowManager.LayoutParams()
                params.copyFrom(window.attributes)
                params.width = AppUtils.dpToPx(400.0f)
                window.attributes = params
            }
        }

        // Cancelling finishes the article activity when a context was given.
        dialog.setOnCancelListener { di -> finishArticleOnCancel(articleContext, di) }
        dialog.setView(view)
        // The dialog is not shown for an activity that is destroyed or finishing; the listeners
        // set above then never run.
        if (!activity.isDestroyed && !activity.isFinishing) {
            dialog.show()
            // The window attributes are applied again after show so the height wraps the content
            // and the width settles on its final value.
            val params = WindowManager.LayoutParams()
            params.copyFrom(dialog.window!!.attributes)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            if (AppUtils.isTablet) {
                // Tablets use a fixed width of 500dp, with horizontalMargin set to the fraction of
                // the window width left on each side.
                params.width = AppUtils.dpToPx(500.0f)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Half of the width left around a 500dp dialog, as a fraction of the window
                    // width. For example, a 1600px window with 500dp = 1000px gives
                    // (1600 - 1000) / 2 / 1600 = 0.1875.
                    params.horizontalMargin =
                        ((activity.windowManager.currentWindowMetrics.bounds.width() - AppUtils.dpToPx(
                            500.0f
                        )) / 2).toFloat() / activity.windowManager.currentWindowMetrics.bounds.width()
                } else
                    params.horizontalMargin =
                        ((activity.windowManager.defaultDisplay.width - AppUtils.dpToPx(500.0f)) / 2).toFloat() /
                                activity.windowManager.defaultDisplay.width
            } else {
                // Phones fill the width; horizontalMargin is a fraction of the width, so 10
                // divided by widthPixels comes to about 10 pixels. For example, 1080 px gives
                // about 0.0093.
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.horizontalMargin = 10f / activity.resources.displayMetrics.widthPixels
            }
            // The !! holds because the window exists once show has run.
            dialog.window!!.attributes = params
        }
    }
}

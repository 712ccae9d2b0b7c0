/*
 * Builds a purchase panel from a JSON array of product entries. The constructors inflate the
 * layout and bind its views through init, which also sets a spinner listener that refreshes the
 * button and price text from the chosen item. The caller sets type, paymentType, articleId and
 * inArticlePosition, then calls setData. setData parses each entry into a CartItem, keeps those
 * whose product_type is in the list for the current type, fills the labels, and gives the buy
 * button a SubScribeClickListener. The static setCartItems fills the MyPayment store instead and
 * touches no view.
 */
package com.bravemex.ui;

import app.ui.HtmlUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bravemex.android.R;
import com.bravemex.model.CartItem;
import com.bravemex.net.MyJson;
import com.bravemex.util.MyPayment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubScribeView<Button> extends LinearLayout {
    /**
     * Selects the branch in setData: 4 keeps bundleProductTypes, 1 keeps subscribeProductTypes, 2
     * keeps singleBuyProductTypes and 3 keeps articleProductTypes. Any other value leaves the
     * inflated layout as it is and attaches no click listener.
     */
    public int type;
    public View rootView;
    public TextView desc,title;
    public android.widget.Button buyButton;
    public TextView priceTag;
    public Spinner spinner;
    public LinearLayout holder;
    public View lineSpinner;
    public ArrayAdapter adapter;
    public JSONArray data;
    /**
     * Read only by the type 2 branch. A value of 2 puts the first item's description in the title
     * and only price_desc in priceTag; any other value hides the title and puts description plus
     * price_desc in priceTag.
     */
    public int paymentType;
    /**
     * The spinner position indexes this list directly. Types 1, 3 and 4 add to it and to
     * descriptions in the same step, so row N of the spinner and cartItems.get(N) are the same
     * item.
     */
    public ArrayList<CartItem> cartItems;
    public int articleId;
    public ClickedEvent clickedEvent;
    public Context context;
    /**
     * Read inside setData to choose margins, title and description text, so it must be set before
     * setData is called.
     */
    public boolean inArticlePosition = false;
    /**
     * Backs the spinner adapter by reference, so items appended here show up once
     * notifyDataSetChanged is called.
     */
    public final ArrayList descriptions = new ArrayList<>();

    /**
     * Product-type codes that each branch of setData accepts. An item whose product_type is in no
     * list for the current type is dropped without notice. If every item is dropped, the whole
     * view is hidden.
     */
    public final List bundleProductTypes = Arrays.asList(9, 10, 19, 20, 21, 22, 23, 24);
    public final List singleBuyProductTypes = Arrays.asList(1, 2, 3, 4, 7, 11, 12, 13, 14, 17);
    public final List subscribeProductTypes = Arrays.asList(5, 15, 8, 18);
    public final List articleProductTypes = Arrays.asList(25, 26);

    /**
     * Clears MyPayment first, so the store ends up holding only the items from this array. A null
     * or empty array leaves it empty. Entries that are not objects, or that parseCartItemJson
     * rejects, are skipped and the rest are still added.
     */
    public static void setCartItems(final JSONArray jsonArray) {
        MyPayment.clear();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i =0; i < jsonArray.length(); i++) {
                final JSONObject json = MyJson.getJSONObject(jsonArray, i);
                if (json != null) {
                    final CartItem cartItem = CartItem.parseCartItemJson(json);
                    if (cartItem!= null) {
                        MyPayment.add(cartItem);
                    }
                }
            }
        }
    }

    public SubScribeView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public SubScribeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public SubScribeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    /**
     * Declared final, so a subclass cannot override this method while the constructors are still
     * running it.
     */
    public final void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootView = View.inflate(context, R.layout.view_subscribe_edisi, this);
        title = rootView.findViewById(R.id.title);
        buyButton = rootView.findViewById(R.id.buy_button);
        desc = rootView.findViewById(R.id.desc);
        priceTag = rootView.findViewById(R.id.price_tag);
        spinner = rootView.findViewById(R.id.spinner);
        holder = rootView.findViewById(R.id.holder);
        lineSpinner = rootView.findViewById(R.id.line_spinner);
        // With a LinkMovementMethod, links in the HTML set on priceTag and desc can be tapped
        // rather than shown as plain text.
        priceTag.setMovementMethod(LinkMovementMethod.getInstance());
        desc.setTextAlignment(TEXT_ALIGNMENT_TEXT_START);
        desc.setMovementMethod(LinkMovementMethod.getInstance());

        // Every index read here comes from cartItems, so the spinner rows must stay aligned with
        // that list. The spinner is filled from descriptions, which gets an entry for each
        // cartItems entry in types 1, 3 and 4.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Type 2 is absent because its spinner is hidden.
                if (type == 1) {
                    buyButton.setText(cartItems.get(spinner.getSelectedItemPosition()).price_txt);
                    // The SDK check picks HtmlUtils.fromHtml on Android N and later and the
                    // platform Html.fromHtml on older releases. The same split is repeated
                    // wherever HTML is rendered in this class.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        priceTag.setText(HtmlUtils.fromHtml(cartItems.get(spinner.getSelectedItemPosition()).price_desc));
                    } else {
                        priceTag.setText(Html.fromHtml(cartItems.get(spinner.getSelectedItemPosition()).price_desc));
                    }
                } else if (type == 3 || type == 4) {
                    buyButton.setText(cartItems.get(spinner.getSelectedItemPosition()).price_txt);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        priceTag.setText(HtmlUtils.fromHtml(cartItems.get(spinner.getSelectedItemPosition()).price_desc));
                        desc.setText(HtmlUtils.fromHtml(cartItems.get(spinner.getSelectedItemPosition()).description2));
                    } else {
                        priceTag.setText(Html.fromHtml(cartItems.get(spinner.getSelectedItemPosition()).price_desc));
                        desc.setText(Html.fromHtml(cartItems.get(spinner.getSelectedItemPosition()).description2));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // cartItems has no field initializer, so it is still null here and gets created.
        // getCartItems applies the same guard.
        if (cartItems == null) {
            cartItems = new ArrayList<>();
        }
    }

    public void setClickedEvent(ClickedEvent clickedEvent) {
        this.clickedEvent = clickedEvent;
    }

    public interface ClickedEvent {
       void onClicked(CartItem cartItem);
    }

    public ClickedEvent getClickedEvent() {
        return clickedEvent;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public JSONArray getData() {
        return data;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public int getType() {
        return type;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    /**
     * Never returns null, even if called before init has run.
     */
    public ArrayList<CartItem> getCartItems() {
        if (cartItems == null) {
            cartItems = new ArrayList<>();
        }
        return cartItems;
    }

    /**
     * Appends to cartItems and descriptions and does not clear them, so a second call shows the
     * first call's items again. A type with no matching item hides the panel.
     */
    public void setData(JSONArray data) {
        this.data = data;
        // Each call builds a fresh adapter over the shared descriptions list and installs it
        // below, replacing the previous adapter.
        adapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_text, descriptions) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                Typeface externalFont = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
                ((TextView) v).setTypeface(externalFont);
                return v;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if (spinner.getAdapter() != null) {
            spinner.setAdapter(null);
        }

        spinner.setAdapter(adapter);
        // Inter-word justification exists only on Android Q and later. Older releases keep the
        // start alignment set in init.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            desc.setJustificationMode(android.graphics.text.LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
        }
        if (type == 4) {
            for (int i =0; i < data.length(); i++) {
                final JSONObject jsonObject = MyJson.getJSONObject(data, i);
                if (jsonObject != null) {
                    final CartItem cartItem = CartItem.parseCartItemJson(jsonObject);
                    if (cartItem != null) {
                        if (bundleProductTypes.contains(cartItem.product_type)) {
                            cartItems.add(cartItem);
                            descriptions.add(cartItem.description);
                        }
                    }
                }
            }
            // Returns before a click listener is attached, so a hidden panel leaves its buy button
            // unwired.
            if (cartItems.isEmpty()) {
                setVisibility(View.GONE);
                return;
            }
            // The title depends only on whether the first kept item is a book, even when the
            // spinner offers several items.
            if (!cartItems.get(0).isBook()) {
                title.setText("Berlangganan 5 orang pembaca");
            } else {
                title.setText("Beli 3 atau 5 orang pembaca");
            }
            // With one item the spinner adds nothing, so it and its divider are hidden and item 0
            // fills the labels directly.
            if (cartItems.size() == 1) {
                spinner.setVisibility(View.GONE);
                lineSpinner.setVisibility(View.GONE);
                buyButton.setText(cartItems.get(0).price_txt);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    priceTag.setText(HtmlUtils.fromHtml(cartItems.get(0).price_desc));
                    desc.setText(HtmlUtils.fromHtml(cartItems.get(0).description2));
                } else {
                    priceTag.setText(Html.fromHtml(cartItems.get(0).price_desc));
                    desc.setText(Html.fromHtml(cartItems.get(0).description2));
                }
            } else {
                // The adapter is notified before setSelection(0), so the selection points at a
                // real row. For example, with three bundle items position 0 is read, and the
                // button shows item 0's price_txt until the user picks another row.
                adapter.notifyDataSetChanged();
                spinner.setSelection(0);
                buyButton.setText(cartItems.get(spinner.getSelectedItemPosition()).price_txt);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    priceTag.setText(HtmlUtils.fromHtml(cartItems.get(spinner.getSelectedItemPosition()).price_desc));
                    desc.setText(HtmlUtils.fromHtml(cartItems.get(spinner.getSelectedItemPosition()).description2));
                } else {
                    priceTag.setText(Html.fromHtml(cartItems.get(spinner.getSelectedItemPosition()).price_desc));
                    desc.setText(Html.fromHtml(cartItems.get(spinner.getSelectedItemPosition()).description2));
                }
            }

            // Outside an article, the holder gets a bottom margin of 30. Inside an article, desc
            // gets a top margin of 10 instead.
            if (!inArticlePosition) {
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                layoutParams.bottomMargin = 30;
                holder.setLayoutParams(layoutParams);
            } else {
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = 10;
                desc.setLayoutParams(layoutParams);
            }


            // Each branch passes a different mode number to the listener: type 4 passes 2, type 1
            // passes 3, type 2 passes 0 and type 3 passes 1.
            buyButton.setOnClickListener(new SubScribeClickListener(this, 2));
        }

        if (type == 1) {
            title.setText("Berlangganan");
            for (int i =0; i < data.length(); i++) {
                final JSONObject jsonObject = MyJson.getJSONObject(data, i);
                if (jsonObject != null) {
                    final CartItem cartItem = CartItem.parseCartItemJson(jsonObject);
                    if (cartItem != null) {
                        if (subscribeProductTypes.contains(cartItem.product_type)) {
                            cartItems.add(cartItem);
                            descriptions.add(cartItem.description);
                        }
                    }
                }
            }

            if (cartItems.isEmpty()) {
                setVisibility(View.GONE);
                return;
            }
            // When the spinner is hidden, the item description is prefixed to price_desc with a
            // line break so it still appears. With several items, the description shows as the
            // spinner row and priceTag holds only price_desc.
            if (cartItems.size() == 1) {
                spinner.setVisibility(View.GONE);
                lineSpinner.setVisibility(View.GONE);
                buyButton.setText(cartItems.get(0).price_txt);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    priceTag.setText(HtmlUtils.fromHtml(cartItems.get(0).description + "<br>" + cartItems.get(0).price_desc));
                } else {
                    priceTag.setText(Html.fromHtml(cartItems.get(0).description + "<br>" + cartItems.get(0).price_desc));
                }
            } else {
                adapter.notifyDataSetChanged();
                spinner.setSelection(0);
                buyButton.setText(cartItems.get(spinner.getSelectedItemPosition()).price_txt);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    priceTag.setText(HtmlUtils.fromHtml(cartItems.get(spinner.getSelectedItemPosition()).price_desc));
                } else {
                    priceTag.setText(Html.fromHtml(cartItems.get(spinner.getSelectedItemPosition()).price_desc));
                }
            }
            // desc is shown only when the panel sits in an article, and then it holds the fixed
            // subscribe text from resources rather than any item's description2.
            if (!inArticlePosition) {
                desc.setVisibility(View.GONE);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    desc.setText(HtmlUtils.fromHtml(getResources().getString(R.string.hard_desc_subscribe)));
                } else {
                    desc.setText(Html.fromHtml(getResources().getString(R.string.hard_desc_subscribe)));
                }
            }
            buyButton.setOnClickListener(new SubScribeClickListener(this, 3));
        }

        // Type 2 adds nothing to descriptions and hides the spinner. Only the first kept item is
        // displayed, even when several match.
        if (type == 2) {
            for (int i =0; i < data.length(); i++) {
                final JSONObject jsonObject = MyJson.getJSONObject(data, i);
                if (jsonObject != null) {
                    final CartItem cartItem = CartItem.parseCartItemJson(jsonObject);
                    if (cartItem != null) {
                        if (singleBuyProductTypes.contains(cartItem.product_type)) {
                            cartItems.add(cartItem);
                        }
                    }
                }
            }

            if (cartItems.isEmpty()) {
                setVisibility(View.GONE);
                return;
            }
            // In an article, the title is a fixed string resource and paymentType is ignored.
            if (inArticlePosition) {
                title.setText(R.string.subscribe_single_buy_edition_message);
            } else {
                if (paymentType == 2) {
                    title.setText(cartItems.get(0).description);
                    title.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf"));
                    title.setTextColor(getResources().getColor(R.color.icon_color));
                } else {
                    title.setVisibility(View.GONE);
                }
            }

            buyButton.setText(cartItems.get(0).price_txt);

            // priceTag shows only price_desc just when the panel is outside an article and
            // paymentType is 2, since the description is already in the title. Otherwise the
            // description is placed above the price.
            if (!inArticlePosition) {
                if (paymentType == 2) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        priceTag.setText(HtmlUtils.fromHtml(cartItems.get(0).price_desc));
                    } else {
                        priceTag.setText(Html.fromHtml(cartItems.get(0).price_desc));
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        priceTag.setText(HtmlUtils.fromHtml(cartItems.get(0).description + "<br>" + cartItems.get(0).price_desc));
                    } else {
                        priceTag.setText(Html.fromHtml(cartItems.get(0).description + "<br>" + cartItems.get(0).price_desc));
                    }
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    priceTag.setText(HtmlUtils.fromHtml(cartItems.get(0).description + "<br>" + cartItems.get(0).price_desc));
                } else {
                    priceTag.setText(Html.fromHtml(cartItems.get(0).description + "<br>" + cartItems.get(0).price_desc));
                }
            }

            desc.setVisibility(View.GONE);
            spinner.setVisibility(View.GONE);
            lineSpinner.setVisibility(View.GONE);
            buyButton.setOnClickListener(new SubScribeClickListener(this, 0));
        }

        // Unlike the other branches, this one parses with getArticleId(), so setArticleId must be
        // called before setData. The spinner stays visible even when there is a single item.
        if (type == 3) {
            title.setText("Beli akses baca artikel");
            for (int i =0; i < data.length(); i++) {
                final JSONObject jsonObject = MyJson.getJSONObject(data, i);
                if (jsonObject != null) {
                    final CartItem cartItem = CartItem.parseCartItemJson(jsonObject, getArticleId());
                    if (cartItem != null) {
                        if (articleProductTypes.contains(cartItem.product_type)) {
                            cartItems.add(cartItem);
                            descriptions.add(cartItem.description);
                        }
                    }
                }
            }
            if (cartItems.isEmpty()) {
                setVisibility(View.GONE);
                return;
            }
            adapter.notifyDataSetChanged();
            spinner.setSelection(0);
            buyButton.setOnClickListener(new SubScribeClickListener(this, 1));
            buyButton.setText(cartItems.get(spinner.getSelectedItemPosition()).price_txt);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                priceTag.setText(HtmlUtils.fromHtml(cartItems.get(spinner.getSelectedItemPosition()).price_desc));
                desc.setText(HtmlUtils.fromHtml(cartItems.get(spinner.getSelectedItemPosition()).description2));
            } else {
                priceTag.setText(Html.fromHtml(cartItems.get(spinner.getSelectedItemPosition()).price_desc));
                desc.setText(Html.fromHtml(cartItems.get(spinner.getSelectedItemPosition()).description2));
            }

            // Inside an article, desc gets a zero top margin. Outside one, its layout params are
            // left as inflated.
            if (inArticlePosition) {
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = 0;
                desc.setLayoutParams(layoutParams);
            }


        }
    }

    /**
     * Only affects a later setData call; it does not restyle a panel that is already filled.
     */
    public void setInArticlePosition(boolean inArticlePosition) {
        this.inArticlePosition = inArticlePosition;
    }
}

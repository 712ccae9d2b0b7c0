/*
 * Models one cart product that can be built from server JSON or passed between Android components
 * as a Parcelable. The JSON parsers accept an item only when it has an id, a positive type and a
 * non-empty sku, or when its type is 99, and return null otherwise; the array form collects the
 * accepted items. isBook, isNewspaper and isZine sort the integer product_type code into three
 * disjoint groups. writeToParcel and the Parcel constructor share a fixed field order, so the two
 * must change together.
 */
package com.bravemex.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bravemex.net.MyJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CartItem implements Parcelable {
    /**
     * Android uses this to rebuild items from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<CartItem> CREATOR = new Parcelable.Creator<CartItem>() {
        @Override
        public CartItem createFromParcel(Parcel in) {
            return new CartItem(in);
        }

        @Override
        public CartItem[] newArray(int size) {
            return new CartItem[size];
        }
    };
    public String product_id = "0";
    public int product_type;
    public String sku;
    public double price_final;
    public double price_orig;
    public String publisher;
    public String image_url;
    public String price_txt;
    public String price_desc;
    public String description;
    public String description2;
    public String desc1;
    public String desc2;
    public String desc3;
    public String descDelete;
    public String productTypeTxt;
    public int imageWidth;
    public int imageHeight;
    public String detailInfo;
    public int nonQuadavio;
    public boolean subscribed;
    public String codePromo;
    public int idCodePromo;
    public int priceBeforeDisc;
    public boolean canWishlist;
    /**
     * Every constructor starts at quantity 1; only the Parcel constructor restores a different
     * value.
     */
    public int qty = 1;

    /**
     * Sets the display defaults and turns the numeric id into a string; for example (4, 1234L)
     * gives product_id "1234" and isBook() true, while sku and the price texts stay null.
     */
    public CartItem(int productType, long productId) {
        this.codePromo = "";
        this.canWishlist = false;
        this.productTypeTxt = "";
        this.subscribed = false;
        this.descDelete = "";
        this.detailInfo = "";
        this.imageWidth = 150;
        this.imageHeight = 200;
        this.product_type = productType;
        this.product_id = String.valueOf(productId);
    }

    public static List<CartItem> parseCartItemJson(JSONArray arrayData) {
        // A null or empty array gives null, not an empty list; a non-empty array whose items are
        // all rejected gives an empty list.
        if (arrayData == null || arrayData.length() == 0) {
            return null;
        }
        List<CartItem> data = new ArrayList<>();
        for (int i = 0; i < arrayData.length(); i++) {
            JSONObject proObj = MyJson.getJSONObject(arrayData, i);
            if (proObj != null) {
                // Each element goes through the single-object parser with tempId 0, so items
                // without a product_id are rejected unless their type is 99.
                CartItem product = parseCartItemJson(proObj);
                if (product != null) {
                    data.add(product);
                }
            }
        }
        return data;
    }

    /**
     * Codes 0 and 99 belong to none of the three groups; no code belongs to more than one.
     */
    public boolean isBook() {
        switch (this.product_type) {
            case 4:
            case 6:
            case 14:
            case 16:
            case 21:
            case 22:
            case 23:
            case 24:
                return true;
            default:
                return false;
        }
    }

    public boolean isNewspaper() {
        switch (this.product_type) {
            case 7:
            case 8:
            case 9:
            case 17:
            case 18:
            case 19:
                return true;
            default:
                return false;
        }
    }

    public boolean isZine() {
        switch (this.product_type) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 10:
            case 11:
            case 12:
            case 13:
            case 15:
            case 20:
                return true;
            default:
                return false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // The read order in the Parcel constructor must match this sequence exactly. The promo
        // code fields, priceBeforeDisc, canWishlist, productTypeTxt, detailInfo and the image
        // sizes are not written, so a copy read back holds the constructor defaults for them.
        dest.writeString(this.product_id);
        dest.writeInt(this.product_type);
        dest.writeString(this.sku);
        dest.writeDouble(this.price_final);
        dest.writeString(this.price_txt);
        dest.writeString(this.description);
        dest.writeString(this.description2);
        dest.writeString(this.publisher);
        dest.writeDouble(this.price_orig);
        dest.writeString(this.price_desc);
        dest.writeString(this.image_url);
        dest.writeInt(this.qty);
        dest.writeInt(this.nonQuadavio);
        // The boolean is stored as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.subscribed ? (byte) 1 : (byte) 0);
        dest.writeString(this.desc1);
        dest.writeString(this.desc2);
        dest.writeString(this.desc3);
        dest.writeString(this.descDelete);
    }

    public static CartItem parseCartItemJson(JSONObject itemObj) {
        // Passes tempId 0, so an empty product_id is never replaced by a fallback here.
        return parseCartItemJson(itemObj, 0);
    }

    public static CartItem parseCartItemJson(JSONObject itemObj, int tempId) {
        if (itemObj == null) {
            return null;
        }
        String product_id = MyJson.getString(itemObj, "product_id");
        int product_type = MyJson.getInt(itemObj, "product_type");
        String sku = MyJson.getString(itemObj, "sku");
        // The JSON key "price" fills price_final, while "price_orig" fills price_orig.
        double price_final = MyJson.getDouble(itemObj, "price");
        String price_txt = MyJson.getString(itemObj, "price_txt");
        String description = MyJson.getString(itemObj, "description");
        String description2 = MyJson.getString(itemObj, "description2");
        String desc1 = MyJson.getString(itemObj, "desc_1");
        String desc2 = MyJson.getString(itemObj, "desc_2");
        String desc3 = MyJson.getString(itemObj, "desc_3");
        double price_orig = MyJson.getDouble(itemObj, "price_orig");
        String price_desc = MyJson.getString(itemObj, "price_desc");
        String image_url = MyJson.getString(itemObj, "image_url");
        String publisher = MyJson.getString(itemObj, "publisher");
        int nonQuadavio = MyJson.getInt(itemObj, "non_quadavio");
        // subscribed and can_wishlist default to false when absent; the other reads rely on
        // MyJson's own defaults.
        boolean subscribed = MyJson.getBoolean(itemObj, "subscribed", false);
        String codePromo = MyJson.getString(itemObj, "promo_code");
        int idCodePromo = MyJson.getInt(itemObj, "id_promo_code");
        int priceBeforeDisc = MyJson.getInt(itemObj, "price_before_disc");
        // A positive tempId fills an empty id; for example tempId 7 gives product_id "7".
        if (TextUtils.isEmpty(product_id) && tempId > 0) {
            product_id = String.valueOf(tempId);
        }
        boolean canWishlist = MyJson.getBoolean(itemObj, "can_wishlist", false);
        String productTypeTxt = MyJson.getString(itemObj, "product_type_txt");
        String descDelete = MyJson.getString(itemObj, "desc_delete");
        String detailInfo = MyJson.getString(itemObj, "detail_info");
        int imageWidth = MyJson.getInt(itemObj, "image_width");
        int imageHeight = MyJson.getInt(itemObj, "image_height");
        // Type 99 skips every check. Example: type 4 with id "12" and sku "" returns null, while
        // type 99 with an empty id still builds an item.
        if ((!TextUtils.isEmpty(product_id) && product_type > 0 && !sku.equals("")) || product_type == 99) {
            return new CartItem(product_type, product_id, sku, price_final, price_txt, description, description2, price_orig, price_desc, image_url, publisher, nonQuadavio, subscribed, codePromo, idCodePromo, priceBeforeDisc, canWishlist, productTypeTxt, desc1, desc2, desc3, descDelete, detailInfo, imageWidth, imageHeight);
        }
        return null;
    }

    private CartItem(int product_type, String product_id, String sku, double price_final, String price_txt, String description, String description2, double price_orig, String price_desc, String image_url, String publisher, int nonQuadavio, boolean subscribed, String codePromo, int idCodePromo, int priceBeforeDisc, boolean canWishlist, String productTypeTxt, String desc1, String desc2, String desc3, String descDelete, String detailInfo, int imageWidth, int imageHeight) {
        // The defaults set here are all overwritten below by the parsed values; qty stays 1.
        this.productTypeTxt = "";
        this.subscribed = false;
        this.descDelete = "";
        this.detailInfo = "";
        this.imageWidth = 150;
        this.imageHeight = 200;
        this.qty = 1;
        this.product_type = product_type;
        this.product_id = product_id;
        this.sku = sku;
        this.price_final = price_final;
        this.price_txt = price_txt;
        this.description = description;
        this.description2 = description2;
        this.price_orig = price_orig;
        this.price_desc = price_desc;
        this.image_url = image_url;
        this.publisher = publisher;
        this.nonQuadavio = nonQuadavio;
        this.subscribed = subscribed;
        this.codePromo = codePromo;
        this.idCodePromo = idCodePromo;
        this.priceBeforeDisc = priceBeforeDisc;
        this.canWishlist = canWishlist;
        this.productTypeTxt = productTypeTxt;
        this.desc1 = desc1;
        this.desc2 = desc2;
        this.desc3 = desc3;
        this.descDelete = descDelete;
        this.detailInfo = detailInfo;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public CartItem(Parcel in) {
        // Fields not carried in the Parcel keep these defaults; the reads that follow must keep
        // the order used by writeToParcel.
        this.codePromo = "";
        this.canWishlist = false;
        this.productTypeTxt = "";
        this.subscribed = false;
        this.descDelete = "";
        this.detailInfo = "";
        this.imageWidth = 150;
        this.imageHeight = 200;
        this.product_id = in.readString();
        this.product_type = in.readInt();
        this.sku = in.readString();
        this.price_final = in.readDouble();
        this.price_txt = in.readString();
        this.description = in.readString();
        this.description2 = in.readString();
        this.publisher = in.readString();
        this.price_orig = in.readDouble();
        this.price_desc = in.readString();
        this.image_url = in.readString();
        this.qty = in.readInt();
        this.nonQuadavio = in.readInt();
        this.subscribed = in.readByte() != 0;
        this.desc1 = in.readString();
        this.desc2 = in.readString();
        this.desc3 = in.readString();
        this.descDelete = in.readString();
    }
}

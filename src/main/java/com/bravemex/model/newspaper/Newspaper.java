/*
 * Describes one newspaper edition: identity, publication date, images, pricing, ownership and
 * display flags, with optional publisher and editorial objects nested inside. Instances come from
 * parseJson(JSONObject), which reads each key through MyJson helpers and hands the nested objects
 * to NewspaperPublisher and NewspaperEditorial, or from the Parcel constructor.
 * parseJson(JSONArray) applies the object parser to each non-null element. writeToParcel and the
 * Parcel constructor share one fixed field order. priceTxt is the one field parsed from JSON but
 * left out of the parcel, so a parcelled copy keeps its initial empty string.
 */
package com.bravemex.model.newspaper;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravemex.net.MyJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Newspaper implements Parcelable {

	public static final String NEWSPAPER = "newspaper";
	
	public static final Parcelable.Creator<Newspaper> CREATOR = new Parcelable.Creator<Newspaper>() {
		public Newspaper createFromParcel(Parcel in) {
	        return new Newspaper(in); 
	    }

	    public Newspaper[] newArray(int size) {
	        return new Newspaper[size];
	    }
	};
	/**
	 * Field initializers run before the Parcel constructor body too, so a field the parcel does
	 * not overwrite, such as priceTxt, keeps its starting value.
	 */
	public int portal = 0;
	public boolean isEditorial;
	
	/**
	 * Boxed Boolean; parseJson and the Parcel constructor assign plain boolean results, which
	 * autobox into it.
	 */
	public Boolean isReplica = Boolean.FALSE;
	
	public boolean has_library;
	
	public int image_width;
	
	public int image_height;
	
	public boolean is_edition_covered = false; 

	public long id;
	public String sku;
	public String title;
	public long pubDate = 0;
	public String pubDateTxt = "";
	public String pubDateEdisi = "";
	public String thumbUrl = "";
	public String imageUrl = "";
	public String url = "";
	public String summary = "";
	public boolean isFree = false;
	public int pageCount = 0;
	public double finalPrice = 0;
	public double priceOrig = 0;
	public String priceDesc = "";
	/**
	 * Filled only by parseJson from "price_txt"; not written to the parcel.
	 */
	public String priceTxt = "";
	/** 1 when the edition is owned, otherwise 0 **/
	public int ownership_status = 0;
	
	/**
	 * Stays null unless the JSON carries a "publisher" object that MyJson.getJSONObject returns as
	 * non-null; writeParcelable and readParcelable carry a null value across as null.
	 */
	public NewspaperPublisher publisher;
	
	public NewspaperEditorial editorial;
	
	public int stopPublish;
	public int idArticleEditorial = 0;
	public String articleEditorialTitle ="";
	public int ribbon = 0;
	public boolean subscribed = false;
	
	public boolean isWishlist = false;
	
	public Newspaper() {
		
	}

	/**
	 * Reads fields in exactly writeToParcel's order. Each boolean arrives as one byte, and any
	 * non-zero byte means true.
	 */
	public Newspaper(Parcel in) {
		id = in.readLong();
		sku = in.readString();
		title = in.readString();
		pubDate = in.readLong();
		pubDateTxt = in.readString();
		thumbUrl = in.readString();
		imageUrl = in.readString();
		url = in.readString();
		summary = in.readString();
		isFree = in.readByte() != 0;
		isWishlist = in.readByte() != 0;
		pageCount = in.readInt();
		finalPrice = in.readDouble();
		priceOrig = in.readDouble();
		priceDesc = in.readString();
		ownership_status = in.readInt();
		// The nested type's class loader lets the Parcel find that type's CREATOR.
		publisher = in.readParcelable(NewspaperPublisher.class.getClassLoader());
		editorial = in.readParcelable(NewspaperEditorial.class.getClassLoader());
		stopPublish = in.readInt();
		idArticleEditorial = in.readInt();
		articleEditorialTitle = in.readString();
		subscribed = in.readByte() != 0;
		pubDateEdisi = in.readString();
		portal = in.readInt();
		isEditorial = in.readByte() != 0;
		ribbon  = in.readInt();
		isReplica = in.readByte() != 0;
		image_width  = in.readInt();
		image_height  = in.readInt();
		has_library  = in.readByte() != 0;
		is_edition_covered  = in.readByte() != 0;
	}
	
	/**
	 * Null elements from MyJson.getJSONObject are skipped, so the list can be shorter than the
	 * array; an empty array gives an empty list.
	 */
	public static List<Newspaper> parseJson(JSONArray array) {
		
		List<Newspaper> lists = new ArrayList<Newspaper>();
		
		if(array.length() > 0) {
			
			for(int i=0; i<array.length(); i++) {
				
				JSONObject json = MyJson.getJSONObject(array, i);
				if(json != null) {
					
					lists.add(parseJson(json));
				}
			}
		}
		
		return lists;
	}

	/**
	 * Each JSON key maps to one field, and the key names differ from the field names: "price"
	 * fills finalPrice and "owned" fills ownership_status. Boolean keys are read with false as the
	 * default passed to MyJson.getBoolean.
	 */
	public static Newspaper parseJson(JSONObject json) {

		Newspaper paper = new Newspaper();

		paper.id = MyJson.getLong(json, "id");
		paper.sku = MyJson.getString(json, "sku");
		paper.title = MyJson.getString(json, "title");
		paper.pubDate = MyJson.getLong(json, "pub_date");
		paper.pubDateTxt = MyJson.getString(json, "pub_date_txt");
		paper.thumbUrl = MyJson.getString(json, "thumb_url");
		paper.imageUrl = MyJson.getString(json, "image_url");
		paper.url = MyJson.getString(json, "url");
		paper.summary = MyJson.getString(json, "summary");
		paper.isFree = MyJson.getBoolean(json, "is_free", false);
		paper.pageCount = MyJson.getInt(json, "page_count");
		paper.finalPrice = MyJson.getDouble(json, "price");
		paper.priceOrig = MyJson.getDouble(json, "price_orig");
		paper.priceDesc = MyJson.getString(json, "price_desc");

		// Turns the JSON boolean into an int, so true gives 1 and false, including the passed
		// default, gives 0.
		paper.ownership_status = MyJson.getBoolean(json, "owned", false) ? 1:0;

		paper.idArticleEditorial = MyJson.getInt(json, "id_article_editorial");

		paper.isWishlist = MyJson.getBoolean(json, "is_wishlist", false);

		paper.articleEditorialTitle = MyJson.getString(json, "article_editorial_title");
		paper.subscribed = MyJson.getBoolean(json, "subscribed", false);
		paper.pubDateEdisi = MyJson.getString(json, "pub_date_edisi");
		paper.isReplica = MyJson.getBoolean(json, "is_replica", false);
		paper.priceTxt = MyJson.getString(json, "price_txt");
		paper.image_width = MyJson.getInt(json, "image_width");
		paper.image_height = MyJson.getInt(json, "image_height");

		// Checking the key and then the null result leaves publisher null, rather than empty, when
		// the key is missing or unreadable.
		if(json.has("publisher")) {
			JSONObject publisher = MyJson.getJSONObject(json, "publisher");
			if(publisher != null) {
				paper.publisher = NewspaperPublisher.parseJson(publisher);
			}
		}

		// The same guard as for publisher, so editorial stays null when absent.
		if(json.has("editorial")) {
			JSONObject editorial = MyJson.getJSONObject(json, "editorial");
			if(editorial != null) {
				paper.editorial = NewspaperEditorial.parseJson(editorial);
			}
		}
		paper.stopPublish = MyJson.getInt(json, "stop_publish");
		paper.portal = MyJson.getInt(json, "portal");
		paper.isEditorial = MyJson.getBoolean(json, "is_editorial", false);
		paper.ribbon = MyJson.getInt(json, "ribbon");
		paper.has_library = MyJson.getBoolean(json, "has_library", false);
		paper.is_edition_covered = MyJson.getBoolean(json, "is_edition_covered", false);
		return paper;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// This order must match the Parcel constructor one value at a time.
		out.writeLong(id);
		out.writeString(sku);
		out.writeString(title);
		out.writeLong(pubDate);
		out.writeString(pubDateTxt);
		out.writeString(thumbUrl);
		out.writeString(imageUrl);
		out.writeString(url);
		out.writeString(summary);
		// Booleans are packed as a single byte of 1 or 0, which the reader turns back with != 0.
		out.writeByte((byte) (isFree ? 1 : 0));
		out.writeByte((byte) (isWishlist ? 1 : 0));
		out.writeInt(pageCount);
		out.writeDouble(finalPrice);
		out.writeDouble(priceOrig);
		out.writeString(priceDesc);
		out.writeInt(ownership_status);
		// The flags are passed on to the nested object's own writeToParcel.
		out.writeParcelable(publisher, flags);
		out.writeParcelable(editorial, flags);
		out.writeInt(stopPublish);
		out.writeInt(idArticleEditorial);
		out.writeString(articleEditorialTitle);
		out.writeByte((byte) (subscribed ? 1 : 0));
		out.writeString(pubDateEdisi);
		out.writeInt(portal);
		out.writeByte((byte) (isEditorial ? 1 : 0));
		out.writeInt(ribbon);
		out.writeByte((byte) (isReplica ? 1 : 0));
		out.writeInt(image_width);
		out.writeInt(image_height);
		out.writeByte((byte) (has_library ? 1 : 0));
		out.writeByte((byte) (is_edition_covered ? 1 : 0));
	}

}

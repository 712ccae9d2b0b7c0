/*
 * Represents one search result item parsed from JSON, with product, edition, client, cover, price
 * and display fields kept private behind getters and setters. parseJson fills each field through
 * its setter, so the image size setters can reject zero and keep their defaults. The item is
 * passed between Android components as a Parcelable whose write and read order must match.
 */
package com.bravemex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravemex.net.MyJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Search implements Parcelable {
	public static final String BOOK_TYPE = "Buku";
	public static final String ZINE_TYPE = "Majalah";
	public static final String NEWSPAPER_TYPE = "Koran";
	
	private int idProduct;
	private int idEdition;
	private String productType;
	private int idClient;
	private String clientName;
	private String coverUrl;
	private String title;
	private String author;
	private long price;
	private String isFree;
	
	/**
	 * Fallback dimensions kept when the JSON gives zero for image_width or image_height.
	 */
	private int imageWidth = 200;
	private int imageHeight = 400;
	
	private String priceTxt = "";
	
	private int ribbon = 0;
	
	public Search(){}
	
	/**
	 * Adds one Search per element in order, so the list size equals json.length().
	 */
	public static List<Search> parseJson(JSONArray json){
		List<Search> searches = new ArrayList<Search>();
		
		for (int i = 0; i < json.length(); i++) 
			searches.add(parseJson(MyJson.getJSONObject(json, i)));
		
		return searches;
	}

	/**
	 * Fields go through setters rather than direct assignment so that setImageWidth and
	 * setImageHeight can apply their zero guard.
	 */
	public static Search parseJson(JSONObject json){
		Search search = new Search();
		
		search.setIdClient(MyJson.getInt(json, "id_client"));
		search.setIdEdition(MyJson.getInt(json, "id_edition"));
		search.setProductType(MyJson.getString(json, "product_type"));
		search.setIdProduct(MyJson.getInt(json, "id_product"));
		search.setClientName(MyJson.getString(json, "client_name"));
		search.setCoverUrl(MyJson.getString(json, "cover_url"));
		search.setIsFree(MyJson.getString(json, "is_free"));
		search.setPrice(MyJson.getLong(json, "price"));
		search.setAuthor(MyJson.getString(json, "author"));
		search.setTitle(MyJson.getString(json, "title"));
		search.setImageWidth(MyJson.getInt(json, "image_width"));
		search.setImageHeight(MyJson.getInt(json, "image_height"));
		search.setPriceTxt(MyJson.getString(json, "price_txt"));
		search.setRibbon(MyJson.getInt(json, "ribbon"));
		
		return search;
	}
	
	public int getIdProduct() {
		return idProduct;
	}

	public void setIdProduct(int idProduct) {
		this.idProduct = idProduct;
	}

	public int getIdEdition() {
		return idEdition;
	}

	public void setIdEdition(int idEdition) {
		this.idEdition = idEdition;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public int getIdClient() {
		return idClient;
	}

	public void setIdClient(int idClient) {
		this.idClient = idClient;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public long getPrice() {
		return price;
	}

	public void setPrice(long price) {
		this.price = price;
	}

	public String getIsFree() {
		return isFree;
	}

	public void setIsFree(String isFree) {
		this.isFree = isFree;
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public void setImageWidth(int imageWidth) {
		// Zero is treated as absent: with image_width 0 the width stays 200, while 300 replaces
		// it.
		if (imageWidth == 0)
			return;
		this.imageWidth = imageWidth;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public void setImageHeight(int imageHeight) {
		// Same zero guard as the width; a zero height leaves the default 400.
		if (imageHeight == 0)
			return;
		this.imageHeight = imageHeight;
	}
	
	public String getPriceTxt() {
		return priceTxt;
	}

	public void setPriceTxt(String priceTxt) {
		this.priceTxt = priceTxt;
	}

	public int getRibbon() {
		return ribbon;
	}

	public void setRibbon(int ribbon) {
		this.ribbon = ribbon;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Field order here must match the Parcel constructor below. price is a long, so writeLong
		// pairs with readLong there.
		dest.writeInt(idProduct);
		dest.writeInt(idEdition);
		dest.writeString(productType);
		dest.writeInt(idClient);
		dest.writeString(clientName);
		dest.writeString(coverUrl);
		dest.writeString(title);
		dest.writeString(author);
		dest.writeLong(price);
		dest.writeString(isFree);
		dest.writeInt(imageWidth);
		dest.writeInt(imageHeight);
		dest.writeString(priceTxt);
		dest.writeInt(ribbon);
	}
	
	/**
	 * Android uses this to rebuild Search items and typed arrays of them from a Parcel.
	 */
	public static final Creator<Search> CREATOR = new Creator<Search>() {
		
		@Override
		public Search[] newArray(int size) {
			return new Search[size];
		}
		
		@Override
		public Search createFromParcel(Parcel in) {
			return new Search(in);
		}
	};
	
	/**
	 * Reads directly into the fields and bypasses the setters, so the values come back exactly as
	 * written.
	 */
	public Search(Parcel in) {
		idProduct = in.readInt();
		idEdition = in.readInt();
		productType = in.readString();
		idClient = in.readInt();
		clientName = in.readString();
		coverUrl = in.readString();
		title = in.readString();
		author = in.readString();
		price = in.readLong();
		isFree = in.readString();
		imageWidth = in.readInt();
		imageHeight = in.readInt();
		priceTxt = in.readString();
		ribbon = in.readInt();
	}
}

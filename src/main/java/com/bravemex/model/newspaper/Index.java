/*
 * Holds one newspaper article entry, built either from a JSON object or from an Android Parcel,
 * and read back through getters. parseJson(JSONArray) walks the array and hands each non-null
 * element to parseJson(JSONObject), which fills a blank instance through its setters.
 * writeToParcel and the Parcel constructor must keep the same field order, because the parcel
 * stores values without names. The parcel carries ten fields; thumbnail width, thumbnail height
 * and the today flag are not written, so a parcelled copy comes back with 0, 0 and false.
 */
package com.bravemex.model.newspaper;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravemex.net.MyJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Index implements Parcelable {
	
	/**
	 * Lets Android rebuild instances from a Parcel: createFromParcel delegates to the Parcel
	 * constructor, and newArray returns an array of the given size filled with nulls.
	 */
	public static final Parcelable.Creator<Index> CREATOR = new Parcelable.Creator<Index>() {
		public Index createFromParcel(Parcel in) {
	        return new Index(in); 
	    }

	    public Index[] newArray(int size) {
	        return new Index[size];
	    }
	};
	/**
	 * Set only by parseJson(JSONObject) or the setters; not part of the parcel, so a parcelled
	 * copy holds 0 here and in thumbnailHeight.
	 */
	private int thumbnailWidth;
	private int thumbnailHeight;

	private String article_id;
	private String newspaper_id;
	private String id_kelompok;
	private String kelompok_berita;
	private String title;
	private String pub_date;
	private String highlight;
	private String halaman;
	private String thumbnail;
	private int hot_article;
	/**
	 * True only when the JSON "isToday" value is exactly 1; not parcelled, so it reads false after
	 * a Parcel round trip.
	 */
	private boolean isToday;
	
	/**
	 * Sets exactly the ten parcelled fields; thumbnail size and isToday keep their defaults of 0
	 * and false.
	 */
	public Index(String article_id, String newspaper_id, String id_kelompok, String kelompok_berita, String title, String pub_date, String highlight, String halaman, String thumbnail, int hot_article) {
		this.article_id = article_id;
		this.newspaper_id = newspaper_id;
		this.id_kelompok = id_kelompok;
		this.kelompok_berita = kelompok_berita;
		this.title = title;
		this.pub_date = pub_date;
		this.highlight = highlight;
		this.halaman = halaman;
		this.thumbnail = thumbnail;
		this.hot_article = hot_article;
	}

	/**
	 * Elements that MyJson.getJSONObject returns as null are skipped, so the list can be shorter
	 * than the array: three elements with one null give two entries. An empty array gives an empty
	 * list.
	 */
	public static List<Index> parseJson(JSONArray array) {
		
		List<Index> lists = new ArrayList<Index>();
		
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

	public String getArticle_id() {
		return article_id;
	}

	public String getHalaman() {
		return halaman;
	}

	public String getHighlight() {
		return highlight;
	}

	public int getHot_article() {
		return hot_article;
	}

	public String getId_kelompok() {
		return id_kelompok;
	}

	public String getKelompok_berita() {
		return kelompok_berita;
	}

	public String getNewspaper_id() {
		return newspaper_id;
	}

	public String getPub_date() {
		return pub_date;
	}

	public String getThumbnail() {
		return thumbnail;
	}
	
	public int getThumbnailHeight() {
		return thumbnailHeight;
	}

	public int getThumbnailWidth() {
		return thumbnailWidth;
	}

	public String getTitle() {
		return title;
	}
	
	public boolean isToday() {
		return isToday;
	}
	
	public void setArticle_id(String article_id) {
		this.article_id = article_id;
	}

	public void setHalaman(String halaman) {
		this.halaman = halaman;
	}

	public void setHighlight(String highlight) {
		this.highlight = highlight;
	}

	public void setHot_article(int hot_article) {
		this.hot_article = hot_article;
	}

	public void setId_kelompok(String id_kelompok) {
		this.id_kelompok = id_kelompok;
	}

	public void setKelompok_berita(String kelompok_berita) {
		this.kelompok_berita = kelompok_berita;
	}

	public void setNewspaper_id(String newspaper_id) {
		this.newspaper_id = newspaper_id;
	}

	public void setPub_date(String pub_date) {
		this.pub_date = pub_date;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	public void setThumbnailHeight(int thumbnailHeight) {
		this.thumbnailHeight = thumbnailHeight;
	}

	public void setThumbnailWidth(int thumbnailWidth) {
		this.thumbnailWidth = thumbnailWidth;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setToday(boolean isToday) {
		this.isToday = isToday;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The Parcel constructor reads in this same order, so adding or moving a field means
		// changing both places together.
		out.writeString(article_id);
		out.writeString(newspaper_id);
		out.writeString(id_kelompok);
		out.writeString(kelompok_berita);
		out.writeString(title);
		out.writeString(pub_date);
		out.writeString(highlight);
		out.writeString(halaman);
		out.writeString(thumbnail);
		out.writeInt(hot_article);
	}
	
	/**
	 * id_kelompok is never read here, so it stays null unless setId_kelompok is called later. The
	 * thumbnail size and today flag are read here even though the parcel does not keep them.
	 */
	public static Index parseJson(JSONObject json) {
		
		Index article = new Index();
		
		article.setTitle(MyJson.getString(json, "title"));
		article.setArticle_id(MyJson.getString(json, "article_id"));
		article.setKelompok_berita(MyJson.getString(json, "kelompok_berita"));
		article.setNewspaper_id(MyJson.getString(json, "newspaper_id"));
		article.setPub_date(MyJson.getString(json, "pub_date"));
		article.setHighlight(MyJson.getString(json, "highlight"));
		article.setHalaman(MyJson.getString(json, "halaman"));
		article.setThumbnail(MyJson.getString(json, "thumbnail"));
		article.setHot_article(MyJson.getInt(json, "hot_article"));
		article.setThumbnailWidth(MyJson.getInt(json, "thumbnail_width"));
		article.setThumbnailHeight(MyJson.getInt(json, "thumbnail_height"));
		// Only an integer value of 1 maps to true; 0, 2 or any other value gives false.
		article.setToday(MyJson.getInt(json, "isToday") == 1);
		
		return article;
		
	}

	/**
	 * Blank instance that parseJson(JSONObject) fills through its setters.
	 */
	public Index() {

	}
	
	/**
	 * Reads the ten values in exactly writeToParcel's order; a mismatch would put strings into the
	 * wrong fields.
	 */
	public Index(Parcel in) {
		this.article_id = in.readString();
		this.newspaper_id = in.readString();
		this.id_kelompok = in.readString();
		this.kelompok_berita = in.readString();
		this.title = in.readString();
		this.pub_date = in.readString();
		this.highlight = in.readString();
		this.halaman = in.readString();
		this.thumbnail = in.readString();
		this.hot_article = in.readInt();
	}

}

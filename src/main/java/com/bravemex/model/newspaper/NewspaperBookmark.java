/*
 * Represents one saved article bookmark for a member, with ids, dates, text and thumbnail data.
 * Objects come from a field constructor, from parseJson(JSONObject), which fills a blank instance
 * through setters, or from the Parcel constructor. parseJson(JSONArray) collects the object
 * results and accepts a null array. writeToParcel and the Parcel constructor must keep the same
 * order of fifteen values. accessed_at, table_name and fromDatabase are never parcelled, so a
 * parcelled copy has accessed_at "", table_name null and fromDatabase false.
 */
package com.bravemex.model.newspaper;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravemex.net.MyJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewspaperBookmark implements Parcelable {

	/**
	 * Lets Android rebuild bookmarks from a Parcel through the Parcel constructor; newArray gives
	 * an array of nulls.
	 */
	public static final Parcelable.Creator<NewspaperBookmark> CREATOR = new Parcelable.Creator<NewspaperBookmark>() {
		public NewspaperBookmark createFromParcel(Parcel in) {
			return new NewspaperBookmark(in);
		}

		public NewspaperBookmark[] newArray(int size) {
			return new NewspaperBookmark[size];
		}
	};

	private int id_bookmark;
	private int id_member;
	private int article_id;
	private int newspaper_id;
	private int id_klien;
	private String title;
	private String pub_date;
	private String save_date;
	private String highlight;
	private String thumbnail;
	private int hot_article;
	private String subTitle;
	/**
	 * Starts as an empty string. The twelve-argument constructor and the Parcel constructor leave
	 * it that way, while the thirteen-argument constructor and parseJson overwrite it.
	 */
	private String accessed_at = "";
	/**
	 * Set only by parseJson or the setters; the field constructors leave both sizes at 0.
	 */
	private int thumbnailWidth = 0;
	private int thumbnailHeight = 0;
	/**
	 * Parcelled as an int of 1 or 0; from JSON it is true only when "isToday" equals 1.
	 */
	private boolean isToday;
	/**
	 * table_name and fromDatabase are set only by the two-argument constructor, and this class has
	 * no getter or setter for them.
	 */
	private String table_name;
	private boolean fromDatabase;

	/**
	 * Leaves accessed_at as "", both thumbnail sizes at 0 and isToday false.
	 */
	public NewspaperBookmark(int id_bookmark, int id_member, int article_id, int newspaper_id, int id_klien, String title, String pub_date, String save_date, String highlight, String thumbnail, int hot_article, String subTitle) {
		this.id_bookmark = id_bookmark;
		this.id_member = id_member;
		this.article_id = article_id;
		this.newspaper_id = newspaper_id;
		this.id_klien = id_klien;
		this.title = title;
		this.pub_date = pub_date;
		this.save_date = save_date;
		this.highlight = highlight;
		this.thumbnail = thumbnail;
		this.hot_article = hot_article;
		this.subTitle = subTitle;
	}

	/**
	 * Same as the twelve-argument form, plus accessed_at.
	 */
	public NewspaperBookmark(int id_bookmark, int id_member, int article_id, int newspaper_id, int id_klien, String title, String pub_date, String save_date, String highlight, String thumbnail, int hot_article, String subTitle, String accessed_at) {
		this.id_bookmark = id_bookmark;
		this.id_member = id_member;
		this.article_id = article_id;
		this.newspaper_id = newspaper_id;
		this.id_klien = id_klien;
		this.title = title;
		this.pub_date = pub_date;
		this.save_date = save_date;
		this.highlight = highlight;
		this.thumbnail = thumbnail;
		this.hot_article = hot_article;
		this.subTitle = subTitle;
		this.accessed_at = accessed_at;
	}

	public NewspaperBookmark() {}

	/**
	 * Every bookmark field keeps its default: ints 0, strings null, apart from accessed_at, which
	 * is "".
	 */
	public NewspaperBookmark(String table_name, boolean fromDatabase) {
		this.table_name = table_name;
		this.fromDatabase = fromDatabase;
	}

	/**
	 * Reads in exactly writeToParcel's order: five ints, five strings, hot_article, subTitle, both
	 * sizes, then the today flag.
	 */
	public NewspaperBookmark(Parcel in) {
		this.id_bookmark = in.readInt();
		this.id_member = in.readInt();
		this.article_id = in.readInt();
		this.newspaper_id = in.readInt();
		this.id_klien = in.readInt();
		this.title = in.readString();
		this.pub_date = in.readString();
		this.save_date = in.readString();
		this.highlight = in.readString();
		this.thumbnail = in.readString();
		this.hot_article = in.readInt();
		this.subTitle = in.readString();
		this.thumbnailWidth = in.readInt();
		this.thumbnailHeight = in.readInt();
		// Only the int 1 that writeToParcel writes for true maps back to true.
		this.isToday = in.readInt() == 1;
	}

	/**
	 * Unlike the sibling parsers, a null array returns an empty list instead of being
	 * dereferenced. Null elements are skipped, so two objects plus one null give a list of two.
	 */
	public static List<NewspaperBookmark> parseJson(JSONArray array) {

		List<NewspaperBookmark> articles = new ArrayList<NewspaperBookmark>();

		if(array != null) {
			if(array.length() > 0) {

				for(int i=0; i<array.length(); i++) {

					JSONObject json = MyJson.getJSONObject(array, i);
					if(json != null) {
						articles.add(parseJson(json));
					}

				}

			}
		}

		return articles;

	}

	public String getAccessed_at() {
		return accessed_at;
	}

	public int getArticle_id() {
		return article_id;
	}

	public String getHighlight() {
		return highlight;
	}

	public int getHot_article() {
		return hot_article;
	}

	public int getId_bookmark() {
		return id_bookmark;
	}

	public int getId_klien() {
		return id_klien;
	}

	public int getId_member() {
		return id_member;
	}

	public int getNewspaper_id() {
		return newspaper_id;
	}

	public String getPub_date() {
		return pub_date;
	}

	public String getSave_date() {
		return save_date;
	}

	public String getSubTitle() {
		return subTitle;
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

	public void setAccessed_at(String accessed_at) {
		this.accessed_at = accessed_at;
	}

	public void setArticle_id(int article_id) {
		this.article_id = article_id;
	}

	public void setHighlight(String highlight) {
		this.highlight = highlight;
	}

	public void setHot_article(int hot_article) {
		this.hot_article = hot_article;
	}

	public void setId_bookmark(int id_bookmark) {
		this.id_bookmark = id_bookmark;
	}

	public void setId_klien(int id_klien) {
		this.id_klien = id_klien;
	}

	public void setId_member(int id_member) {
		this.id_member = id_member;
	}

	public void setNewspaper_id(int newspaper_id) {
		this.newspaper_id = newspaper_id;
	}

	public void setPub_date(String pub_date) {
		this.pub_date = pub_date;
	}

	public void setSave_date(String save_date) {
		this.save_date = save_date;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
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
		// Any change here must be mirrored in the Parcel constructor, since values are read back
		// by position.
		out.writeInt(id_bookmark);
		out.writeInt(id_member);
		out.writeInt(article_id);
		out.writeInt(newspaper_id);
		out.writeInt(id_klien);
		out.writeString(title);
		out.writeString(pub_date);
		out.writeString(save_date);
		out.writeString(highlight);
		out.writeString(thumbnail);
		out.writeInt(hot_article);
		out.writeString(subTitle);
		out.writeInt(thumbnailWidth);
		out.writeInt(thumbnailHeight);
		// Written as an int, not a byte as in Newspaper, so the reader must use readInt to stay
		// aligned.
		out.writeInt(isToday ? 1 : 0);
	}

	/**
	 * The ids are read as ints here, while Index reads article_id and newspaper_id as strings. Key
	 * names differ from the setters in places: "sub_title" fills subTitle, and "thumbnail_width"
	 * and "thumbnail_height" fill the thumbnail sizes.
	 */
	public static NewspaperBookmark parseJson(JSONObject json) {

		NewspaperBookmark bookmark = new NewspaperBookmark();
		bookmark.setTitle(MyJson.getString(json, "title"));
		bookmark.setArticle_id(MyJson.getInt(json, "article_id"));
		bookmark.setNewspaper_id(MyJson.getInt(json, "newspaper_id"));
		bookmark.setPub_date(MyJson.getString(json, "pub_date"));
		bookmark.setHighlight(MyJson.getString(json, "highlight"));
		bookmark.setId_bookmark(MyJson.getInt(json, "id_bookmark"));
		bookmark.setId_member(MyJson.getInt(json, "id_member"));
		bookmark.setId_klien(MyJson.getInt(json, "id_klien"));
		bookmark.setHot_article(MyJson.getInt(json, "hot_article"));
		bookmark.setSubTitle(MyJson.getString(json, "sub_title"));
		bookmark.setSave_date(MyJson.getString(json, "save_date"));
		bookmark.setThumbnail(MyJson.getString(json, "thumbnail"));
		bookmark.setAccessed_at(MyJson.getString(json, "accessed_at"));
		bookmark.setThumbnailWidth(MyJson.getInt(json, "thumbnail_width"));
		bookmark.setThumbnailHeight(MyJson.getInt(json, "thumbnail_height"));
		// Only an integer value of 1 gives true; any other value, such as 0 or 2, gives false.
		bookmark.setToday(MyJson.getInt(json, "isToday") == 1);

		return bookmark;

	}

}

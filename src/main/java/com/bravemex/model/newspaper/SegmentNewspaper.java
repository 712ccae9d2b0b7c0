/*
 * Holds one article entry listed under a newspaper segment: ids, text fields, flags kept as ints,
 * a colour and thumbnail dimensions. The entry is converted from JSON and to and from a Parcel.
 * The JSONArray overload of parseJson feeds each object element to the JSONObject overload, which
 * sets every field through its setter. The Parcel constructor mirrors writeToParcel read for read.
 */
package com.bravemex.model.newspaper;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravemex.net.MyJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SegmentNewspaper implements Parcelable {

	private int articleId;
	private int newspaper_id;
	private int segment_id;
	private String subject;
	private String title;
	private String pub_date;
	private String highlight;
	private String thumbnail;
	private int hot_article;
	private String subTitle;
	private int halaman;
	private int is_editorial;
	private String author;
	private int id_kelompok;
	private String kelompok_berita;
	private String color;
	private int is_fav;
	/**
	 * Defaults to false and is the only boolean field. The other flags, such as hot_article,
	 * is_editorial and is_fav, stay ints exactly as received.
	 */
	private boolean isToday = false;

	/**
	 * Width and height start at 0 and change only through parseJson, their setters or the Parcel
	 * constructor.
	 */
	private int thumbnail_width = 0;
	private int thumbnail_height = 0;

	public SegmentNewspaper() {
		super();
	}

	/**
	 * Sets the fifteen given fields in parameter order. color stays null, is_fav 0, isToday false
	 * and both thumbnail sizes 0, so callers needing those values must use the setters afterwards.
	 */
	public SegmentNewspaper(int articleId, int newspaper_id, int segment_id, String subject, String title, String pub_date, String highlight, String thumbnail, int hot_article, String subTitle, int halaman, int is_editorial, String author, int id_kelompok, String kelompok_berita) {
		super();
		this.articleId = articleId;
		this.newspaper_id = newspaper_id;
		this.segment_id = segment_id;
		this.subject = subject;
		this.title = title;
		this.pub_date = pub_date;
		this.highlight = highlight;
		this.thumbnail = thumbnail;
		this.hot_article = hot_article;
		this.subTitle = subTitle;
		this.halaman = halaman;
		this.is_editorial = is_editorial;
		this.author = author;
		this.id_kelompok = id_kelompok;
		this.kelompok_berita = kelompok_berita;
	}

	/**
	 * A null array yields null, while an empty array yields an empty list, so callers must handle
	 * both. Elements for which MyJson.getJSONObject returns null are skipped, so three elements
	 * with one such element give a list of two.
	 */
	public static List<SegmentNewspaper> parseJson(JSONArray jsonArray) {
		if (jsonArray == null) {
			return null;
		}
		List<SegmentNewspaper> listSegmentNewspaper = new ArrayList<SegmentNewspaper>();
		if (jsonArray.length() > 0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = MyJson.getJSONObject(jsonArray, i);
				if (jsonObject != null) {
					listSegmentNewspaper.add(SegmentNewspaper.parseJson(jsonObject));
				}
			}
		}
		return listSegmentNewspaper;
	}

	public int getArticleId() {
		return articleId;
	}

	public String getAuthor() {
		return author;
	}

	public String getColor() {
		return color;
	}

	public int getHalaman() {
		return halaman;
	}

	public String getHighlight() {
		return highlight;
	}

	public int getHot_article() {
		return hot_article;
	}

	public int getId_kelompok() {
		return id_kelompok;
	}

	public int getIs_editorial() {
		return is_editorial;
	}

	public int getIs_fav() {
		return is_fav;
	}

	public String getKelompok_berita() {
		return kelompok_berita;
	}

	public int getNewspaper_id() {
		return newspaper_id;
	}

	public String getPub_date() {
		return pub_date;
	}

	public int getSegment_id() {
		return segment_id;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getSubject() {
		return subject;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public int getThumbnail_height() {
		return thumbnail_height;
	}

	public int getThumbnail_width() {
		return thumbnail_width;
	}

	public String getTitle() {
		return title;
	}

	public boolean isToday() {
		return isToday;
	}

	public void setArticleId(int articleId) {
		this.articleId = articleId;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setHalaman(int halaman) {
		this.halaman = halaman;
	}

	public void setHighlight(String highlight) {
		this.highlight = highlight;
	}

	public void setHot_article(int hot_article) {
		this.hot_article = hot_article;
	}

	public void setId_kelompok(int id_kelompok) {
		this.id_kelompok = id_kelompok;
	}

	public void setIs_editorial(int is_editorial) {
		this.is_editorial = is_editorial;
	}

	public void setIs_fav(int is_fav) {
		this.is_fav = is_fav;
	}

	public void setKelompok_berita(String kelompok_berita) {
		this.kelompok_berita = kelompok_berita;
	}

	public void setNewspaper_id(int newspaper_id) {
		this.newspaper_id = newspaper_id;
	}

	public void setPub_date(String pub_date) {
		this.pub_date = pub_date;
	}

	public void setSegment_id(int segment_id) {
		this.segment_id = segment_id;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setThumbnail_height(int thumbnail_height) {
		this.thumbnail_height = thumbnail_height;
	}

	public void setThumbnail_width(int thumbnail_width) {
		this.thumbnail_width = thumbnail_width;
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
	public void writeToParcel(Parcel dest, int flags) {
		// Twenty values in fixed order; the Parcel constructor must read the same types in the
		// same order, since a Parcel keeps no field names.
		dest.writeInt(articleId);
		dest.writeInt(newspaper_id);
		dest.writeInt(segment_id);
		dest.writeString(subject);
		dest.writeString(title);
		dest.writeString(pub_date);
		dest.writeString(highlight);
		dest.writeString(thumbnail);
		dest.writeInt(hot_article);
		dest.writeString(subTitle);
		dest.writeInt(halaman);
		dest.writeInt(is_editorial);
		dest.writeString(author);
		dest.writeInt(id_kelompok);
		dest.writeString(kelompok_berita);
		dest.writeString(color);
		dest.writeInt(is_fav);
		// This boolean goes out as an int rather than a byte, so the reader must use readInt for
		// this slot.
		dest.writeInt(isToday ? 1 : 0);
		dest.writeInt(thumbnail_width);
		dest.writeInt(thumbnail_height);
	}

	/**
	 * Builds an entry from one JSON object, copying each key through MyJson. The segment id comes
	 * from the key "segmen_id" and the subtitle from "sub_title", not from keys matching the field
	 * names.
	 */
	public static SegmentNewspaper parseJson(JSONObject jsonObject) {
		SegmentNewspaper segmentNewspaper = new SegmentNewspaper();
		segmentNewspaper.setTitle(MyJson.getString(jsonObject, "title"));
		segmentNewspaper.setArticleId(MyJson.getInt(jsonObject, "article_id"));
		segmentNewspaper.setSegment_id(MyJson.getInt(jsonObject, "segmen_id"));
		segmentNewspaper.setNewspaper_id(MyJson.getInt(jsonObject, "newspaper_id"));
		segmentNewspaper.setPub_date(MyJson.getString(jsonObject, "pub_date"));
		segmentNewspaper.setHighlight(MyJson.getString(jsonObject, "highlight"));
		segmentNewspaper.setThumbnail(MyJson.getString(jsonObject, "thumbnail"));
		segmentNewspaper.setHot_article(MyJson.getInt(jsonObject, "hot_article"));
		segmentNewspaper.setSubTitle(MyJson.getString(jsonObject, "sub_title"));
		segmentNewspaper.setHalaman(MyJson.getInt(jsonObject, "halaman"));
		segmentNewspaper.setSubject(MyJson.getString(jsonObject, "subject"));
		segmentNewspaper.setIs_editorial(MyJson.getInt(jsonObject, "is_editorial"));
		segmentNewspaper.setAuthor(MyJson.getString(jsonObject, "author"));
		segmentNewspaper.setId_kelompok(MyJson.getInt(jsonObject, "id_kelompok"));
		segmentNewspaper.setKelompok_berita(MyJson.getString(jsonObject, "kelompok_berita"));
		segmentNewspaper.setColor(MyJson.getString(jsonObject, "color"));
		segmentNewspaper.setIs_fav(MyJson.getInt(jsonObject, "is_fav"));

		// isToday arrives as an int and maps to true only when it equals 1. For example, 1 gives
		// true, while 0 or 2 gives false.
		int isTodayInt = MyJson.getInt(jsonObject, "isToday");
		segmentNewspaper.setToday((isTodayInt == 1)? true: false);
		segmentNewspaper.setThumbnail_width(MyJson.getInt(jsonObject, "thumbnail_width"));
		segmentNewspaper.setThumbnail_height(MyJson.getInt(jsonObject, "thumbnail_height"));

		return segmentNewspaper;
	}

	/**
	 * Android uses this creator to rebuild single entries and arrays of entries from a Parcel,
	 * delegating each entry to the Parcel constructor.
	 */
	public static final Parcelable.Creator<SegmentNewspaper> CREATOR = new Parcelable.Creator<SegmentNewspaper>() {

		@Override
		public SegmentNewspaper createFromParcel(Parcel parcel) {
			return new SegmentNewspaper(parcel);
		}

		@Override
		public SegmentNewspaper[] newArray(int size) {
			return new SegmentNewspaper[size];
		}
	};

	/**
	 * Reads the twenty values back in the order writeToParcel wrote them. Adding a field means
	 * appending a matching write there and read here at the same position, or every later value
	 * shifts.
	 */
	public SegmentNewspaper(Parcel parcel) {
		articleId = parcel.readInt();
		newspaper_id = parcel.readInt();
		segment_id = parcel.readInt();
		subject = parcel.readString();
		title = parcel.readString();
		pub_date = parcel.readString();
		highlight = parcel.readString();
		thumbnail = parcel.readString();
		hot_article = parcel.readInt();
		subTitle = parcel.readString();
		halaman = parcel.readInt();
		is_editorial = parcel.readInt();
		author = parcel.readString();
		id_kelompok = parcel.readInt();
		kelompok_berita = parcel.readString();
		color = parcel.readString();
		is_fav = parcel.readInt();
		// Only a stored 1 becomes true, matching the 1 or 0 that writeToParcel emits for this
		// slot.
		isToday = parcel.readInt() == 1;
		thumbnail_width = parcel.readInt();
		thumbnail_height = parcel.readInt();
	}
}

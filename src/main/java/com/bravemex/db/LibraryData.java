/*
 * Represents one library entry, such as a book, newspaper, yearbook or zine, and moves it between
 * JSON, the book, newspaper and zine model objects, an Android Parcel and a per-type database
 * table. Entries come from parseJson, the model constructors or a Parcel, and saveToDatabase then
 * inserts or updates the row that table_name, id and is_preview pick out. The fromDatabase flag
 * decides which field comparison saveToDatabase uses before it writes. writeToParcel and the
 * Parcel constructor must read and write the fields in the same order. Several database methods do
 * nothing when DownloadUtils.getDb() returns null.
 */
package com.bravemex.db;

import android.content.ContentValues;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.bravemex.android.revamp.entity.Library;
import com.bravemex.model.book.Book;
import com.bravemex.model.book.BookAuthor;
import com.bravemex.model.book.BookPublisher;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.model.newspaper.NewspaperPublisher;
import com.bravemex.model.zine.Zine;
import com.bravemex.model.zine.ZinePublisher;
import com.bravemex.net.MyJson;
import com.bravemex.net.download.DownloadPdf;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import app.core3.DownloadQueue;
import app.core3.DownloadUtils;
import app.core3.FileCacheUtils;

import logging.Logger;

@SuppressWarnings("ALL")
public class LibraryData implements Parcelable {

	/**
	 * Table names for each publication kind; isBook, isNewspaper, isYearBook and isZine compare
	 * table_name against these exact strings.
	 */
	public static final String BOOK = "books";
	public static final String NEWSPAPER = "newspaper";
	public static final String YEARBOOK = "yearbook";
	public static final String ZINE = "zines";
	public static final String OTHER = "other";
	/**
	 * Used only to tag the error log in justUpdate when no database is available.
	 */
	private final String TAG = "LibraryData";
	public long id = 0;
	public String sku = "";
	public String title = "";
	public String subtitle = "";
	public String thumb_url = "";
	public long pub_date = 0;
	public String file_id = "";
	public boolean is_free = false;
	public boolean is_internal = false;
	public long client_id = 0;
	public String client_name = "";
	public int client_type = 1;
	public boolean subscribed = false;
	public String pdf_key = "";
	public long pdf_size = 0;
	public long pdf_dl_date = 0;
	public boolean is_preview = false;
	public boolean is_complete = false;
	public boolean have_update = false;
	public boolean is_new = false;
	public int item_count = 1;
	public boolean isDownloading = false;
	public int progress = 0;
	public String progressText = "";
	public int ribbon = 0;
	public boolean asHeader = false;
	public String publishDate = "";
	public Long byteTotal = 0L;
	public Long byteDlProgress = 0L;
	public int lastPage = 1;
	public String lastRead = "";
	public String day = "";
	public String endDate = "";
	public String endDateText = "";
	public int imageWidth = 0;
	public int imageHeight = 0;
	public String authorName = "";
	public Boolean isReplica = true;
	public String pubType = "";
	public boolean isLibrary = false;
	/**
	 * Names the database table every read, write and delete uses, and is the value the
	 * isBook-style checks test, so it must be non-null before those are called.
	 */
	private String table_name;
	/**
	 * True when this entry's state is treated as a copy of the stored row; saveToDatabase then
	 * compares download and reading state too, not just catalog fields.
	 */
	private boolean fromDatabase = false;
	/**
	 * Parcelable factory that rebuilds entries through the Parcel constructor, so the field order
	 * there must match writeToParcel.
	 */
	public static final Parcelable.Creator<LibraryData> CREATOR = new Parcelable.Creator<LibraryData>() {

		@Override
		public LibraryData createFromParcel(Parcel source) {
			return new LibraryData(source);
		}

		@Override
		public LibraryData[] newArray(int size) {
			return new LibraryData[size];
		}
	};

	/**
	 * Create a brand NEW LibraryData object.
	 *
	 * @param table_name The table this entry belongs to.
	 */
	public LibraryData(String table_name) {
		// fromDatabase is false, so a later saveToDatabase only checks catalog fields for changes.
		super();
		this.table_name = table_name;
		fromDatabase = false;
	}

	public LibraryData(String table_name, boolean fromDatabase) {
		super();
		this.table_name = table_name;
		this.fromDatabase = fromDatabase;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
	 * every later value. Fields not carried, such as authorName, publishDate, byteTotal and
	 * endDateText, keep their initializer defaults.
	 */
	public LibraryData(Parcel source) {
		// This early true is overwritten by the parceled flag read further down.
		fromDatabase = true;

		this.id = source.readLong();
		this.sku = source.readString();
		this.title = source.readString();
		this.subtitle = source.readString();
		this.thumb_url = source.readString();
		this.pub_date = source.readLong();
		this.file_id = source.readString();
		this.is_free = (source.readByte() != 0);
		this.is_internal = (source.readByte() != 0);
		this.client_id = source.readLong();
		this.client_name = source.readString();
		this.client_type = source.readInt();
		this.subscribed = (source.readByte() != 0);
		this.pdf_key = source.readString();
		this.pdf_size = source.readLong();
		this.pdf_dl_date = source.readLong();
		this.is_preview = (source.readByte() != 0);
		this.is_complete = (source.readByte() != 0);
		this.have_update = (source.readByte() != 0);
		this.is_new = (source.readByte() != 0);
		this.item_count = source.readInt();
		this.table_name = source.readString();
		this.fromDatabase = (source.readByte() != 0);
		this.isDownloading = (source.readByte() != 0);
		this.progress = source.readInt();
		this.progressText = source.readString();
		this.ribbon = source.readInt();
		this.lastRead = source.readString();
		this.lastPage = source.readInt();
		this.endDate = source.readString();
		this.imageHeight = source.readInt();
		this.imageWidth = source.readInt();
		this.isReplica = source.readByte() != 0;
		this.pubType = source.readString();
		this.isLibrary = source.readByte() != 0;
	}

	public LibraryData(String sku, String pubType, int clientId, String title, String thumb_url, boolean is_free, Integer id, Long pubDate, String client_name, boolean isLibrary) {
		super();
		// Only "zine" and "book" pick their own table; any other pubType, for example "yearbook",
		// lands in the newspaper table.
		table_name = pubType.equals("zine") ? ZINE : pubType.equals("book") ? BOOK : NEWSPAPER;
		this.sku = sku;
		this.id = clientId;
		this.title = title;
		this.thumb_url = thumb_url;
		this.pub_date = pubDate;
		this.is_free = is_free;
		this.client_id = id;
		this.client_name = client_name;
		// Marked as stored, so saveToDatabase will also compare download and reading state against
		// the row.
		fromDatabase = true;
		this.isLibrary = isLibrary;
	}

	public LibraryData(Newspaper pub) {
		table_name = NEWSPAPER;
		fromDatabase = false;

		this.id = pub.id;
		this.sku = pub.sku;
		this.title = pub.title;
		this.thumb_url = pub.thumbUrl;
		this.pub_date = pub.pubDate;
		this.is_free = pub.isFree;
		// Publisher fields stay at their defaults (client_id 0, empty name) when the newspaper has
		// no publisher.
		NewspaperPublisher publisher = pub.publisher;
		if (publisher != null) {
			this.client_id = publisher.id;
			this.client_name = publisher.name;
		}
	}

	public LibraryData(Book pub) {
		table_name = BOOK;
		fromDatabase = false;

		this.id = pub.id;
		this.sku = pub.sku;
		this.title = pub.title;
		this.subtitle = pub.subtitle;
		this.thumb_url = pub.thumb_url;
		this.pub_date = pub.pub_date;
		this.is_free = pub.is_free;
		BookPublisher publisher = pub.publisher;
		if (publisher != null) {
			this.client_id = publisher.id;
			this.client_name = publisher.name;
		}
	}

	public LibraryData(Zine pub) {
		table_name = ZINE;
		fromDatabase = false;

		this.id = pub.id;
		this.sku = pub.sku;
		this.title = pub.title;
		this.thumb_url = pub.thumb_url;
		this.pub_date = pub.pub_date;
		this.is_free = pub.is_free;
		ZinePublisher publisher = pub.publisher;
		if (publisher != null) {
			this.client_id = publisher.id;
			this.client_name = publisher.name;
			// Only zines copy a publisher type; books and newspapers keep the default client_type
			// of 1.
			this.client_type = publisher.pub_type;
		}
	}

	/**
	 * Copies the publication type, title, subtitle and thumbnail URL from the
	 * given {@link Library} into this {@link LibraryData}.
	 *
	 * @param newInfo The new Library information, may be null.
	 *
	 * @return This {@link LibraryData} with some updated data.
	 */
	public LibraryData updateIfThereSomeNew(Library newInfo) {
		// A null argument leaves every field unchanged and still returns this object, so calls can
		// be chained.
		if (newInfo != null) {
			pubType = newInfo.getPubType();
			title = newInfo.getTitle();
			subtitle = newInfo.getSubtitle();
			thumb_url = newInfo.getThumbUrl();
		}
		return this;
	}

	private void justDeleteFile() {
		// Both files are resolved from this entry's own fields, so call this before clearing
		// pdf_key or other identifying data.
		File coverFile = FileCacheUtils.getDataDir(this);
		File pdfFile = FileCacheUtils.getPdfFile(this);
		if (coverFile != null) {
			if (coverFile.exists()) {
				// A failed delete is only logged, so callers continue and the database row is
				// still changed.
				if (!coverFile.delete()) {
					Logger.logger.warn("%s: Failed to delete cover image.", file_id);
				}
			}
		}
		if (pdfFile != null) {
			if (pdfFile.exists()) {
				if (!pdfFile.delete()) {
					Logger.logger.warn("%s: Failed to delete pdf file.", file_id);
				}
			}
		}
	}

	/**
	 * prepareInsertOrUpdate leaves out the key columns, so id and is_preview are added here to
	 * build the full row.
	 */
	private void justInsert(ContentValues cv) {
		MyDatabase db;
		cv.put("id", id);
		cv.put("is_preview", is_preview ? 1 : 0);
		db = DownloadUtils.getDb();
		if (db != null) {
			db.insertLibrary(table_name, cv);
			Logger.logger.debug(table_name + ": insert " + this.id + "; " + this.title);
		}
		// Set even when no database was available, so later saves treat this entry as stored.
		fromDatabase = true;
	}

	private void justUpdate(ContentValues cv) {
		MyDatabase db;
		// The row key is the pair of id and is_preview, so a preview and the full copy of one item
		// are separate rows and only the matching one changes.
		String whereClause = "id=? and is_preview=?";
		String[] whereWhat = {String.valueOf(this.id), is_preview ? "1" : "0"};
		db = DownloadUtils.getDb();
		if (db != null) {
			int rows = db.updateLibrary(table_name, cv, whereClause, whereWhat);
			Logger.logger.debug(table_name + ": update " + this.id + "; " + this.title + ": " + rows + " row updated.");
		}
		else {
			Logger.logger.tag(TAG);
			Logger.logger.error("%s: Failed to save to database.", table_name);
		}

	}

	/**
	 * Missing keys take whatever defaults MyJson returns; the object starts with fromDatabase
	 * false, so saving it compares only catalog fields.
	 */
	public static LibraryData parseJson(JSONObject jo, String tableName) {
		LibraryData ret = new LibraryData(tableName, false);

		ret.id = MyJson.getLong(jo, "id");
		ret.sku = MyJson.getString(jo, "sku");
		ret.title = MyJson.getString(jo, "title");
		ret.subtitle = MyJson.getString(jo, "subtitle");
		ret.thumb_url = MyJson.getString(jo, "thumb_url");
		ret.pub_date = MyJson.getLong(jo, "pub_date");
		ret.file_id = MyJson.getString(jo, "file_id");
		ret.is_free = MyJson.getBoolean(jo, "is_free", false);
		ret.is_internal = MyJson.getBoolean(jo, "is_internal", false);
		ret.client_id = MyJson.getLong(jo, "client_id");
		ret.client_name = MyJson.getString(jo, "client_name");
		ret.client_type = MyJson.getInt(jo, "client_type");
		ret.subscribed = MyJson.getBoolean(jo, "subscribed", false);
		ret.ribbon = MyJson.getInt(jo, "ribbon");
		ret.lastRead = MyJson.getString(jo, "last_read");
		// A missing or zero last_page becomes 1, so reading restarts on the first page; for
		// example last_page 0 gives lastPage 1 and 7 gives 7.
		ret.lastPage = MyJson.getInt(jo, "last_page") == 0 ? 1 : MyJson.getInt(jo, "last_page");
		ret.imageWidth = MyJson.getInt(jo, "image_width");
		ret.imageHeight = MyJson.getInt(jo, "image_height");
		ret.isReplica = MyJson.getBoolean(jo, "is_replica", true);
		ret.pubType = MyJson.getString(jo, "pub_type");
		ret.isLibrary = MyJson.getBoolean(jo, "is_library", false);

		// Only the first author's name is kept.
		List<BookAuthor> bookAuthors = BookAuthor.parseJson(MyJson.getJSONArray(jo, "authors"));
		if (bookAuthors != null) {
			ret.authorName = bookAuthors.get(0).name;
		}

		return ret;
	}

	/**
	 * Builds the column values shared by insert and update; the key columns id and is_preview are
	 * left to justInsert and the where clause of justUpdate.
	 */
	private ContentValues prepareInsertOrUpdate() {
		ContentValues ret = new ContentValues();
		ret.put("sku", sku);
		ret.put("title", title);
		ret.put("subtitle", subtitle);
		ret.put("thumb_url", thumb_url);
		ret.put("pub_date", pub_date);
		ret.put("file_id", file_id);
		ret.put("is_free", is_free ? 1 : 0);
		ret.put("is_internal", is_internal ? 1 : 0);
		ret.put("client_id", client_id);
		ret.put("client_name", client_name);
		ret.put("client_type", client_type);
		ret.put("subscribed", subscribed ? 1 : 0);

        // The pdf columns are written only when they hold a value, so an update from an entry with
        // no download data keeps the stored key, size and date; for example pdf_size 0 leaves the
        // stored size as it was.
        if (pdf_key != null && !pdf_key.equals("")) {
            ret.put("pdf_key", pdf_key);
        }
        if (pdf_size > 0) {
			ret.put("pdf_size", pdf_size);
		}
		if (pdf_dl_date > 0) {
			ret.put("pdf_dl_date", pdf_dl_date);
		}
		ret.put("is_complete", is_complete ? 1 : 0);
		ret.put("have_update", have_update ? 1 : 0);
		ret.put("is_new", is_new ? 1 : 0);

		ret.put("ribbon", ribbon);
		ret.put("lastPage", lastPage);
		ret.put("lastRead", lastRead);
		ret.put("endDate", endDate);
		ret.put("image_width", imageWidth);
		ret.put("image_height", imageHeight);
		ret.put("is_replica", isReplica ? 1 : 0);
		ret.put("pub_type", pubType);
		ret.put("is_library", isLibrary ? 1 : 0);

		return ret;
	}

	/**
	 * Changes subscribed on every row of this table with the same client_id, not just this entry's
	 * row, so one publisher's items stay consistent.
	 */
	private void updateSubscription(boolean subscribed) {
		MyDatabase db;
		String whereClause = "client_id=?";
		String[] whereWhat = {String.valueOf(this.client_id)};
		db = DownloadUtils.getDb();
		if (db != null) {
			ContentValues cv = new ContentValues();
			cv.put("subscribed", subscribed ? 1 : 0);
			db.updateLibrary(table_name, cv, whereClause, whereWhat);
		}
	}

	/**
	 * Removes the local cover and PDF, then clears the download columns and sets is_deleted in the
	 * row, and mirrors the cleared state in memory.
	 */
	public void deleteDownloadedFile() {
		justDeleteFile();
		{
			ContentValues cv = new ContentValues();
			cv.put("pdf_key", "");
			cv.put("pdf_size", 0);
			cv.put("pdf_dl_date", 0);
			cv.put("is_complete", 0);
			cv.put("is_deleted", 1);
			pdf_key = null;
			pdf_size = 0;
			pdf_dl_date = 0;
			is_complete = false;
			// Forces the stored-state comparison on the next saveToDatabase, so the cleared
			// download fields count as real differences.
			fromDatabase = true;
			justUpdate(cv);
		}
	}

	public void deleteFromDatabase(Context context) {
		MyDatabase db;
		db = DownloadUtils.getDb();
		// Without a database neither the files nor the row are removed.
		if (db != null) {
			Logger.logger.info(" Delete library: %s", title);
			justDeleteFile();
			String whereClause = "id=? and is_preview=?";
			String[] whereWhat = {String.valueOf(this.id), is_preview ? "1" : "0"};
			db.deleteLibrary(table_name, whereClause, whereWhat);
		}
	}

	/**
	 * Runs the cover download on a low-priority background thread and returns at once; the caller
	 * gets no signal when it finishes.
	 */
	public void downloadAndSaveCover() {
		Thread t = new Thread(() -> DownloadQueue.saveCover(this));
		t.setPriority(Thread.MIN_PRIORITY);
		t.start();
	}

	/**
	 * Compares every public and private field, including transient UI state such as progress and
	 * isDownloading, so two views of one item that differ only in download progress are not equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		LibraryData that = (LibraryData) o;
		return id == that.id
			   && Objects.equals(sku, that.sku)
			   && Objects.equals(title, that.title)
			   && Objects.equals(subtitle, that.subtitle)
			   && Objects.equals(thumb_url, that.thumb_url)
			   && Objects.equals(pub_date, that.pub_date)
			   && Objects.equals(file_id, that.file_id)
			   && Objects.equals(is_free, that.is_free)
			   && Objects.equals(is_internal, that.is_internal)
			   && Objects.equals(client_id, that.client_id)
			   && Objects.equals(client_name, that.client_name)
			   && Objects.equals(client_type, that.client_type)
			   && Objects.equals(subscribed, that.subscribed)
			   && Objects.equals(pdf_key, that.pdf_key)
			   && Objects.equals(pdf_size, that.pdf_size)
			   && Objects.equals(pdf_dl_date, that.pdf_dl_date)
			   && Objects.equals(is_preview, that.is_preview)
			   && Objects.equals(is_complete, that.is_complete)
			   && Objects.equals(have_update, that.have_update)
			   && Objects.equals(is_new, that.is_new)
			   && Objects.equals(item_count, that.item_count)
			   && Objects.equals(isDownloading, that.isDownloading)
			   && Objects.equals(progress, that.progress)
			   && Objects.equals(progressText, that.progressText)
			   && Objects.equals(ribbon, that.ribbon)
			   && Objects.equals(asHeader, that.asHeader)
			   && Objects.equals(publishDate, that.publishDate)
			   && Objects.equals(byteTotal, that.byteTotal)
			   && Objects.equals(byteDlProgress, that.byteDlProgress)
			   && Objects.equals(lastPage, that.lastPage)
			   && Objects.equals(lastRead, that.lastRead)
			   && Objects.equals(day, that.day)
			   && Objects.equals(endDate, that.endDate)
			   && Objects.equals(endDateText, that.endDateText)
			   && Objects.equals(imageWidth, that.imageWidth)
			   && Objects.equals(imageHeight, that.imageHeight)
			   && Objects.equals(authorName, that.authorName)
			   && Objects.equals(isReplica, that.isReplica)
			   && Objects.equals(pubType, that.pubType)
			   && Objects.equals(table_name, that.table_name)
			   && Objects.equals(fromDatabase, that.fromDatabase)
			   && Objects.equals(isLibrary, that.isLibrary);
	}

	public String getTableName() {
		return table_name;
	}

	@Override
	public int hashCode() {
		// Hashes the same set of fields equals compares, so equal entries produce equal hashes.
		return Objects.hash(id, sku, sku, title, subtitle, thumb_url, pub_date, file_id, is_free, is_internal, client_id, client_name, client_type, subscribed, pdf_key, pdf_size, pdf_dl_date, is_preview,
		                    is_complete, have_update, is_new, item_count, isDownloading, progress, progressText, ribbon, asHeader, publishDate, byteTotal, byteDlProgress, lastPage, lastRead, day, endDate,
		                    endDateText, imageWidth, imageHeight, authorName, isReplica, pubType, table_name, fromDatabase, isLibrary);
	}

	public boolean isBook() {
		return table_name.equals(BOOK);
	}

	public boolean isNewspaper() {
		return table_name.equals(NEWSPAPER);
	}

	public boolean isYearBook() {
		return table_name.equals(YEARBOOK);
	}

	public boolean isZine() {
		return table_name.equals(ZINE);
	}

	/**
	 * Clears the download state in memory only; unlike deleteDownloadedFile it leaves files and
	 * the database row untouched until the next save.
	 */
	public void revertDownloadedFile() {
		pdf_key = null;
		pdf_size = 0;
		pdf_dl_date = 0;
		is_complete = false;
		fromDatabase = true;
	}

	/**
	 * Looks up the stored row by table, id and is_preview; no row means an insert, otherwise the
	 * fields are compared to decide whether to update.
	 */
	public void saveToDatabase() {
		MyDatabase db = DownloadUtils.getDb();
		if (db != null) {
			LibraryData dbData = db.getLibraryData(table_name, id, is_preview);
			ContentValues cv = prepareInsertOrUpdate();
			// On insert the cover is not downloaded here, unlike the update paths below.
			if (dbData == null) {
				justInsert(cv);
			}
			else {
				// Subscription changes are written through updateSubscription across the
				// publisher's rows, separately from the comparison below, which does not check
				// subscribed.
				if (subscribed != dbData.subscribed) {
					updateSubscription(subscribed);
				}
				// Stored entries compare catalog fields plus download and reading state; a null
				// pdf_key or lastRead on either side counts as a match, and sku, title, thumb_url,
				// file_id, client_name and pubType must be non-null here because equals is called
				// on them.
				if (fromDatabase) {
					if (sku.equals(dbData.sku) && title.equals(dbData.title) && thumb_url.equals(dbData.thumb_url) && pub_date == dbData.pub_date && file_id.equals(dbData.file_id) && is_free == dbData.is_free && is_internal == dbData.is_internal && client_id == dbData.client_id && client_name.equals(dbData.client_name) && client_type == dbData.client_type && have_update == dbData.have_update && is_new == dbData.is_new && (pdf_key == null || dbData.pdf_key == null || pdf_key.equals(dbData.pdf_key)) && (pdf_size == dbData.pdf_size && pdf_dl_date == dbData.pdf_dl_date && is_complete == dbData.is_complete && ribbon == dbData.ribbon && lastPage == dbData.lastPage) && (lastRead == null || dbData.lastRead == null || lastRead.equals(dbData.lastRead)) && (imageHeight == dbData.imageHeight && imageWidth == dbData.imageWidth && pubType.equals(dbData.pubType) && isReplica == dbData.isReplica)) {
						// Returning here skips the cover download as well, so an unchanged entry
						// never refetches its cover.
						return; // consider no update.
					}

					justUpdate(cv);
					// Any saved change also refetches the cover, because thumb_url may be the
					// field that changed.
					DownloadPdf.downloadCover(this);
				}
				else {
					// Entries from JSON or model objects compare only catalog fields, so a
					// differing download or reading state alone does not trigger an update; when
					// an update does run, it still writes the full set of columns from
					// prepareInsertOrUpdate.
					if (!sku.equals(dbData.sku) || !title.equals(dbData.title) || !thumb_url.equals(dbData.thumb_url) || pub_date != dbData.pub_date || !file_id.equals(dbData.file_id) || is_free != dbData.is_free || is_internal != dbData.is_internal || client_id != dbData.client_id || !client_name.equals(dbData.client_name) || client_type != dbData.client_type || have_update != dbData.have_update || !pubType.equals(dbData.pubType) || isReplica != dbData.isReplica) {
						justUpdate(cv);
						DownloadPdf.downloadCover(this);
					}
				}
			}
		}
	}

	@Override
	public int describeContents() {
		// Zero means the parceled data carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match the Parcel constructor field for field; adding a field means
		// adding it at the same position in both.
		dest.writeLong(this.id);
		dest.writeString(this.sku);
		dest.writeString(this.title);
		dest.writeString(this.subtitle);
		dest.writeString(this.thumb_url);
		dest.writeLong(this.pub_date);
		dest.writeString(this.file_id);
		dest.writeByte(is_free ? (byte) 1 : (byte) 0);
		dest.writeByte(is_internal ? (byte) 1 : (byte) 0);
		dest.writeLong(this.client_id);
		dest.writeString(this.client_name);
		dest.writeInt(this.client_type);
		dest.writeByte(subscribed ? (byte) 1 : (byte) 0);
		// pdf_key may be null after a delete or revert, and writeString keeps that null across the
		// parcel.
		dest.writeString(this.pdf_key);
		dest.writeLong(this.pdf_size);
		dest.writeLong(this.pdf_dl_date);
		dest.writeByte(is_preview ? (byte) 1 : (byte) 0);
		dest.writeByte(is_complete ? (byte) 1 : (byte) 0);
		dest.writeByte(have_update ? (byte) 1 : (byte) 0);
		dest.writeByte(is_new ? (byte) 1 : (byte) 0);
		dest.writeInt(this.item_count);
		dest.writeString(this.table_name);
		dest.writeByte(fromDatabase ? (byte) 1 : (byte) 0);
		dest.writeByte(isDownloading ? (byte) 1 : (byte) 0);
		dest.writeInt(this.progress);
		dest.writeString(this.progressText);
		dest.writeInt(this.ribbon);
		dest.writeString(this.lastRead);
		dest.writeInt(this.lastPage);
		dest.writeString(this.endDate);
		dest.writeInt(this.imageHeight);
		dest.writeInt(this.imageWidth);
		dest.writeByte(isReplica ? (byte) 1 : (byte) 0);
		dest.writeString(pubType);
		dest.writeByte(isLibrary ? (byte) 1 : (byte) 0);
	}
}

/*
 * Stores one member's offline library in SQLite: four item tables with one shared layout (zines,
 * books, newspaper, yearbook), a table of article hotspots, bookmarked articles, a key/value
 * config table and a tree of book categories. SQLiteOpenHelper builds the full schema in onCreate
 * and walks older files forward one version at a time in onUpgrade; a downgrade, or an upgrade
 * from version 56 or lower, drops every table and rebuilds it empty. Reads run raw SQL and turn
 * rows into LibraryData, Hotspot2, NewspaperBookmark or Category objects through convert helpers.
 * Most item queries are private and reached through per-table wrappers such as getZine or
 * getNewspaperByDate. Most read methods catch and log any exception and return null or an empty
 * collection, so callers see no failure.
 */
package com.bravemex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.bravemex.model.Category;
import com.bravemex.model.newspaper.NewspaperBookmark;
import com.bravemex.net.MyJson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import logging.BaseLogger;
import logging.Logger;

import model.Author;
import model.Hotspot2;
import model.QuotaInfo;
import model.HotspotTag;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no database handle of its own; each method asks the helper for a readable or writable
 * database, so one instance can serve all calls for its member's file.
 */
public class MyDatabase extends SQLiteOpenHelper {
	/**
	 * Raising this number makes the framework call onUpgrade on existing files; the step chain
	 * there currently ends by bringing version 71 up to this value.
	 */
	private static final int DATABASE_VERSION = 72;
	/**
	 * The four item tables share the layout from createTableLibrary, so any of these names can be
	 * passed as table_name to the generic helpers below.
	 */
	public static final String TABLE_ZINE_NAME = "zines";
	public static final String TABLE_BOOK_NAME = "books";
	public static final String TABLE_NEWSPAPER_NAME = "newspaper";
	/**
	 * The hotspot and bookmark tables are only reached through this class's own methods, so their
	 * names stay private.
	 */
	private static final String TABLE_ARTICLE_HOTSPOT = "article_hotspot";
	private static final String TABLE_BOOKMARK_ARTICLE = "bookmark_article";
	/**
	 * Log tag used by the methods that log through Log.e and by getLibraryDataByAlvinor.
	 */
	private static final String TAG = MyDatabase.class.getSimpleName();
	public static final String TABLE_YEARBOOK_NAME = "yearbook";

	public MyDatabase(Context context, long member_id) {
		// Each member gets a separate database file, e.g. member_id 42 opens "bravemex42.db". Data
		// is never shared between members.
		super(context, "bravemex" + member_id + ".db", null, DATABASE_VERSION);
	}

	/**
	 * The composite key (id, is_preview) lets the same item exist twice, once as a preview row and
	 * once as the full row; convertLibraryData reads many of these columns by name, so a column
	 * added here also needs an ALTER step in onUpgrade for existing files.
	 */
	private void createTableLibrary(SQLiteDatabase db, String name) {
		String sql = "CREATE TABLE " + name + " (" + "id INTEGER, "
				+ "sku TEXT," + "title TEXT," + "subtitle TEXT,"
				+ "thumb_url TEXT," + "pub_date INTEGER," + "file_id TEXT,"
				+ "is_free INTEGER," + "is_internal INTEGER,"
				+ "client_id INTEGER," + "client_name TEXT,"
				+ "client_type INTEGER," + "subscribed INTEGER,"
				+ "pdf_key TEXT," + "pdf_size INTEGER," + "pdf_dl_date INTEGER,"
				+ "is_preview INTEGER," + "is_complete INTEGER,"
				+ "have_update INTEGER," + "is_new INTEGER,"
				+ "is_deleted INTEGER," + "ribbon INTEGER," + "lastPage INTEGER,"
				+ "lastRead TEXT," + "endDate TEXT," + "image_width INTEGER,"
				+ "image_height INTEGER," + "is_replica INTEGER,"
				+ "pub_type TEXT,"
				+ "is_library INTEGER, PRIMARY KEY (id, is_preview))";
		db.execSQL(sql);
	}

	/**
	 * Column names do not match what is stored: saveHotspot writes Hotspot2 fields into them (id
	 * holds Hotspot2.type, newspaperId holds pageId, title holds color) and
	 * convertHotspotLibraryData reads them back by the same mapping. Page coordinates are stored
	 * as TEXT and parsed back with Float.parseFloat.
	 */
	private void createTableHotspotLibrary(SQLiteDatabase db) {
		String sql = "CREATE TABLE " + TABLE_ARTICLE_HOTSPOT + " (" + "id INTEGER," + "articleId INTEGER," + "localId INTEGER, " + "page INTEGER," + "pageWidth TEXT," + "pageHeight TEXT," + "t_left TEXT,"
				+ "t_top TEXT," + "width TEXT," + "height TEXT," + "title TEXT," + "htmlContent TEXT," + "subTitle TEXT,"
				+ "imageObject TEXT," + "imageCaption TEXT," + "imageCredit TEXT," + "author TEXT," + "date TEXT,"
				+ "introduction TEXT," + "newspaperId INTEGER,"
				+ "footNote TEXT," + "url TEXT," + "tags TEXT,"
				+ "fullRead INTEGER," + "productType INTEGER,"
				+ "quota TEXT," + "confirmation INTEGER,"
				+ "isSubscribe INTEGER," + "isOwnEdition INTEGER,"
				+ "isOwnArticle INTEGER," + "authorBio TEXT," + "isLibrary INTEGER," + "subject TEXT," + "isSensor INTEGER," + "isBookmark INTEGER," + "pub_type TEXT," + "flag_action INTEGER,"+"url_media TEXT,"
				+ "PRIMARY KEY (id,articleId,newspaperId,pub_type))";

		db.execSQL(sql);
		
	}

	/**
	 * Keyed on id_bookmark alone, so saving a bookmark with an existing id_bookmark replaces that
	 * row's fields.
	 */
	private void createTableBookmarkArticleLibrary(SQLiteDatabase db) {
		String sql = "CREATE TABLE " + TABLE_BOOKMARK_ARTICLE + " ("
				+ "id_bookmark INTEGER," + "id_member INTEGER, "
				+ "article_id INTEGER," + "newspaper_id INTEGER,"
				+ "id_klien INTEGER," + "hot_article INTEGER," + "title TEXT,"
				+ "sub_title TEXT," + "pub_date TEXT," + "save_date TEXT,"
				+ "highlight TEXT," + "thumbnail TEXT,"
				+ "PRIMARY KEY (id_bookmark))";

		db.execSQL(sql);
	}

	/**
	 * IF EXISTS lets reCreateTables run on files where some tables were never created, such as the
	 * yearbook table before the version 69 step.
	 */
	private void dropTableLibrary(SQLiteDatabase db, String name) {
		String sql = "DROP TABLE IF EXISTS " + name;
		db.execSQL(sql);
	}

	/**
	 * c_key is the primary key, which holds one value per key; setConfig keeps that by deleting
	 * before inserting.
	 */
	private void createConfig(SQLiteDatabase db) {
		String sql = "CREATE TABLE my_config (c_key TEXT PRIMARY KEY, c_value TEXT)";
		db.execSQL(sql);
	}

	private void dropConfig(SQLiteDatabase db) {
		String sql = "DROP TABLE IF EXISTS my_config";
		db.execSQL(sql);
	}

	/**
	 * Categories form a tree through parent_id; saveBookCategories stores top-level categories
	 * with parent_id 0 and getBookCategories starts from 0.
	 */
	private void createBookCategory(SQLiteDatabase db) {
		String sql = "CREATE TABLE book_cat (" + "id INTEGER, "
				+ "parent_id INTEGER," + "title TEXT," + "url TEXT,"
				+ "serial INTEGER," + "items INTEGER," + "PRIMARY KEY (id))";

		db.execSQL(sql);
	}

	private void dropBookCategory(SQLiteDatabase db) {
		String sql = "DROP TABLE IF EXISTS book_cat";
		db.execSQL(sql);
	}

	/**
	 * Runs once for a file that has no schema yet and builds all eight tables at the current
	 * layout; reCreateTables calls it again after dropping everything.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		createTableLibrary(db, TABLE_ZINE_NAME);
		createTableLibrary(db, TABLE_BOOK_NAME);
		createTableLibrary(db, TABLE_NEWSPAPER_NAME);
		createTableLibrary(db, TABLE_YEARBOOK_NAME);
		createTableHotspotLibrary(db);
		createTableBookmarkArticleLibrary(db);
		createConfig(db);
		createBookCategory(db);
	}
	
	/**
	 * Going back to an older schema version wipes every table, config and bookmarks included,
	 * instead of the default behaviour of SQLiteOpenHelper, which throws.
	 */
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		reCreateTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Files at version 56 or below have no step path and lose all stored data, including
		// config and bookmarks.
		if(oldVersion <= 56){
			reCreateTables(db);
		} else {
			// Set when the version 66 step drops and recreates the hotspot table with its full
			// current column list, so the final step must not add columns that table already has.
			boolean hotspotRebuilt = false;
			// Each block upgrades exactly one version and then bumps oldVersion, so the following
			// if blocks run in sequence; a file at 63 runs the 63, 64, 65 and so on blocks until
			// it reaches the last one.
			if (oldVersion == 57) {
				db.execSQL("ALTER TABLE " + TABLE_ARTICLE_HOTSPOT + " ADD authorBio TEXT");
				oldVersion = 58;
			}
			
			if(oldVersion == 58){
				db.execSQL("ALTER TABLE " + TABLE_ARTICLE_HOTSPOT + " ADD isLibrary INTEGER");
				oldVersion = 59;
			}
			if(oldVersion == 59){
				db.execSQL("ALTER TABLE " + TABLE_ARTICLE_HOTSPOT + " ADD subject TEXT");
				oldVersion = 60;
			}
			
			if(oldVersion == 60){
				// Only the newspaper, zine and book tables exist at this point; the yearbook table
				// is created later with the full layout and needs no ALTER.
				db.execSQL("ALTER TABLE " + TABLE_NEWSPAPER_NAME + " ADD ribbon INTEGER");
				db.execSQL("ALTER TABLE " + TABLE_ZINE_NAME + " ADD ribbon INTEGER");
				db.execSQL("ALTER TABLE " + TABLE_BOOK_NAME + " ADD ribbon INTEGER");
				oldVersion = 61;
			}
			if(oldVersion == 61){
				db.execSQL("ALTER TABLE " + TABLE_ARTICLE_HOTSPOT + " ADD isSensor INTEGER");
				oldVersion = 62;
			}
			if(oldVersion == 62){
				// DEFAULT 0 gives existing rows a lastPage of 0, while lastRead stays NULL for
				// them.
				db.execSQL("ALTER TABLE " + TABLE_NEWSPAPER_NAME + " ADD lastPage INTEGER DEFAULT 0");
				db.execSQL("ALTER TABLE  " + TABLE_NEWSPAPER_NAME + " ADD lastRead TEXT");
				db.execSQL("ALTER TABLE " + TABLE_ZINE_NAME + " ADD lastPage INTEGER DEFAULT 0");
				db.execSQL("ALTER TABLE  " + TABLE_ZINE_NAME + " ADD lastRead TEXT");
				db.execSQL("ALTER TABLE " + TABLE_BOOK_NAME + " ADD lastPage INTEGER DEFAULT 0");
				db.execSQL("ALTER TABLE  " + TABLE_BOOK_NAME + " ADD lastRead TEXT");
				oldVersion = 63;
			}
			if(oldVersion == 63){
				db.execSQL("ALTER TABLE " + TABLE_ARTICLE_HOTSPOT + " ADD isBookmark INTEGER DEFAULT 0");
				oldVersion = 64;
			}
			
			if(oldVersion == 64){
				db.execSQL("ALTER TABLE " + TABLE_NEWSPAPER_NAME + " ADD endDate TEXT");
				db.execSQL("ALTER TABLE " + TABLE_ZINE_NAME + " ADD endDate TEXT");
				db.execSQL("ALTER TABLE " + TABLE_BOOK_NAME + " ADD endDate TEXT");
				oldVersion = 65;
			}
			if(oldVersion == 65){
				db.execSQL("ALTER TABLE " + TABLE_NEWSPAPER_NAME + " ADD image_width INTEGER DEFAULT 0");
				db.execSQL("ALTER TABLE " + TABLE_NEWSPAPER_NAME + " ADD image_height INTEGER DEFAULT 0");
				db.execSQL("ALTER TABLE " + TABLE_ZINE_NAME + " ADD image_width INTEGER DEFAULT 0");
				db.execSQL("ALTER TABLE " + TABLE_ZINE_NAME + " ADD image_height INTEGER DEFAULT 0");
				db.execSQL("ALTER TABLE " + TABLE_BOOK_NAME + " ADD image_width INTEGER DEFAULT 0");
				db.execSQL("ALTER TABLE " + TABLE_BOOK_NAME + " ADD image_height INTEGER DEFAULT 0");
				oldVersion = 66;
			}
			
			// The hotspot table is dropped instead of altered, so any hotspot rows saved before
			// this version are lost; the recreated table already contains every column added by
			// the 57 to 63 steps.
			if(oldVersion == 66){
				dropTableLibrary(db, TABLE_ARTICLE_HOTSPOT);
				createTableHotspotLibrary(db);
				hotspotRebuilt = true;
				oldVersion = 67;
			}
			
			if(oldVersion == 67){
				// DEFAULT 1 makes existing rows read back with isReplica true in
				// convertLibraryData.
				db.execSQL("ALTER TABLE " + TABLE_NEWSPAPER_NAME + " ADD is_replica INTEGER DEFAULT 1");
				db.execSQL("ALTER TABLE " + TABLE_BOOK_NAME + " ADD is_replica INTEGER DEFAULT 1");
				db.execSQL("ALTER TABLE " + TABLE_ZINE_NAME + " ADD is_replica INTEGER DEFAULT 1");
				oldVersion = 68;
			}
			
			if(oldVersion == 68){
				db.execSQL("ALTER TABLE " + TABLE_NEWSPAPER_NAME + " ADD pub_type TEXT");
				db.execSQL("ALTER TABLE " + TABLE_ZINE_NAME + " ADD pub_type TEXT");
				db.execSQL("ALTER TABLE " + TABLE_BOOK_NAME + " ADD pub_type TEXT");
				oldVersion = 69;
			}
			if(oldVersion == 69){
				// The yearbook table is created at the full current layout, which is why the
				// version 70 step adds is_library only to the other three tables.
				createTableLibrary(db, TABLE_YEARBOOK_NAME);
				oldVersion = 70;
			}
			if(oldVersion == 70){
				// With DEFAULT 0 existing rows are left out of the is_library = 1 queries in
				// getLibraryDataByAlvinor until some caller sets the flag.
				db.execSQL("ALTER TABLE " + TABLE_NEWSPAPER_NAME + " ADD is_library INTEGER DEFAULT 0");
				db.execSQL("ALTER TABLE " + TABLE_ZINE_NAME + " ADD is_library INTEGER DEFAULT 0");
				db.execSQL("ALTER TABLE " + TABLE_BOOK_NAME + " ADD is_library INTEGER DEFAULT 0");
				oldVersion = 71;
			}
			
			// The rebuilt hotspot table already has flag_action and url_media.
			if(oldVersion == 71 && !hotspotRebuilt){
				// Upgrading from 68 runs the 68, 69 and 70 steps and then these two ALTERs;
				// upgrading from 66 rebuilds the hotspot table, sets hotspotRebuilt, and skips
				// them.
				db.execSQL("ALTER TABLE " + TABLE_ARTICLE_HOTSPOT + " ADD flag_action INTEGER DEFAULT 0");
				db.execSQL("ALTER TABLE " + TABLE_ARTICLE_HOTSPOT + " ADD url_media TEXT ");
			}
		}
	}
	
	/**
	 * Public so a caller holding a database handle can reset the whole file; it removes config,
	 * categories and bookmarks along with the library tables.
	 */
	public void reCreateTables(SQLiteDatabase db){
		dropTableLibrary(db, TABLE_ZINE_NAME);
		dropTableLibrary(db, TABLE_BOOK_NAME);
		dropTableLibrary(db, TABLE_NEWSPAPER_NAME);
		dropTableLibrary(db, TABLE_YEARBOOK_NAME);
		dropTableLibrary(db, TABLE_ARTICLE_HOTSPOT);
		dropTableLibrary(db, TABLE_BOOKMARK_ARTICLE);
		dropConfig(db);
		dropBookCategory(db);
		onCreate(db);
	}

	/**
	 * Returns the new row id, or -1 when SQLiteDatabase.insert fails, for example when a row with
	 * the same (id, is_preview) key already exists; an existing row is not replaced.
	 */
	public long insertLibrary(String table, ContentValues values) {
		SQLiteDatabase db = getWritableDatabase();
		return db.insert(table, null, values);
	}

	/**
	 * whereArgs fill the ? placeholders in whereClause; a null whereClause deletes every row of
	 * the table.
	 */
	public void deleteLibrary(String table, String whereClause,
			String[] whereArgs) {
		SQLiteDatabase db = getWritableDatabase();
		db.delete(table, whereClause, whereArgs);
	}

	/**
	 * Returns how many rows SQLiteDatabase.update changed, 0 when the where clause matches
	 * nothing.
	 */
	public int updateLibrary(String table, ContentValues values,
			String whereClause, String[] whereArgs) {
		SQLiteDatabase db = getWritableDatabase();
		return db.update(table, values, whereClause, whereArgs);
	}

	/**
	 * Each boolean comes from comparing the stored integer with 1, so any other value reads as
	 * false.
	 */
	private LibraryData convertLibraryData(Cursor c, String table_name) {
		LibraryData book = new LibraryData(table_name, true);
		book.id = c.getLong(c.getColumnIndex("id"));
		book.sku = c.getString(c.getColumnIndex("sku"));
		book.title = c.getString(c.getColumnIndex("title"));
		book.subtitle = c.getString(c.getColumnIndex("subtitle"));
		book.thumb_url = c.getString(c.getColumnIndex("thumb_url"));
		book.pub_date = c.getLong(c.getColumnIndex("pub_date"));
		book.file_id = c.getString(c.getColumnIndex("file_id"));
		book.is_free = (c.getInt(c.getColumnIndex("is_free")) == 1);
		book.is_internal = (c.getInt(c.getColumnIndex("is_internal")) == 1);
		book.client_id = c.getLong(c.getColumnIndex("client_id"));
		book.client_name = c.getString(c.getColumnIndex("client_name"));
		book.client_type = c.getInt(c.getColumnIndex("client_type"));
		book.subscribed = (c.getInt(c.getColumnIndex("subscribed")) == 1);
		book.pdf_key = c.getString(c.getColumnIndex("pdf_key"));
		book.pdf_size = c.getInt(c.getColumnIndex("pdf_size"));
		book.pdf_dl_date = c.getLong(c.getColumnIndex("pdf_dl_date"));
		book.is_preview = (c.getInt(c.getColumnIndex("is_preview")) == 1);
		book.is_complete = (c.getInt(c.getColumnIndex("is_complete")) == 1);
		book.have_update = (c.getInt(c.getColumnIndex("have_update")) == 1);
		book.is_new = (c.getInt(c.getColumnIndex("is_new")) == 1);
		book.lastPage = c.getInt(c.getColumnIndex("lastPage"));
		book.lastRead = c.getString(c.getColumnIndex("lastRead"));
		book.endDate = c.getString(c.getColumnIndex("endDate"));
		book.imageWidth = c.getInt(c.getColumnIndex("image_width"));
		book.imageHeight = c.getInt(c.getColumnIndex("image_height"));
		book.isReplica = (c.getInt(c.getColumnIndex("is_replica")) == 1);
		book.pubType = c.getString(c.getColumnIndex("pub_type"));
		book.isLibrary = (c.getInt(c.getColumnIndex("is_library")) == 1);
		

		// "total" only exists in the grouped queries
		int indexTotal = c.getColumnIndex("total");
		if (indexTotal > -1) {
			book.item_count = c.getInt(indexTotal);
		}

		return book;
	}

	/**
	 * Walks the cursor from its current position to the end; on a fresh cursor that is every row.
	 * The caller closes the cursor.
	 */
	private List<LibraryData> getLibraryData(Cursor c, String table_name) {
		List<LibraryData> result = new ArrayList<LibraryData>();
		while (c.moveToNext()) {
			result.add(convertLibraryData(c, table_name));
		}
		return result;
	}

	/**
	 * Returns only complete, non-preview rows, newest first; download order sorts on pdf_dl_date
	 * before pub_date. Any SQL error is logged and null is returned, not an empty list.
	 */
	public List<LibraryData> getLibraryData(String table_name,
			boolean use_download_order) {
		Cursor c = null;
		try {
			SQLiteDatabase db = getReadableDatabase();

			if (use_download_order) {
				c = db.rawQuery("SELECT * FROM " + table_name
						+ " WHERE is_preview=0  AND is_complete = 1"
						+ " ORDER BY pdf_dl_date DESC, pub_date DESC", null);
			} else {
				c = db.rawQuery("SELECT * FROM " + table_name
						+ " WHERE is_preview=0  AND is_complete = 1"
						+ " ORDER BY pub_date DESC", null);
			}

			return getLibraryData(c, table_name);
		} catch (Exception e) {
			Logger.logger.error(e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
	}

	/**
	 * One row per distinct pub_date among non-preview rows, complete or not, with the group size
	 * in the total column that convertLibraryData copies to item_count; three issues sharing one
	 * pub_date yield one entry with item_count 3. The other columns come from a row SQLite picks
	 * within each group.
	 */
	private List<LibraryData> getLibraryDataByDate(String table_name,
			boolean use_download_order) {
		Cursor c = null;
		try {
			SQLiteDatabase db = getReadableDatabase();

			if (use_download_order) {
				c = db.rawQuery("SELECT *, COUNT(*) AS total FROM "
						+ "(SELECT * FROM " + table_name
						+ " ORDER BY pdf_dl_date asc, pub_date asc) z "
						+ "WHERE is_preview=0 GROUP BY pub_date "
						+ "ORDER BY pdf_dl_date DESC, pub_date DESC", null);
			} else {
				c = db.rawQuery(
						"SELECT *, COUNT(*) AS total FROM " + "(SELECT * FROM "
								+ table_name
								+ " ORDER BY pub_date ASC) z "
								+ "WHERE is_preview=0 GROUP BY pub_date "
								+ "ORDER BY pub_date DESC", null);
			}

			return getLibraryData(c, table_name);
		} catch (Exception e) {
			Logger.logger.error(e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
		
	}

	/**
	 * Same grouping as the two-argument form, restricted by is_comp, which is concatenated into
	 * the SQL: 1 selects complete rows and 0 incomplete ones.
	 */
	private List<LibraryData> getLibraryDataByDate(String table_name,
			boolean use_download_order, int is_comp) {
		Cursor c = null;
		try {
			SQLiteDatabase db = getReadableDatabase();

			if (use_download_order) {
				c = db.rawQuery("SELECT *, COUNT(*) AS total FROM "
						+ "(SELECT * FROM " + table_name
						+ " ORDER BY pdf_dl_date asc, pub_date asc) z "
						+ "WHERE is_preview=0 AND is_complete=" + is_comp
						+ " GROUP BY pub_date "
						+ "ORDER BY pdf_dl_date DESC, pub_date DESC", null);
			} else {
				c = db.rawQuery("SELECT *, COUNT(*) AS total FROM "
						+ "(SELECT * FROM " + table_name
						+ " ORDER BY pub_date ASC) z "
						+ "WHERE is_preview=0 AND is_complete=" + is_comp
						+ " GROUP BY pub_date "
						+ "ORDER BY pub_date DESC", null);
			}

			return getLibraryData(c, table_name);
		} catch (Exception e) {
			Logger.logger.error(e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
	}

	/**
	 * pub_date is taken as Unix seconds and shifted by +7 hours before formatting as
	 * year-month-day, so an item stored at 20:00 UTC falls under the next calendar day. The date
	 * argument is bound with LIKE, so % and _ act as wildcards; a null date binds the text "null"
	 * and matches no row.
	 */
	private List<LibraryData> getLibraryDataByDate(String table_name,
			String date, boolean use_download_order, int is_comp) {
		Cursor c = null;
		try {
			SQLiteDatabase db = getReadableDatabase();

			if (use_download_order) {
				c = db.rawQuery(
						"SELECT * FROM " + table_name
								+ " WHERE is_preview=0 AND is_complete="
								+ is_comp
								+ " AND strftime('%Y-%m-%d', date(pub_date, 'unixepoch', '+7 hour')) LIKE ?"
								+ " ORDER BY pdf_dl_date DESC, pub_date DESC",
						new String[] { String.valueOf(date) });
			} else {
				c = db.rawQuery(
						"SELECT * FROM " + table_name
								+ " WHERE is_preview=0 AND is_complete="
								+ is_comp
								+ " AND strftime('%Y-%m-%d', date(pub_date, 'unixepoch', '+7 hour')) LIKE ?"
								+ " ORDER BY pub_date DESC",
						new String[] { String.valueOf(date) });
			}

			return getLibraryData(c, table_name);
		} catch (Exception e) {
			Logger.logger.error(e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
	}

	/**
	 * Same day filter as the four-argument form but without any is_complete restriction, so
	 * incomplete rows are included.
	 */
	private List<LibraryData> getLibraryDataByDate(String table_name,
			String date, boolean use_download_order) {
		Cursor c = null;
		try {
			SQLiteDatabase db = getReadableDatabase();

			if (use_download_order) {
				c = db.rawQuery(
						"SELECT * FROM "
								+ table_name
								+ " WHERE is_preview=0 AND strftime('%Y-%m-%d', date(pub_date, 'unixepoch', '+7 hour')) LIKE ?"
								+ " ORDER BY pdf_dl_date DESC, pub_date DESC",
						new String[] { String.valueOf(date) });
			} else {
				c = db.rawQuery(
						"SELECT * FROM "
								+ table_name
								+ " WHERE is_preview=0 AND strftime('%Y-%m-%d', date(pub_date, 'unixepoch', '+7 hour')) LIKE ?"
								+ " ORDER BY pub_date DESC",
						new String[] { String.valueOf(date) });
			}

			return getLibraryData(c, table_name);
		} catch (Exception e) {
			Logger.logger.error(e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
	}

	/**
	 * Matches the year-month string of pub_date in the same +7 hour calendar, for example a
	 * four-digit year, a hyphen and a two-digit month; LIKE lets the argument carry wildcards.
	 */
	private List<LibraryData> getLibraryDataByMonth(String table_name,
			String date, boolean use_download_order, int is_comp) {
		Cursor c = null;
		try {
			SQLiteDatabase db = getReadableDatabase();

			if (use_download_order) {
				c = db.rawQuery(
						"SELECT * FROM "
								+ table_name
								+ " WHERE is_preview=0 AND is_complete="
								+ is_comp
								+ " AND strftime('%Y-%m', date(pub_date, 'unixepoch', '+7 hour')) LIKE ?"
								+ " ORDER BY pdf_dl_date DESC, pub_date DESC",
						new String[] { String.valueOf(date) });
			} else {
				c = db.rawQuery(
						"SELECT * FROM "
								+ table_name
								+ " WHERE is_preview=0 AND is_complete="
								+ is_comp
								+ " AND strftime('%Y-%m', date(pub_date, 'unixepoch', '+7 hour')) LIKE ?"
								+ " ORDER BY pub_date DESC",
						new String[] { String.valueOf(date) });
			}

			return getLibraryData(c, table_name);
		} catch (Exception e) {
			// This method logs through Log.e with TAG rather than Logger.logger, so its errors go
			// only to the platform log.
			Log.e(TAG, e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
	}

	/**
	 * One row per +7 hour calendar month among non-preview rows with the given is_complete value,
	 * with the month's row count in total. Both branches feed the same inner ordering; only the
	 * outer sort differs.
	 */
	private List<LibraryData> getLibraryDataByMonth(String table_name,
			boolean use_download_order, int is_comp) {
		Cursor c = null;
		try {
			SQLiteDatabase db = getReadableDatabase();

			if (use_download_order) {
				c = db.rawQuery(
						"SELECT *, COUNT(*) AS total FROM "
								+ " (SELECT * FROM "
								+ table_name
								+ " ORDER BY pdf_dl_date asc, pub_date asc) z "
								+ " WHERE is_preview=0 AND is_complete=" + is_comp
								+ " GROUP BY strftime('%Y-%m', date(pub_date, 'unixepoch', '+7 hour')) "
								+ " ORDER BY pdf_dl_date DESC, pub_date DESC",
						null);
			} else {
				c = db.rawQuery(
						"SELECT *, COUNT(*) AS total FROM "
								+ " (SELECT * FROM "
								+ table_name
								+ " ORDER BY pdf_dl_date asc, pub_date asc) z "
								+ " WHERE is_preview=0 AND is_complete=" + is_comp
								+ " GROUP BY strftime('%Y-%m', date(pub_date, 'unixepoch', '+7 hour')) "
								+ " ORDER BY pub_date DESC", null);
			}

			return getLibraryData(c, table_name);
		} catch (Exception e) {
			Logger.logger.error(e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
	}

	/**
	 * One row per client_id among non-preview rows with the given is_complete value, total holding
	 * how many rows that client has.
	 */
	private List<LibraryData> getLibraryDataByPublisher(String table_name,
			boolean use_download_order, int is_comp) {
		Cursor c = null;
		try {
			SQLiteDatabase db = getReadableDatabase();

			if (use_download_order) {
				c = db.rawQuery("SELECT *, COUNT(*) AS total FROM "
						+ "(SELECT * FROM " + table_name
						+ " ORDER BY pdf_dl_date asc, pub_date asc) z "
						+ "WHERE is_preview=0 AND is_complete=" + is_comp
						+ " GROUP BY client_id "
						+ "ORDER BY pdf_dl_date DESC, pub_date DESC", null);
			} else {
				c = db.rawQuery("SELECT *, COUNT(*) AS total FROM "
						+ "(SELECT * FROM " + table_name
						+ " ORDER BY pdf_dl_date asc, pub_date asc) z "
						+ "WHERE is_preview=0 AND is_complete=" + is_comp
						+ " GROUP BY client_id "
						+ "ORDER BY pub_date DESC", null);
			}

			return getLibraryData(c, table_name);
		} catch (Exception e) {
			Logger.logger.error(e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
	}

	/**
	 * Same per-client grouping as the three-argument form but counts both complete and incomplete
	 * non-preview rows.
	 */
	private List<LibraryData> getLibraryDataByPublisher(String table_name,
			boolean use_download_order) {
		Cursor c = null;
		try {
			SQLiteDatabase db = getReadableDatabase();

			if (use_download_order) {
				c = db.rawQuery("SELECT *, COUNT(*) AS total FROM "
						+ "(SELECT * FROM " + table_name
						+ " ORDER BY pdf_dl_date asc, pub_date asc) z "
						+ "WHERE is_preview=0  GROUP BY client_id "
						+ "ORDER BY pdf_dl_date DESC, pub_date DESC", null);
			} else {
				c = db.rawQuery("SELECT *, COUNT(*) AS total FROM "
						+ "(SELECT * FROM " + table_name
						+ " ORDER BY pdf_dl_date asc, pub_date asc) z "
						+ "WHERE is_preview=0  GROUP BY client_id "
						+ "ORDER BY pub_date DESC", null);
			}

			return getLibraryData(c, table_name);
		} catch (Exception e) {
			Logger.logger.error(e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
	}

	/**
	 * All non-preview rows of one client whose is_complete equals is_comp, newest first.
	 */
	private List<LibraryData> getLibraryDataPublisher(String table_name,
			long client_id, boolean use_download_order, int is_comp) {
		Cursor c = null;
		try {
			SQLiteDatabase db = getReadableDatabase();

			if (use_download_order) {
				c = db.rawQuery("SELECT * FROM " + table_name
						+ " WHERE is_preview=0 AND client_id=" + client_id
						+ " AND is_complete=" + is_comp
						+ " ORDER BY pdf_dl_date DESC, pub_date DESC", null);
			} else {
				c = db.rawQuery("SELECT * FROM " + table_name
						+ " WHERE is_preview=0 AND client_id=" + client_id
						+ " AND is_complete=" + is_comp
						+ " ORDER BY pub_date DESC", null);
			}

			return getLibraryData(c, table_name);
		} catch (Exception e) {
			Logger.logger.error(e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
	}

	/**
	 * All non-preview rows of one client, whether complete or not.
	 */
	private List<LibraryData> getLibraryDataPublisher(String table_name,
			long client_id, boolean use_download_order) {
		Cursor c = null;
		try {
			SQLiteDatabase db = getReadableDatabase();

			if (use_download_order) {
				c = db.rawQuery("SELECT * FROM " + table_name
						+ " WHERE is_preview=0 AND client_id=" + client_id
						+ " ORDER BY pdf_dl_date DESC, pub_date DESC", null);
			} else {
				c = db.rawQuery("SELECT * FROM " + table_name
						+ " WHERE is_preview=0 AND client_id=" + client_id
						+ " ORDER BY pub_date DESC", null);
			}

			return getLibraryData(c, table_name);
		} catch (Exception e) {
			Logger.logger.error(e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
		
	}

	/**
	 * Per-client grouping limited to complete rows, so a client whose items are all still
	 * downloading does not appear.
	 */
	private List<LibraryData> getLibraryDataByClient(String table_name,
			boolean use_download_order) {
		Cursor c = null;
		try {
			SQLiteDatabase db = getReadableDatabase();

			if (use_download_order) {
				c = db.rawQuery("SELECT *, COUNT(*) AS total FROM "
						+ "(SELECT * FROM " + table_name
						+ " ORDER BY pdf_dl_date asc, pub_date asc) z "
						+ "WHERE is_preview=0 AND is_complete = 1 GROUP BY client_id "
						+ "ORDER BY pdf_dl_date DESC, pub_date DESC", null);
			} else {
				c = db.rawQuery("SELECT *, COUNT(*) AS total FROM "
						+ "(SELECT * FROM " + table_name
						+ " ORDER BY pub_date asc) z "
						+ "WHERE is_preview=0 AND is_complete = 1  GROUP BY client_id "
						+ "ORDER BY pub_date DESC", null);
			}

			return getLibraryData(c, table_name);
		} catch (Exception e) {
			Logger.logger.error(e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		
		return null;
	}

	/**
	 * Per-client grouping over every non-preview row, complete or not.
	 */
	private List<LibraryData> getLibraryDataByClientAll(String table_name,
			boolean use_download_order) {
		Cursor c = null;
		try {
			SQLiteDatabase db = getReadableDatabase();

			if (use_download_order) {
				c = db.rawQuery("SELECT *, COUNT(*) AS total FROM " + "(SELECT * FROM " + table_name
						+ " ORDER BY pdf_dl_date asc, pub_date asc) z " + "WHERE is_preview=0 GROUP BY client_id "
						+ "ORDER BY pdf_dl_date DESC, pub_date DESC", null);
			} else {
				c = db.rawQuery("SELECT *, COUNT(*) AS total FROM " + "(SELECT * FROM " + table_name
						+ " ORDER BY pub_date asc) z " + "WHERE is_preview=0 GROUP BY client_id "
						+ "ORDER BY pub_date DESC", null);
			}

			return getLibraryData(c, table_name);
		} catch (Exception e) {
			Logger.logger.error(e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
	}

	/**
	 * pdf_dl_date is compared in milliseconds against the current time; days = 7 gives a cutoff of
	 * now minus 604800000, and the long multiplier keeps large day counts from overflowing int.
	 * Rows whose pdf_dl_date is NULL fail the comparison and are never returned.
	 */
	private List<LibraryData> getLibraryDataDownloaded(String table_name,
			int days) {
		long delta_date = System.currentTimeMillis() - (days * 86400000L);
		Cursor c = null;
		try {
			SQLiteDatabase db = getReadableDatabase();

			c = db.rawQuery("SELECT * FROM " + table_name
					+ " WHERE is_preview=0 AND pdf_dl_date < "
					+ String.valueOf(delta_date) + " ORDER BY pub_date DESC",
					null);

			return getLibraryData(c, table_name);
		} catch (Exception e) {
			Logger.logger.error(e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		
		return null;
	}

	/**
	 * Selects subscribed rows that have never been downloaded; is_deleted=0 also excludes rows
	 * whose is_deleted is NULL, so rows must be written with an explicit 0 to show up.
	 */
	private List<LibraryData> getLibraryDataReadyDownload(String table_name) {
		Cursor c = null;
		try {
			SQLiteDatabase db = getReadableDatabase();

			c = db.rawQuery("SELECT * FROM " + table_name
					+ " WHERE is_preview=0 AND pdf_dl_date IS NULL AND "
					+ "subscribed=1 AND is_deleted=0 ORDER BY pub_date DESC",
					null);

			return getLibraryData(c, table_name);
		} catch (Exception e) {
			Log.e(TAG, e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
	}

	/**
	 * Returns an empty set, never null, when the query fails; only non-preview ids are collected.
	 */
	public Set<Long> getLibraryDataIds(String table_name) {
		Cursor c = null;
		Set<Long> book_ids = new HashSet<Long>();
		try {
			SQLiteDatabase db = getReadableDatabase();

			c = db.rawQuery("SELECT id FROM " + table_name
					+ " WHERE is_preview=0", null);

			while (c.moveToNext()) {
				book_ids.add(c.getLong(c.getColumnIndex("id")));
			}
		} catch (Exception e) {
			Logger.logger.error(e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return book_ids;
		
	}

	/**
	 * Matches both primary key columns, so at most one row exists; returns null when that row is
	 * missing or the query fails.
	 */
	public LibraryData getLibraryData(String table_name, long id,
			boolean isPreview) {
		Cursor c = null;
		try {
			SQLiteDatabase db = getReadableDatabase();

			c = db.rawQuery("SELECT * FROM " + table_name + " WHERE id=" + id
					+ " AND is_preview=" + (isPreview ? "1" : "0"), null);
			if (c.getCount() > 0) {
				c.moveToFirst();
				return convertLibraryData(c, table_name);
			}
		} catch (Exception e) {
			Logger.logger.error(e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
		
	}

	public LibraryData getZine(long id, boolean isPreview) {
		return getLibraryData(TABLE_ZINE_NAME, id, isPreview);
	}

	public List<LibraryData> getZinePublisher(long clientId) {
		// Complete rows only; getZinePublisherAll below includes incomplete ones.
		return getLibraryDataPublisher(TABLE_ZINE_NAME, clientId, false, 1);
	}

	public List<LibraryData> getZinePublisherAll(long clientId) {
		return getLibraryDataPublisher(TABLE_ZINE_NAME, clientId, false);
	}

	public List<LibraryData> getZineByMonth(String date) {
		// The month-filter form sorts by download time, while the no-argument form below groups
		// months and sorts by pub_date.
		return getLibraryDataByMonth(TABLE_ZINE_NAME, date, true, 1);
	}

	public List<LibraryData> getZineByMonth() {
		return getLibraryDataByMonth(TABLE_ZINE_NAME, false, 1);
	}

	public List<LibraryData> getZineByPublisher() {
		return getLibraryDataByClient(TABLE_ZINE_NAME, true);
	}

	public List<LibraryData> getZineByPublisherAll() {
		return getLibraryDataByClientAll(TABLE_ZINE_NAME, true);
	}

	public List<LibraryData> getZineByDate() {
		// Groups by pub_date over complete and incomplete rows, in download order.
		return getLibraryDataByDate(TABLE_ZINE_NAME, true);
	}

	public List<LibraryData> getZineReadyDownload() {
		// Zines that are subscribed, never downloaded and not marked deleted.
		return getLibraryDataReadyDownload(TABLE_ZINE_NAME);
	}

	public List<LibraryData> getZineDownloaded(int days) {
		return getLibraryDataDownloaded(TABLE_ZINE_NAME, days);
	}

	/**
	 * Only complete, non-preview rows are fetched, so previews and unfinished downloads in the
	 * table are left alone; each item removes itself through LibraryData.deleteFromDatabase.
	 */
	public void deleteLibraryData(Context context, String table_name) {
		List<LibraryData> temp_data = getLibraryData(table_name, false);
		if ((temp_data != null) && (temp_data.size() > 0)) {
			for (LibraryData book : temp_data) {
				book.deleteFromDatabase(context);
			}
		}
	}

	public void deleteLibraryData(Context context, String table_name, long id) {
		// Always targets the non-preview row for that id.
		deleteLibraryData(context, table_name, id, false);
	}

	private void deleteLibraryData(Context context, String table_name,
			long id, boolean isPreview) {
		LibraryData book = getLibraryData(table_name, id, isPreview);
		if (book != null) {
			book.deleteFromDatabase(context);
		}
	}

	public LibraryData getNewspaper(long id, boolean isPreview) {
		return getLibraryData(TABLE_NEWSPAPER_NAME, id, isPreview);
	}

	public List<LibraryData> getNewspaperPublisher(long clientId) {
		return getLibraryDataPublisher(TABLE_NEWSPAPER_NAME, clientId, false,
				1);
	}

	public List<LibraryData> getNewspaperPublisherAll(long clientId) {
		return getLibraryDataPublisher(TABLE_NEWSPAPER_NAME, clientId, false);
	}

	public List<LibraryData> getNewspaperByPublisher() {
		// Per-client groups of complete newspapers, ordered by pub_date rather than download time.
		return getLibraryDataByClient(TABLE_NEWSPAPER_NAME, false);
	}

	public List<LibraryData> getNewspaperByPublisherAll() {
		return getLibraryDataByClientAll(TABLE_NEWSPAPER_NAME, false);
	}

	public List<LibraryData> getNewspaperByDate() {
		// One entry per publication date among complete newspapers, each carrying its count in
		// item_count.
		return getLibraryDataByDate(TABLE_NEWSPAPER_NAME, false, 1);
	}

	public List<LibraryData> getNewspaperByDate(String date) {
		// Complete newspapers published on one +7 hour calendar day; the argument is a LIKE
		// pattern.
		return getLibraryDataByDate(TABLE_NEWSPAPER_NAME, date, false, 1);
	}

	public List<LibraryData> getNewspaperReadyDownload() {
		return getLibraryDataReadyDownload(TABLE_NEWSPAPER_NAME);
	}

	public List<LibraryData> getNewspaperDownloaded(int days) {
		return getLibraryDataDownloaded(TABLE_NEWSPAPER_NAME, days);
	}

	public LibraryData getYearbook(long id) {
		// Reads the non-preview yearbook row; yearbook previews are not reachable through this
		// wrapper.
		return getLibraryData(TABLE_YEARBOOK_NAME, id, false);

	}

	public List<LibraryData> getYearbookReadyDownload() {
		return getLibraryDataReadyDownload(TABLE_YEARBOOK_NAME);
	}

	public List<LibraryData> getYearbookDownloaded(int days) {
		return getLibraryDataDownloaded(TABLE_YEARBOOK_NAME, days);
	}

	public LibraryData getBook(long id, boolean isPreview) {
		return getLibraryData(TABLE_BOOK_NAME, id, isPreview);
	}

	public List<LibraryData> getBookPublisher(long clientId) {
		return getLibraryDataPublisher(TABLE_BOOK_NAME, clientId, false, 1);
	}

	public List<LibraryData> getBookPublisherAll(long client_id) {
		// Unlike the zine and newspaper counterparts, this one sorts by download time.
		return getLibraryDataPublisher(TABLE_BOOK_NAME, client_id, true);
	}

	public List<LibraryData> getBookDownloaded(int days) {
		return getLibraryDataDownloaded(TABLE_BOOK_NAME, days);
	}

	/**
	 * Yearbooks come first, then books, each list in its own download order with no merge sort
	 * between them; a table whose query fails adds nothing, and the result is never null.
	 */
	public List<LibraryData> getBook() {
		List<LibraryData> book = getLibraryData(TABLE_BOOK_NAME, true);
		List<LibraryData> yearbook = getLibraryData(TABLE_YEARBOOK_NAME, true);
		List<LibraryData> item = new ArrayList<LibraryData>();
		if(yearbook != null){
			item.addAll(yearbook);
		}
		if(book != null){
			item.addAll(book);
		}
		return item;
	}

	/**
	 * Grouping runs per table, so a client with both books and yearbooks appears once in each
	 * list.
	 */
	public List<LibraryData> getBookByPublisher() {
		List<LibraryData> book = getLibraryDataByClient(TABLE_BOOK_NAME, false);
		List<LibraryData> yearbook = getLibraryDataByClient(TABLE_YEARBOOK_NAME, false);
		List<LibraryData> item = new ArrayList<LibraryData>();
		if(yearbook != null){
			item.addAll(yearbook);
		}
		if(book != null){
			item.addAll(book);
		}
		return item;
	}

	public List<LibraryData> getBookByPublisherAll () {
		// Covers the book table only; yearbooks are not included here.
		return getLibraryDataByClientAll (TABLE_BOOK_NAME, true);
	}

	/**
	 * Concatenates books, then zines, then newspapers flagged is_library = 1; the yearbook table
	 * is not queried, and each part keeps its own order.
	 */
	public List<LibraryData> getAllLibraryDataByAlvinor(
			boolean use_download_order) {
		List<LibraryData> books = getLibraryDataByAlvinor(TABLE_BOOK_NAME, true);
		List<LibraryData> zines = getLibraryDataByAlvinor(TABLE_ZINE_NAME, true);
		List<LibraryData> newspaper = getLibraryDataByAlvinor(
				TABLE_NEWSPAPER_NAME, true);

		List<LibraryData> result = new ArrayList<LibraryData>();
		if (books != null) {
			result.addAll(books);
		}
		if (zines != null) {
			result.addAll(zines);
		}
		if (newspaper != null) {
			result.addAll(newspaper);
		}

		return result;
	}

	/**
	 * Takes non-preview rows with is_library = 1 whether or not the download is complete.
	 */
	private List<LibraryData> getLibraryDataByAlvinor(String table_name,
			boolean use_download_order) {
		Cursor c = null;
		try {
			SQLiteDatabase db = getReadableDatabase();

			if (use_download_order) {
				c = db.rawQuery("SELECT * FROM " + table_name
						+ " WHERE is_preview=0 AND is_library= 1" + " ORDER BY pdf_dl_date DESC, pub_date DESC", null);
			} else {
				c = db.rawQuery(
						"SELECT * FROM " + table_name
								+ " WHERE is_preview=0 AND is_library= 1"
								+ " ORDER BY pub_date DESC", null);
			}

			return getLibraryData(c, table_name);
		} catch (Exception e) {
			BaseLogger logger = Logger.logger;
			logger.setTag(TAG);
			logger.error(e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
		
	}

	/**
	 * Sets the flag on every row of that client, preview rows included; the subscription filters
	 * in getLibraryDataReadyDownload and isSubscribed read this column.
	 */
	public void updateSubscription(String table_name, long clientId,
			boolean subscribed) {
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("UPDATE " + table_name + " SET subscribed="
				+ (subscribed ? "1" : "0") + " WHERE client_id=" + clientId);
	}

	public void updateZineSubscription(long clientId, boolean subscribed) {
		updateSubscription(TABLE_ZINE_NAME, clientId, subscribed);
	}

	public void updateNewspaperSubscription(long clientId, boolean subscribed) {
		updateSubscription(TABLE_NEWSPAPER_NAME, clientId, subscribed);
	}

	/**
	 * A null or empty list leaves the stored tree untouched; otherwise the whole tree is replaced.
	 * DELETE and VACUUM run before beginTransaction because SQLite refuses VACUUM inside an open
	 * transaction.
	 */
	public void saveBookCategories(List<Category> cats) {
		if ((cats != null) && (cats.size() > 0)) {
			SQLiteDatabase db = getWritableDatabase();
			db.execSQL("DELETE FROM book_cat");
			db.execSQL("VACUUM");
			db.beginTransaction();
			saveBookCategories(db, cats, 0);
			db.setTransactionSuccessful();
			db.endTransaction();
		}
	}

	/**
	 * Depth-first: each category is inserted before its children, which receive the category's id
	 * as parent_id. Because id is the primary key, a duplicate id makes insert return -1 and that
	 * copy is skipped without an exception.
	 */
	private void saveBookCategories(SQLiteDatabase db, List<Category> cats,
			long parent_id) {
		for (Category cat : cats) {
			ContentValues values = new ContentValues();
			values.put("id", Long.valueOf(cat.id));
			values.put("parent_id", Long.valueOf(parent_id));
			values.put("title", cat.title);
			values.put("url", cat.url);
			values.put("serial", Integer.valueOf(cat.serial));
			values.put("items", Integer.valueOf(cat.items));
			db.insert("book_cat", null, values);
			if ((cat.childs != null)) {
				saveBookCategories(db, cat.childs, cat.id);
			}
		}
	}

	/**
	 * Returns null when there are no top-level categories, not an empty list.
	 */
	public List<Category> getBookCategories() {
		SQLiteDatabase db = getReadableDatabase();
		if (db == null)
			return null;
		return getBookCategories(db, 0);
	}

	/**
	 * One query per level and per category: each found row triggers a query for its children, so a
	 * leaf gets childs set to null. Each level is sorted by serial, and an error at any level
	 * leaves that level's result as null.
	 */
	private List<Category> getBookCategories(SQLiteDatabase db, long parent_id) {
		List<Category> result = null;
		Cursor c = null;
		try {
			c = db.rawQuery("SELECT * FROM book_cat WHERE parent_id="
					+ parent_id + " ORDER BY serial ASC", null);
			if (c.getCount() > 0) {
				result = new ArrayList<Category>();
				while (c.moveToNext()) {
					Category cat = new Category(
							c.getLong(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex("title")),
							c.getString(c.getColumnIndex("url")),
							c.getInt(c.getColumnIndex("serial")),
							c.getInt(c.getColumnIndex("items")));
					cat.childs = getBookCategories(db, cat.id);
					result.add(cat);
				}
			}
		} catch (Exception e) {
			Logger.logger.error(e.getLocalizedMessage());
		} finally {
			if (c != null)
				c.close();
		}
		
		return result;
	}

	/**
	 * Delete-then-insert gives replace semantics for one key; the two statements are not wrapped
	 * in a transaction, and a failure in either is logged and swallowed.
	 */
	public void setConfig(String key, String value) {
		SQLiteDatabase db = getWritableDatabase();
		try {
			String sql = "DELETE FROM my_config WHERE c_key = ?";
			db.execSQL(sql, new Object[] { String.valueOf(key) });

			ContentValues values = new ContentValues();
			values.put("c_key", key);
			values.put("c_value", value);
			db.insert("my_config", null, values);
		} catch (Exception e) {
			Logger.logger.error(e.getLocalizedMessage());
		}
	}

	/**
	 * A missing key leaves the cursor empty, the read throws, and the catch turns it into an empty
	 * string, so a missing key and a stored empty string look the same to callers; a stored NULL
	 * value comes back as null.
	 */
	public String getConfig(String key) {
		String value = "";
		Cursor c = null;
		try {
			SQLiteDatabase db = getReadableDatabase();
			String sql = "SELECT * FROM my_config WHERE c_key = ?";
			c = db.rawQuery(sql, new String[] { String.valueOf(key) });
			c.moveToFirst();
			value = c.getString(c.getColumnIndex("c_value"));
		} catch (Exception e) {
			value = "";
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return value;
	}

	/**
	 * Counts every row with subscribed=1, previews included, and returns true only when that count
	 * is above one: two rows give true, one gives false. A failed query leaves the list empty and
	 * returns false.
	 */
	public boolean isSubscribed(String table_name) {
		Cursor c = null;
		List<LibraryData> subscriptions = new ArrayList<LibraryData>();
		try {
			SQLiteDatabase db = getReadableDatabase();
			c = db.rawQuery("SELECT * FROM " + table_name
					+ " WHERE subscribed=1", null);
			subscriptions = getLibraryData(c, table_name);
		} catch (Exception e) {
			Logger.logger.error(e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}

		return subscriptions.size() > 1;
	}

	/* ARTICLE HOTSPOT */

	private void saveHotspot(SQLiteDatabase db, List<Hotspot2> datas) {
		// Field-to-column mapping here must stay the mirror of convertHotspotLibraryData, since
		// columns hold unrelated Hotspot2 fields; tags, quota and links are stored as Gson JSON
		// text in tags, quota and authorBio.
		for (Hotspot2 data : datas) {
			ContentValues values = new ContentValues();
			values.put("id", data.type);
			values.put("articleId", data.articleId);
			values.put("localId", data.id);
			values.put("page", data.pageNumber);
			values.put("pageWidth", data.pageWidth);
			values.put("pageHeight", data.pageHeight);
			values.put("t_left", data.offsetX);
			values.put("t_top", data.offsetY);
			values.put("width", data.scaleX);
			values.put("height", data.scaleY);
			values.put("title", data.color);
			values.put("htmlContent", data.fillColor);
			values.put("subTitle", data.borderColor);
			values.put("imageObject", data.iconName);
			values.put("imageCaption", data.iconUrl);
			values.put("imageCredit", data.shapeName);
			values.put("author", data.caption);
			values.put("date", data.description);
			values.put("introduction", data.subtitle);
			values.put("newspaperId", data.pageId);
			values.put("footNote", data.title);
			values.put("url", data.imageUrl);
			Gson gson = new Gson();
			values.put("tags", gson.toJson(data.tags));
			values.put("fullRead", data.startOffset);
			values.put("productType", data.endOffset);
			values.put("quota", gson.toJson(data.quota));
			values.put("confirmation", data.tapLeft);
			values.put("isSubscribe", data.tapTop);
			values.put("isOwnEdition", data.tapRight);
			values.put("isOwnArticle", data.tapBottom);
			values.put("subject", data.url);
			values.put("isLibrary", data.priority);
			// visible goes into isBookmark and enabled into isSensor, both as 1 or 0.
			values.put("isBookmark", data.visible ? 1 : 0);
			values.put("pub_type", data.pubType);
			values.put("authorBio", gson.toJson(data.links));	
			values.put("isSensor", data.enabled == true ? 1 : 0);
			values.put("flag_action", data.order);
			values.put("url_media", data.note);

			// Existence is checked on id (Hotspot2.type), articleId, newspaperId and pub_type.
			// When a row matches, that row is overwritten with values.
			Hotspot2 result = getHotspotData(data.type, data.articleId, data.pageId, data.pubType);
			if (result == null) {
				db.insert(TABLE_ARTICLE_HOTSPOT, null, values);
			} else {
				// The WHERE uses the stored row's key, including its pub_type bound exactly, so
				// the update hits the same row the case-insensitive LIKE lookup found even when
				// the incoming pubType differs in case.
				db.update(
						TABLE_ARTICLE_HOTSPOT,
						values,
						new StringBuilder("id=")
								.append(result.type)
								.append(" and articleId=")
								.append(result.articleId)
								.append(" and newspaperId=")
								.append(result.pageId)
								.append(" and pub_type= ?").toString(),
						new String[] { String.valueOf(result.pubType) });
			}
		}
	}

	/**
	 * Matches the whole primary key: id (Hotspot2.type), articleId, newspaperId (Hotspot2.pageId)
	 * and pub_type. LIKE makes the pub_type match case-insensitive for ASCII and treats % and _ in
	 * type as wildcards.
	 */
	private Hotspot2 getHotspotData(int hotspotType, long articleId, long pageId, String type) {
		Cursor c = null;
		try {
			SQLiteDatabase db = getReadableDatabase();
			c = db.rawQuery("SELECT * FROM " + TABLE_ARTICLE_HOTSPOT
					+ " WHERE id =" + hotspotType
					+ " AND articleId = ? AND newspaperId = ?"
					+ " AND pub_type LIKE ?", new String[] { String.valueOf(articleId), String.valueOf(pageId), String.valueOf(type) });
			// With wildcards in type several rows can match; only the first row the cursor returns
			// is converted. A miss or an error gives null.
			if (c.getCount() > 0) {
				c.moveToFirst();
				return convertHotspotLibraryData(c);
			}
		} catch (Exception e) {
			Log.e(TAG, e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
		
	}
	
	/**
	 * Matches any hotspot of the article with that pub_type regardless of hotspot id or page; with
	 * several matches and no ORDER BY, the first row returned is used, and null means none or an
	 * error.
	 */
	public Hotspot2 getHotspotDataArticle(int articleId, String pubType) {
		Cursor c = null;
		try {
			SQLiteDatabase db = getReadableDatabase();
			c = db.rawQuery("SELECT * FROM " + TABLE_ARTICLE_HOTSPOT + " WHERE articleId ="
					+ articleId + " AND pub_type LIKE ?", new String[] { String.valueOf(pubType) });
			if (c.getCount() > 0) {
				c.moveToFirst();
				return convertHotspotLibraryData(c);
			}
		} catch (Exception e) {
			Log.e(TAG, e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
		
	}

	/**
	 * Converts from the cursor's current position to the end; one unparsable row throws out of the
	 * loop and the caller's catch drops the partial list.
	 */
	private List<Hotspot2> getHotspotDatas(Cursor c) {
		List<Hotspot2> result = new ArrayList<Hotspot2>();
		while (c.moveToNext()) {
			result.add(convertHotspotLibraryData(c));
		}
		return result;
	}

	/**
	 * Reverses saveHotspot's mapping. A NULL or non-numeric coordinate text makes Float.parseFloat
	 * throw, which the calling query's catch turns into a null or empty result for the whole
	 * query.
	 */
	private Hotspot2 convertHotspotLibraryData(Cursor c) {
		Hotspot2 data = new Hotspot2(0);

		data.note = "";
		data.visible = false;
		data.order = 0;
		// text and bookmarked are not stored in the table; every row read back gets the table name
		// and true.
		data.text = TABLE_ARTICLE_HOTSPOT;
		data.bookmarked = true;
		data.type = c.getInt(c.getColumnIndex("id"));
		data.id = c.getInt(c.getColumnIndex("localId"));
		data.pageNumber = c.getInt(c.getColumnIndex("page"));
		data.pageWidth = Float.parseFloat(c.getString(c.getColumnIndex("pageWidth")));
		data.pageHeight = Float.parseFloat(c.getString(c.getColumnIndex("pageHeight")));
		data.offsetX = Float.parseFloat(c.getString(c.getColumnIndex("t_left")));
		data.offsetY = Float.parseFloat(c.getString(c.getColumnIndex("t_top")));
		data.scaleX = Float.parseFloat(c.getString(c.getColumnIndex("width")));
		data.scaleY = Float.parseFloat(c.getString(c.getColumnIndex("height")));
		data.color = c.getString(c.getColumnIndex("title"));
		data.fillColor = c.getString(c.getColumnIndex("htmlContent"));
		data.borderColor = c.getString(c.getColumnIndex("subTitle"));
		data.iconName = c.getString(c.getColumnIndex("imageObject"));
		data.iconUrl = c.getString(c.getColumnIndex("imageCaption"));
		data.shapeName = c.getString(c.getColumnIndex("imageCredit"));
		data.caption = c.getString(c.getColumnIndex("author"));
		data.description = c.getString(c.getColumnIndex("date"));
		data.subtitle = c.getString(c.getColumnIndex("introduction"));
		data.pageId = c.getInt(c.getColumnIndex("newspaperId"));
		data.articleId = c.getInt(c.getColumnIndex("articleId"));
		data.title = c.getString(c.getColumnIndex("footNote"));
		data.imageUrl = c.getString(c.getColumnIndex("url"));
		data.startOffset = c.getInt(c.getColumnIndex("fullRead"));
		data.endOffset = c.getInt(c.getColumnIndex("productType"));
		// quota is only assigned when MyJson returns an object for the stored text; otherwise it
		// keeps whatever the Hotspot2 constructor set.
		JSONObject quota = MyJson.getJSONObject(c.getString(c.getColumnIndex("quota")));
		if(quota!=null){
			data.quota = QuotaInfo.fromJson(quota);
		}
		data.tapLeft = c.getInt(c.getColumnIndex("confirmation"));
		data.tapTop = c.getInt(c.getColumnIndex("isSubscribe"));
		data.tapRight = c.getInt(c.getColumnIndex("isOwnEdition"));
		data.tapBottom = c.getInt(c.getColumnIndex("isOwnArticle"));
		data.url = c.getString(c.getColumnIndex("subject"));
		data.enabled = c.getInt(c.getColumnIndex("isSensor")) == 1;
		data.visible = c.getInt(c.getColumnIndex("isBookmark")) == 1;
		JSONArray tags = MyJson.getJSONArray(c.getString(c.getColumnIndex("tags")));
		data.pubType = c.getString(c.getColumnIndex("pub_type"));
		// tags and links are set to null, not to empty lists, when MyJson returns no array.
		if(tags!=null){
			data.tags = HotspotTag.fromJsonArray(tags);
		} else {
			data.tags = null;
		}
		
		JSONArray links = MyJson.getJSONArray(c.getString(c.getColumnIndex("authorBio")));
		if(links!=null){
			data.links = Author.fromJsonArray(links);
		} else {
			data.links = null;
		}
		
		data.order = c.getInt(c.getColumnIndex("flag_action"));
		data.note = c.getString(c.getColumnIndex("url_media"));

		return data;
	}

	/**
	 * All rows go through one transaction; a null or empty list does nothing and opens no
	 * database.
	 */
	public void saveHotspots(List<Hotspot2> datas) {
		if ((datas != null) && (!datas.isEmpty())) {
			SQLiteDatabase db = getWritableDatabase();
			db.beginTransaction();
			saveHotspot(db, datas);
			db.setTransactionSuccessful();
			db.endTransaction();
		}
	}

	/**
	 * Never null; any failure, including one bad row, gives an empty list.
	 */
	public ArrayList<Hotspot2> getAllhotspotData() {
		ArrayList<Hotspot2> list = new ArrayList<Hotspot2>();
		Cursor c = null;

		try {
			SQLiteDatabase db = getReadableDatabase();
			c = db.rawQuery("SELECT * FROM " + TABLE_ARTICLE_HOTSPOT, null);
			if (c.getCount() > 0) {
				list.addAll(getHotspotDatas(c));
			}
		} catch (Exception e) {
			Log.e(TAG, e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		
		return list;
	}

	/**
	 * pageId is matched against newspaperId, where saveHotspot stores Hotspot2.pageId; pageType is
	 * a LIKE pattern on pub_type.
	 */
	public ArrayList<Hotspot2> getHotspotDatas(int pageId, String pageType) {
		ArrayList<Hotspot2> list = new ArrayList<Hotspot2>();
		Cursor c = null;
		try {
			SQLiteDatabase db = getReadableDatabase();

			c = db.rawQuery("SELECT * FROM " + TABLE_ARTICLE_HOTSPOT + " WHERE newspaperId ="
					+ pageId + " AND pub_type LIKE ?", new String[] { String.valueOf(pageType) });

			if (c.getCount() > 0) {
				list.addAll(getHotspotDatas(c));
			}
		} catch (Exception e) {
			Logger.logger.error(e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}

		return list;
	}

	/**
	 * Updates the hotspot table with the caller's clause and arguments; returns the number of rows
	 * changed.
	 */
	public int updateHotspot(ContentValues values, String whereClause,
			String[] whereArgs) {
		SQLiteDatabase db = getWritableDatabase();
		return db.update(TABLE_ARTICLE_HOTSPOT, values, whereClause, whereArgs);
	}

	/**
	 * Removes every hotspot of one page whose pub_type matches type as a LIKE pattern, so a type
	 * containing % removes more than one pub_type.
	 */
	public void deleteHotspots(int pageId, String type) {
		String deleteArtic = "DELETE FROM " + TABLE_ARTICLE_HOTSPOT
				+ " WHERE newspaperId = " + pageId + " AND pub_type LIKE ?";

		SQLiteDatabase db = getWritableDatabase();
		db.execSQL(deleteArtic, new Object[] { String.valueOf(type) });
	}

	/**
	 * isLibrary holds Hotspot2.priority, so this is true when any saved hotspot had a priority of
	 * exactly 1.
	 */
	public boolean isHaveArticle() {
		boolean listBool = false;
		Cursor c = null;
		try {
			SQLiteDatabase db = getReadableDatabase();

			c = db.rawQuery("SELECT * FROM " + TABLE_ARTICLE_HOTSPOT
					+ " WHERE isLibrary = 1", null);
			if (c.getCount() > 0) {
				listBool = true;
			}
		} catch (Exception e) {
			Logger.logger.error(e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		
		return listBool;
	}

	/* BOOKMARK ARTICLE BRAVEMEX */

	private NewspaperBookmark convertBookmarkArticle(Cursor c) {
		// Builds the bookmark from the row's twelve columns; the constructor also receives the
		// table name.
		NewspaperBookmark mbook = new NewspaperBookmark(
				TABLE_BOOKMARK_ARTICLE, true);

		mbook.setId_bookmark(c.getInt(c.getColumnIndex("id_bookmark")));
		mbook.setId_member(c.getInt(c.getColumnIndex("id_member")));

		mbook.setArticle_id(c.getInt(c.getColumnIndex("article_id")));
		mbook.setNewspaper_id(c.getInt(c.getColumnIndex("newspaper_id")));
		mbook.setId_klien(c.getInt(c.getColumnIndex("id_klien")));
		mbook.setHot_article(c.getInt(c.getColumnIndex("hot_article")));

		mbook.setTitle(c.getString(c.getColumnIndex("title")));
		mbook.setSubTitle(c.getString(c.getColumnIndex("sub_title")));
		mbook.setPub_date(c.getString(c.getColumnIndex("pub_date")));
		mbook.setSave_date(c.getString(c.getColumnIndex("save_date")));
		mbook.setHighlight(c.getString(c.getColumnIndex("highlight")));
		mbook.setThumbnail(c.getString(c.getColumnIndex("thumbnail")));

		return mbook;
	}

	/**
	 * Wraps the single save in its own transaction; the two-argument form can instead be called
	 * inside a caller's transaction.
	 */
	public void saveBookmarkArticle(NewspaperBookmark book) {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		saveBookmarkArticle(db, book);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * Upsert on id_bookmark: the lookup decides between insert and update, and the update key is
	 * the stored row's id_bookmark.
	 */
	public void saveBookmarkArticle(SQLiteDatabase db, NewspaperBookmark book) {
		ContentValues values = new ContentValues();

		values.put("id_bookmark", book.getId_bookmark());
		values.put("id_member", book.getId_member());
		values.put("article_id", book.getArticle_id());
		values.put("newspaper_id", book.getNewspaper_id());
		values.put("id_klien", book.getId_klien());
		values.put("hot_article", book.getHot_article());
		values.put("title", book.getTitle());
		values.put("sub_title", book.getSubTitle());
		values.put("pub_date", book.getPub_date());
		values.put("save_date", book.getSave_date());
		values.put("highlight", book.getHighlight());
		values.put("thumbnail", book.getThumbnail());

		NewspaperBookmark result = getBookmarkArticleData(book
				.getId_bookmark());
		if (result == null)
			db.insert(TABLE_BOOKMARK_ARTICLE, null, values);
		else
			db.update(TABLE_BOOKMARK_ARTICLE, values, "id_bookmark=?",
					new String[] { String.valueOf(result.getId_bookmark()) });
	}

	/**
	 * A null or empty list does nothing; otherwise every bookmark is upserted inside one
	 * transaction.
	 */
	public void saveBookmarkArticles(List<NewspaperBookmark> book) {
		if ((book != null) && (book.size() > 0)) {
			SQLiteDatabase db = getWritableDatabase();
			db.beginTransaction();
			saveBookmarkArticles(db, book);
			db.setTransactionSuccessful();
			db.endTransaction();
		}
	}

	public void saveBookmarkArticles(SQLiteDatabase db,
			List<NewspaperBookmark> books) {
		for (NewspaperBookmark book : books) {
			ContentValues values = new ContentValues();

			values.put("id_bookmark", book.getId_bookmark());
			values.put("id_member", book.getId_member());
			values.put("article_id", book.getArticle_id());
			values.put("newspaper_id", book.getNewspaper_id());
			values.put("id_klien", book.getId_klien());
			values.put("hot_article", book.getHot_article());
			values.put("title", book.getTitle());
			values.put("sub_title", book.getSubTitle());
			values.put("pub_date", book.getPub_date());
			values.put("save_date", book.getSave_date());
			values.put("highlight", book.getHighlight());
			values.put("thumbnail", book.getThumbnail());

			NewspaperBookmark result = getBookmarkArticleData(book
					.getId_bookmark());
			if (result == null)
				db.insert(TABLE_BOOKMARK_ARTICLE, null, values);
			else
				db.update(TABLE_BOOKMARK_ARTICLE, values, "id_bookmark=?",
						new String[] { String
								.valueOf(result.getId_bookmark()) });
		}
	}

	/**
	 * The argument is compared with id_bookmark, so this returns the bookmark with that key or
	 * null when none exists or the query fails.
	 */
	private NewspaperBookmark getBookmarkArticleData(int member_id) {
		Cursor c = null;
		NewspaperBookmark bookmark = null;
		try {
			SQLiteDatabase db = getReadableDatabase();
			c = db.rawQuery("SELECT * FROM " + TABLE_BOOKMARK_ARTICLE
					+ " WHERE id_bookmark=" + member_id, null);
			if (c.getCount() > 0) {
				c.moveToFirst();
				bookmark = convertBookmarkArticle(c);
			}

		} catch (Exception e) {
			Logger.logger.error(e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return bookmark;
	}

	private List<NewspaperBookmark> getBookmarkArticleDatas(Cursor c) {
		List<NewspaperBookmark> result = new ArrayList<NewspaperBookmark>();
		while (c.moveToNext()) {
			result.add(convertBookmarkArticle(c));
		}
		return result;
	}

	/**
	 * Filters on id_bookmark with the given value, so the primary key limits the list to at most
	 * one entry; it is empty, not null, on no match or error.
	 */
	public ArrayList<NewspaperBookmark> getBookmarkArticleDatas(int member_id) {
		ArrayList<NewspaperBookmark> list = new ArrayList<NewspaperBookmark>();
		Cursor c = null;
		try {
			SQLiteDatabase db = getReadableDatabase();

			c = db.rawQuery("SELECT * FROM " + TABLE_BOOKMARK_ARTICLE
					+ " WHERE id_bookmark =" + member_id, null);
			if (c.getCount() > 0) {
				list.addAll(getBookmarkArticleDatas(c));
			}
		} catch (Exception e) {
			Logger.logger.error(e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return list;
	}

	/**
	 * Deletes the row whose id_bookmark equals the argument.
	 */
	public void deleteBookmarkArticles(int article_id) {
		String deleteArtic = "DELETE FROM " + TABLE_BOOKMARK_ARTICLE
				+ " WHERE id_bookmark = " + article_id;

		SQLiteDatabase db = getWritableDatabase();
		db.execSQL(deleteArtic);
	}

	/**
	 * Matches on article_id; when several bookmarks share an article, only the first row the
	 * cursor returns is converted, and null means none or an error.
	 */
	public NewspaperBookmark getBookmarkArticleDataByArticleID(int member_id) {
		Cursor c = null;
		NewspaperBookmark bookmark = null;
		try {
			SQLiteDatabase db = getReadableDatabase();
			c = db.rawQuery("SELECT * FROM " + TABLE_BOOKMARK_ARTICLE
					+ " WHERE article_id=" + member_id, null);
			if (c.getCount() > 0) {
				c.moveToFirst();
				bookmark = convertBookmarkArticle(c);
			}

		} catch (Exception e) {
			Logger.logger.error(e.getLocalizedMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return bookmark;
	}
}

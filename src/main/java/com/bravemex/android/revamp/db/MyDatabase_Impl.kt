/*
 * Room database implementation over six tables: hotspot, library, bookmarkArticle, welbeTec,
 * member and new_hotspot. Each DAO is built lazily on its first getter call and then reused for
 * this database instance. The open helper comes from the configuration's factory with a
 * RoomOpenHelper callback. The invalidation tracker watches the same six tables that
 * clearAllTables empties, so a table added to one list must be added to the other. No
 * auto-migrations are declared.
 */
package com.bravemex.android.revamp.db

import app.hotspot.dao.HotspotDaoImpl
import app.hotspot.dao.NewHotspotDaoImpl
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.window.layout.TypedDispatcher
import com.bravemex.android.revamp.db.bookmarkarticle.BookmarkArticleDao
import com.bravemex.android.revamp.db.hotspot.HotspotDao
import com.bravemex.android.revamp.db.hotspot.NewHotspotDao
import com.bravemex.android.revamp.db.library.LibraryDao
import com.bravemex.android.revamp.db.welbetec.WelbeTecDao
import welbetec.db.WelbeTecDaoImpl
import bookmarkarticle.db.BookmarkArticleDaoImpl
import bookmarkarticle.db.DeletionAdapter
import bookmarkarticle.db.InsertionAdapter
import library.db.LibraryConverters
import member.db.MemberConverters
import member.db.MemberDao
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MyDatabase_Impl() : MyDatabase() {
  /**
   * Kotlin lazy uses synchronized initialization by default, so concurrent first calls still
   * create only one DAO.
   */
  private val _hotspotDao: Lazy<HotspotDao> = lazy {
    HotspotDaoImpl(this)
  }

  private val _newHotspotDao: Lazy<NewHotspotDao> = lazy {
    NewHotspotDaoImpl(this)
  }

  private val _libraryDao: Lazy<LibraryDao> = lazy {
    LibraryConverters(this)
  }

  private val _bookmarkArticleDao: Lazy<BookmarkArticleDao> = lazy {
    val _dao = BookmarkArticleDaoImpl()
    InsertionAdapter(this, 0)
    DeletionAdapter(this, 0)
    _dao
  }

  private val _welbeTecDao: Lazy<WelbeTecDao> = lazy {
    WelbeTecDaoImpl(this)
  }

  private val _memberDao: Lazy<MemberDao> = lazy {
    MemberConverters(this)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty: there are no shadow tables and no views, so invalidation comes only
    // from the six tables listed below.
    val shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val viewTables: MutableMap<String, MutableSet<String>> = HashMap(0)
    return InvalidationTracker(this, shadowTablesMap, viewTables, "hotspot", "library",
        "bookmarkArticle", "welbeTec", "member", "new_hotspot")
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The callback is handed to the factory taken from config, so whichever helper the database
    // was configured with does the actual SQLite opening.
    val _openCallback = RoomOpenHelper(config, TypedDispatcher(this, 23), TypedDispatcher.IDENTITY_HASH)
    val _helper: SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback))
    return _helper
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<
      Class<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
    val _specsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _specsSet
  }

  public override
      /**
       * Maps each DAO interface to the converter classes its implementation reports, which Room
       * uses to match DAOs with the type converters they need.
       */
      fun getRequiredTypeConverters(): MutableMap<Class<out Any>, MutableList<Class<out Any>>> {
    val _typeConvertersMap: MutableMap<Class<out Any>, MutableList<Class<out Any>>> = HashMap()
    _typeConvertersMap.put(HotspotDao::class.java, HotspotDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(NewHotspotDao::class.java, NewHotspotDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(LibraryDao::class.java, LibraryConverters.getRequiredConverters())
    _typeConvertersMap.put(BookmarkArticleDao::class.java,
        BookmarkArticleDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(WelbeTecDao::class.java,
        WelbeTecDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(MemberDao::class.java, MemberConverters.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Each getter returns the lazily built DAO; getMiscDao is the accessor for the MemberDao.
   */
  public override fun getBookmarkArticleDao(): BookmarkArticleDao = _bookmarkArticleDao.value

  public override fun getHotspotDao(): HotspotDao = _hotspotDao.value

  public override fun getLibraryDao(): LibraryDao = _libraryDao.value

  public override fun getWelbeTecDao(): WelbeTecDao = _welbeTecDao.value

  public override fun getMiscDao(): MemberDao = _memberDao.value

  public override fun getNewHotspotDao(): NewHotspotDao = _newHotspotDao.value

  public override fun clearAllTables() {
    // Fails on the main thread unless the database allows main-thread queries, before any
    // transaction is opened.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      // All six DELETEs run in one transaction, so either every table is emptied or, if one
      // statement throws, endTransaction in finally rolls all of them back.
      super.beginTransaction()
      for (table in arrayOf("hotspot", "library", "bookmarkArticle", "welbeTec", "member", "new_hotspot")) {
        _db.execSQL("DELETE FROM `" + table + "`")
      }
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
    }
  }

  /** Called by the open delegate once the schema is open, as Room's own delegate does. */
  internal fun onDatabaseOpened(db: SupportSQLiteDatabase) {
    // The database is stored first so the base class holds it before the invalidation tracker is
    // initialised on it.
    mDatabase = db
    internalInitInvalidationTracker(db)
  }
}

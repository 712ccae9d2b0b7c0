/*
 * Declares the app's RoomDatabase as an abstract class, where each abstract getter hands out one
 * DAO, for hotspots, libraries, WelbeTec records, bookmarked articles and members.
 */
package com.bravemex.android.revamp.db;

import androidx.room.RoomDatabase;

import com.bravemex.android.revamp.db.bookmarkarticle.BookmarkArticleDao;
import com.bravemex.android.revamp.db.hotspot.HotspotDao;
import com.bravemex.android.revamp.db.hotspot.NewHotspotDao;
import com.bravemex.android.revamp.db.library.LibraryDao;
import com.bravemex.android.revamp.db.welbetec.WelbeTecDao;

import dblock.DatabaseLock;

import member.db.MemberDao;

public abstract class MyDatabase extends RoomDatabase {

    /**
     * Because this is static, one DatabaseLock instance, made when the class loads, is shared by
     * every caller rather than held per database object.
     */
    public static final DatabaseLock lock = new DatabaseLock();

    public abstract HotspotDao getHotspotDao();

    public abstract NewHotspotDao getNewHotspotDao();

    public abstract LibraryDao getLibraryDao();

    public abstract WelbeTecDao getWelbeTecDao();

    public abstract BookmarkArticleDao getBookmarkArticleDao();

    public abstract MemberDao getMiscDao();
}

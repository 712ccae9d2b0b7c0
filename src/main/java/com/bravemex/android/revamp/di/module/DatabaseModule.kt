/*
 * Provides the app database from LibraryDatabaseHolder and exposes each of its six DAOs as a
 * singleton binding. Every DAO provider takes the same singleton MyDatabase, so all the DAOs come
 * from one database instance. provideHistoryLibraryDao supplies the WelbeTecDao, and
 * provideMemberDao reads its DAO through getMiscDao.
 */
package com.bravemex.android.revamp.di.module

import android.content.Context
import com.bravemex.android.revamp.db.MyDatabase
import com.bravemex.android.revamp.db.bookmarkarticle.BookmarkArticleDao
import com.bravemex.android.revamp.db.hotspot.HotspotDao
import com.bravemex.android.revamp.db.hotspot.NewHotspotDao
import com.bravemex.android.revamp.db.library.LibraryDao
import com.bravemex.android.revamp.db.welbetec.WelbeTecDao
import dagger.Module
import dagger.Provides
import database.LibraryDatabaseHolder
import javax.inject.Singleton
import member.db.MemberDao

@Module
object DatabaseModule {

    @Provides
    @Singleton
    @JvmStatic
    fun provideDatabase(context: Context): MyDatabase {
        // Creating the database is left to LibraryDatabaseHolder; this provider only scopes the
        // result to the component.
        return LibraryDatabaseHolder.getDatabase(context)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideHotspotDao(myDatabase: MyDatabase): HotspotDao = myDatabase.getHotspotDao()

    @Provides
    @Singleton
    @JvmStatic
    fun provideNewHotspotDao(myDatabase: MyDatabase): NewHotspotDao = myDatabase.getNewHotspotDao()

    @Provides
    @Singleton
    @JvmStatic
    fun provideHistoryLibraryDao(myDatabase: MyDatabase): WelbeTecDao = myDatabase.getWelbeTecDao()

    @Provides
    @Singleton
    @JvmStatic
    fun provideLibraryDao(myDatabase: MyDatabase): LibraryDao = myDatabase.getLibraryDao()

    @Provides
    @Singleton
    @JvmStatic
    fun provideBookmarkArticle(myDatabase: MyDatabase): BookmarkArticleDao = myDatabase.getBookmarkArticleDao()

    @Provides
    @Singleton
    @JvmStatic
    fun provideMemberDao(myDatabase: MyDatabase): MemberDao = myDatabase.getMiscDao()

}

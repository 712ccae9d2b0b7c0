/*
 * Room delete adapter for bookmarked articles. createQuery supplies the statement, and bind fills
 * its single placeholder from each entity's id.
 */
package bookmarkarticle.db

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bravemex.android.revamp.entity.book.BookmarkArticle

/** Deletes one bookmarkArticle row by id. */
class DeletionAdapter(database: RoomDatabase, @JvmField val kind: Int) : EntityDeletionOrUpdateAdapter<BookmarkArticle>(database) {

    override fun createQuery(): String = "DELETE FROM `bookmarkArticle` WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: BookmarkArticle) {
        val id = entity.id
        // A null id binds NULL. Because `id` = NULL matches no row in SQL, such an entity deletes
        // nothing.
        if (id == null) statement.bindNull(1) else statement.bindLong(1, id.toLong())
    }
}

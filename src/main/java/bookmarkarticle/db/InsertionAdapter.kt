/*
 * Room insert adapter for bookmarked articles. createQuery lists twelve columns, and bind fills
 * their placeholders in that same order: six numeric values first, then six text values.
 */
package bookmarkarticle.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bravemex.android.revamp.entity.book.BookmarkArticle

/** Writes one bookmarkArticle row, replacing a row with the same id. */
class InsertionAdapter(database: RoomDatabase, @JvmField val kind: Int) : EntityInsertionAdapter<BookmarkArticle>(database) {

    /**
     * The column order here must match the bind indexes: columns 1 to 6 are numeric and columns 7
     * to 12 are text.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `bookmarkArticle` (`id`,`idMember`,`idArticle`,`idNewspaper`,`idClient`,`hotArticle`,`title`,`subTitle`,`pubDate`,`saveDate`,`highlight`,`thumbnail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: BookmarkArticle) {
        // The ids and hotArticle are collected as nullable longs, with hotArticle stored as 1 or
        // 0.
        val longs = arrayOf(entity.id?.toLong(), entity.idMember?.toLong(), entity.idArticle?.toLong(),
            entity.idNewspaper?.toLong(), entity.idClient?.toLong(), entity.hotArticle?.let { if (it) 1L else 0L })
        // SQLite parameters start at 1, so element i binds to i + 1. A null value binds NULL
        // instead of a number.
        longs.forEachIndexed { i, v -> if (v == null) statement.bindNull(i + 1) else statement.bindLong(i + 1, v) }
        val texts = arrayOf(entity.title, entity.subTitle, entity.pubDate, entity.saveDate, entity.highlight, entity.thumbnail)
        // The text values start at 7, just after the six numeric ones; for example, title binds to
        // 7 and thumbnail to 12.
        texts.forEachIndexed { i, v -> if (v == null) statement.bindNull(i + 7) else statement.bindString(i + 7, v) }
    }
}

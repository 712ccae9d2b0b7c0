package bookmarkarticle.db

import com.bravemex.android.revamp.db.bookmarkarticle.BookmarkArticleDao

/**
 * The bookmarkArticle table's DAO; BookmarkArticleDao declares no queries.
 */
class BookmarkArticleDaoImpl : BookmarkArticleDao {
    companion object {
        /** No type converter has to be handed to the database builder. */
        @JvmStatic
        fun getRequiredConverters(): MutableList<Class<out Any>> = mutableListOf()
    }
}

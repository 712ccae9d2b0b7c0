package bookmarkarticle.db

import com.bravemex.android.revamp.db.bookmarkarticle.BookmarkArticleDao

/**
 * Room implementation of [BookmarkArticleDao]. The interface declares no queries.
 */
class BookmarkArticleDaoImpl : BookmarkArticleDao {

    companion object {
        @JvmStatic
        fun getRequiredConverters(): MutableList<Class<out Any>> = ArrayList()
    }
}

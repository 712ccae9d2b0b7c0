/*
 * Declares a bookmarked-article DAO type that has no methods.
 */
package com.bravemex.android.revamp.db.bookmarkarticle;

public interface BookmarkArticleDao {
}

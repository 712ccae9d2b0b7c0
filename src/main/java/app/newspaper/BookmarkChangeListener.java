/*
 * Callback interface that BookmarkRemoveCallback calls after the server confirms a bookmark
 * removal.
 */
package app.newspaper;

public interface BookmarkChangeListener {
    void onBookmarksChanged();
}

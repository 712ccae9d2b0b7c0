/*
 * Declares the paging, category, layout-mode and change-flag queries of a list source, plus reload
 * and setLoading.
 */
package app.calvanix;

public interface ZineFavDataSource {

    boolean canLoadMore();

    long getCategoryId();

    boolean getFavArticleDataChanged();

    boolean getFavDataChanged();

    int getLayoutMode();

    void reload();

    void setLoading(boolean loading);
}

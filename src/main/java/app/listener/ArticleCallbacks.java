/*
 * Callbacks for refresh state, article updates and the current category value.
 */
package app.listener;

public interface ArticleCallbacks {
  void setRefreshing(boolean isRefreshing);

  void onArticleUpdated();

  long getCurrentCategory();
}

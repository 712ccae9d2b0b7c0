package hotspot;

/**
 * Marks the screen that shows a tapped article (HotspotArticleActivity).
 */
public interface ArticleListener {
}

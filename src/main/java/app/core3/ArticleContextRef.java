package app.core3;

/**
 * The article screen an offer dialog was opened from; the dialog closes it after a purchase.
 */
public interface ArticleContextRef {
}

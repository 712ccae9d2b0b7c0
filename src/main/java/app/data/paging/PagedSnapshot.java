/*
 * Read-only counts for a snapshot: data items, placeholders before and after, and size.
 */
package app.data.paging;

public interface PagedSnapshot {
    int getDataCount();

    int getPlaceholdersAfter();

    int getPlaceholdersBefore();

    int getSize();
}

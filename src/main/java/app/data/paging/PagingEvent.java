/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package app.data.paging;

public interface PagingEvent {}

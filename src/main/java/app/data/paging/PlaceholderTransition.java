/*
 * Three transition kinds: item to placeholder, placeholder to item, or a placeholder moving.
 */
package app.data.paging;

public enum PlaceholderTransition {
    ITEM_TO_PLACEHOLDER,
    PLACEHOLDER_TO_ITEM,
    PLACEHOLDER_POSITION_CHANGE
}

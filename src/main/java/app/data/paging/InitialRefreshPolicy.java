/*
 * Two choices for the initial refresh: launch it or skip it.
 */
package app.data.paging;

public enum InitialRefreshPolicy {
    LAUNCH_INITIAL_REFRESH,
    SKIP_INITIAL_REFRESH
}

package com.bravemex.android.revamp.event;

/**
 * An empty marker. Its type alone tells listeners which refresh was asked for.
 */
public final class RefreshButtonLibraryEvent {
    public static final int $stable = 0;
}

/*
 * Marker type with no fields; receivers can only act on its class.
 */
package com.bravemex.android.revamp.event;

public final class RefreshLayoutListEvent {
    public static final int $stable = 0;
}

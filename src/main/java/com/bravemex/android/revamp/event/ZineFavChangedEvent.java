/*
 * Marker type holding no fields; receivers can only use its class.
 */
package com.bravemex.android.revamp.event;

public final class ZineFavChangedEvent {
    public static final int $stable = 0;
}

/*
 * Field-less marker type; only its class can carry meaning to receivers.
 */
package com.bravemex.android.revamp.event;

public final class NewspaperFavChangedEvent {
    public static final int $stable = 0;
}

/*
 * Field-less marker type; its class alone can carry meaning to receivers.
 */
package com.bravemex.android.revamp.event;

public final class CategoryBookFetchingEvent {
    public static final int $stable = 0;
}

/*
 * Carries no data; only its type can mean anything to receivers.
 */
package com.bravemex.android.revamp.event;

public final class RefreshLibraryEvent {
    public static final int $stable = 0;
}

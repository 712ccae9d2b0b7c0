/*
 * Field-less marker class; its type is the whole message it carries.
 */
package com.bravemex.android.revamp.event;

public final class RemoveHistoryReadLibraryEvent {
    public static final int $stable = 0;
}

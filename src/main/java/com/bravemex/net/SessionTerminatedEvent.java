/*
 * Empty marker that ApiTask posts on EventBus when a response reports api_error.
 */
package com.bravemex.net;

public final class SessionTerminatedEvent {
    public static final int $stable = 0;
}

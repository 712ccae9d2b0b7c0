/*
 * Holds two shared LockSymbol markers and a factory that returns a new Mutex built with false.
 */
package app.lock;

import app.internal.LockSymbol;

public abstract class MutexKt {

    public static final LockSymbol alreadyLockedToken = new LockSymbol("ALREADY_LOCKED_BY_OWNER");
    public static final LockSymbol noOwnerToken = new LockSymbol("NO_OWNER");

    public static Mutex createMutex() {
        return new Mutex(false);
    }
}

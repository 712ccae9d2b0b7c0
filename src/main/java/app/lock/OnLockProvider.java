/*
 * Exposes a LockStateFlow through its single getter, getOnLock.
 */
package app.lock;

import app.concurrent.LockStateFlow;

public interface OnLockProvider {
    LockStateFlow getOnLock();
}

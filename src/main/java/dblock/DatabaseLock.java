package dblock;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A lock for work that must not run on the database at the same time as other such work.
 */
public final class DatabaseLock extends ReentrantLock {
}

/*
 * Guards a file-like resource with one ReentrantLock that size, openStream and close all take.
 * openStream counts each stream it creates, and once closed is set both size and openStream throw
 * IllegalStateException. Subclasses supply the real size, positioned reads and release.
 */
package io.bytes;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Lock-guarded handle that counts the streams opened on it. Closing while streams
 * are still open only marks the handle closed; otherwise {@link #onClose()} runs.
 */
public abstract class FileHandle implements Closeable {
	public final boolean readWrite;
	public final ReentrantLock lock;
	public boolean closed;
	public int openStreamCount;

	public FileHandle(boolean readWrite) {
		this.readWrite = readWrite;
		this.lock = new ReentrantLock();
	}

	public final long size() throws IOException {
		lock.lock();
		try {
			if (closed) {
				throw new IllegalStateException("closed");
			}
		} finally {
			lock.unlock();
		}

		// Only the closed check is held under the lock; computeSize runs after the lock is
		// released.
		return this.computeSize();
	}

	public final FileHandleStream openStream(long offset) {
		lock.lock();
		try {
			if (closed) {
				throw new IllegalStateException("closed");
			}
			// Counted under the same lock that close reads, so close sees every stream opened
			// before it.
			openStreamCount++;
		} finally {
			lock.unlock();
		}
		return new FileHandleStream(this, offset);
	}

	@Override
	public final void close() {
		lock.lock();
		try {
			// A second close returns here, so close reaches onClose at most once.
			if (closed) {
				return;
			}
			closed = true;
			if (openStreamCount != 0) {
				return;
			}
		} finally {
			lock.unlock();
		}
		// Called after unlocking, so subclass cleanup runs without holding the lock.
		this.onClose();
	}

	public abstract void onClose();

	public abstract long computeSize() throws IOException;

	public abstract int readAt(long fileOffset, byte[] array, int arrayOffset, int byteCount);

	public final ReentrantLock getLock() {
		return lock;
	}

	public final boolean getReadWrite() {
		return readWrite;
	}

}

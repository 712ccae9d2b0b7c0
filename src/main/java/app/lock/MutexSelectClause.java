/*
 * Wraps a select ResumeHandler so that completing it records owner as the mutex's owner. Every
 * other call forwards to the delegate.
 */
package app.lock;

import app.coroutines.DisposeHandle;

import app.internal.QueueSegment;

import app.context.CoroutineContext;

import app.concurrent.ResumeHandler;

public final class MutexSelectClause implements ResumeHandler {
    public final ResumeHandler delegate;
    public final Mutex mutex;
    public final Object owner;

    public MutexSelectClause(Mutex mutex, ResumeHandler delegate, Object owner) {
        this.mutex = mutex;
        this.delegate = delegate;
        this.owner = owner;
    }

    @Override
    public void addDisposable(DisposeHandle handle) {
        delegate.addDisposable(handle);
    }

    @Override
    public boolean tryComplete(Object obj, Object obj2) {
        // Ownership is written only after tryComplete succeeds, so a failed attempt leaves it
        // unchanged. complete, by contrast, sets the owner before delegating.
        boolean b = delegate.tryComplete(obj, obj2);
        if (b) {
            Mutex.ownerUpdater().set(mutex, owner);
        }
        return b;
    }

    @Override
    public void registerSegment(QueueSegment segment, int index) {
        delegate.registerSegment(segment, index);
    }

    @Override
    public void complete(Object obj) {
        Mutex.ownerUpdater().set(mutex, owner);
        delegate.complete(obj);
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }
}

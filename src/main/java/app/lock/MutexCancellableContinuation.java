/*
 * Wraps a continuation that is suspended on a Mutex, so that resuming it also records owner as the
 * mutex's owner. Most methods forward unchanged to the wrapped continuation. resume and tryResume
 * set the owner through Mutex.ownerUpdater and pass a callback object bound to the mutex and this
 * wrapper. It acts as both the DataListener and the SegmentWaiter for the waiting continuation.
 */
package app.lock;

import app.coroutines.CancelHandler;
import app.coroutines.DataListener;
import app.coroutines.HandlerAdapter;
import app.coroutines.SegmentWaiter;
import app.coroutines.SuspendedContinuation;

import app.internal.LockSymbol;
import app.internal.QueueSegment;

import app.context.CoroutineContext;

import app.callbacks.CancellationCallback;

import app.util.function.Callback3;
import app.util.function.Function1;

import app.home.ZineClickDispatcher;

import app.lang.Unit;

public final class MutexCancellableContinuation implements DataListener, SegmentWaiter {

    public final Mutex mutex;
    public final SuspendedContinuation continuation;
    public final Object owner;

    public MutexCancellableContinuation(Mutex mutex, SuspendedContinuation continuation, Object owner) {
        this.mutex = mutex;
        this.continuation = continuation;
        this.owner = owner;
    }

    @Override
    public void resume(Object e, Callback3 onCancellation) {
        Unit unit = Unit.INSTANCE;
        Mutex.ownerUpdater().set(mutex, owner);
        ZineClickDispatcher dispatcher = new ZineClickDispatcher(1, mutex, this);
        continuation.resumeImpl(unit, continuation.resumeMode, new HandlerAdapter(dispatcher, 0));
    }

    @Override
    public void registerSegment(QueueSegment segment, int index) {
        continuation.registerSegment(segment, index);
    }

    @Override
    public boolean cancel(Throwable cause) {
        return continuation.cancel(cause);
    }

    @Override
    public void onCancel(Function1 handler) {
        continuation.onCancel(handler);
    }

    @Override
    public LockSymbol tryResume(Object obj, Callback3 onCancellation) {
        // obj must be a Unit, or the cast throws ClassCastException.
        Unit unit = (Unit) obj;
        CancellationCallback callback = new CancellationCallback(2, mutex, this);
        LockSymbol token = continuation.tryResumeImpl(unit, callback);
        // The owner is recorded only when tryResumeImpl returns a token; on null the mutex owner
        // is left as it was.
        if (token != null) {
            Mutex.ownerUpdater().set(mutex, owner);
        }
        return token;
    }

    @Override
    public LockSymbol tryResumeWithError(Throwable cause) {
        return continuation.tryResumeWithError(cause);
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void addHandler(CancelHandler handler) {
        continuation.addHandler(handler);
    }

    @Override
    public void completeResume(Object token) {
        continuation.completeResume(token);
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}

package app.invalidation;

import androidx.room.InvalidationTracker;
import androidx.room.RxRoom;

import io.reactivex.FlowableEmitter;

import java.util.Set;

/**
 * Table observer that emits {@link RxRoom#NOTHING} to the given FlowableEmitter as long as it is
 * not cancelled.
 */
public final class EmitterObserver extends InvalidationTracker.Observer {
	public final FlowableEmitter emitter;

	public EmitterObserver(String[] tables, FlowableEmitter emitter) {
		super(tables);
		this.emitter = emitter;
	}

	@Override
	public void onInvalidated(Set ts) {
		// After cancellation, invalidations are dropped. The marker object is sent, never the
		// table set.
		if (!emitter.isCancelled()) {
			emitter.onNext(RxRoom.NOTHING);
		}
	}
}

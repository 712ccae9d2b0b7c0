package app.invalidation;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import app.ui.MultiTypeHandler;

import io.reactivex.functions.Action;

/**
 * Removes the observer from the invalidation tracker when run.
 */
public final class RemoveObserverAction implements Action {
	public final MultiTypeHandler holder;
	public final InvalidationTracker.Observer observer;

	public RemoveObserverAction(MultiTypeHandler holder, EmitterObserver observer) {
		this.holder = holder;
		this.observer = observer;
	}

	/**
	 * holder.holder must be a RoomDatabase, or the cast throws ClassCastException.
	 */
	@Override
	public void run() {
		((RoomDatabase) holder.holder).getInvalidationTracker()
				.removeObserver(observer);
	}
}

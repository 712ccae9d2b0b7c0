package app.invalidation;

import app.ui.ViewDispatcher;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public abstract class RxHelper {
	/**
	 * Nothing runs until the returned Single is subscribed.
	 */
	public static Single createSingle(final Callable c) {
		return Single.create(new ViewDispatcher(c, 27));
	}

	/**
	 * Emitted by {@link EmitterObserver} instead of the set of changed tables.
	 */
	public static final Object LOCK = new Object();
}

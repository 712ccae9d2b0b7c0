/*
 * Each invoke builds a new loader around the given repository: kind 0 a plain ZinePageLoader, kind
 * 1 a ZineTypePageLoader for subscribed zines, and any other kind one for favourites.
 */
package app.selrodex.fetch;

import app.pagination.loader.ZineListType;
import app.pagination.loader.ZinePageLoader;
import app.pagination.loader.ZineTypePageLoader;

// Lazily builds the page loaders of a ZineRepository; kind selects which one.
public final class DeferredFactory implements kotlin.jvm.functions.Function0 {
	public final int kind;
	public final ZineRepository host;

	public DeferredFactory(final ZineRepository zineRepository, final int n) {
		this.kind = n;
		this.host = zineRepository;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
		default: {
			final ZineListType favourite = ZineListType.FAVOURITE;
			final ZineRepository host = this.host;
			// Any kind other than 0 or 1, negative values included, falls here and gets the
			// favourite list. Both typed loaders receive 0 as their third argument.
			final ZineTypePageLoader zineTypePageLoader = new ZineTypePageLoader(host, favourite, 0);
			return zineTypePageLoader;
		}
		case 1: {
			final ZineListType subscribed = ZineListType.SUBSCRIBED;
			final ZineRepository host2 = this.host;
			final ZineTypePageLoader zineTypePageLoader2 = new ZineTypePageLoader(host2, subscribed, 0);
			return zineTypePageLoader2;
		}
		case 0: {
			final ZineRepository host3 = this.host;
			final ZinePageLoader zinePageLoader = new ZinePageLoader(host3);
			return zinePageLoader;
		}
		}
	}
}

package app.invalidation;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

/**
 * Function that ignores its input and returns the given Maybe.
 */
public final class ConstantFunction implements Function {
	public final Maybe source;

	public ConstantFunction(Maybe source) {
		this.source = source;
	}

	/**
	 * Every input maps to the same Maybe instance, so all calls share one source.
	 */
	@Override
	public Object apply(Object input) {
		return source;
	}
}

/*
 * Adapts a Kotlin one-argument function to a Java Predicate; the function's result is cast to
 * Boolean and unboxed, so a null or non-Boolean result throws.
 */
package app.book.ui2;

import java.util.function.Predicate;

import app.callbacks2.MultiCaseCallback;

public final class FunctionPredicate implements Predicate {
	public final kotlin.jvm.functions.Function1 function;

	public FunctionPredicate(MultiCaseCallback function) {
		this.function = function;
	}

	@Override
	public final boolean test(Object value) {
		return (Boolean) function.invoke(value);
	}
}

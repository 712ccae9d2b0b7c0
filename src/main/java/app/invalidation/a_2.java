/*
 * Computes a value once from a wrapped provider and returns that same object on every later get.
 * The static methods wrap a d_2 (or a b_2 through e_2) and return an existing a_2 unchanged, so
 * caching is never stacked. get uses double-checked locking on the volatile field b, with c
 * meaning not yet computed.
 */
package app.invalidation;

import java.util.Objects;

public final class a_2 implements d_2, w5.a_2 {
    // Marker for a value that has not been computed yet.
    public static final Object c = new Object();
    // Wrapped provider; cleared once the value is cached.
    public volatile d_2 a;
    // Cached value.
    public volatile Object b;

    public static d_2 a(b_2 factory) {
        Objects.requireNonNull(factory);
        return b(new e_2(factory));
    }

    public static d_2 b(d_2 delegate) {
        Objects.requireNonNull(delegate);
        if (delegate instanceof a_2) {
            return delegate;
        }
        a_2 provider = new a_2();
        provider.b = a_2.c;
        provider.a = delegate;
        return provider;
    }

    @Override
    public Object get() {
        Object result = b;
        // Fast path: once b holds a value, reads take no lock.
        if (result == c) {
            synchronized (this) {
                result = b;
                if (result == c) {
                    result = a.get();
                    Object currentInstance = b;
                    // synchronized is reentrant, so a.get() can call back into get on this thread
                    // and store a value first; that value must be the identical object, or the
                    // exception is thrown.
                    if (currentInstance != c && currentInstance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                        + "different results: "
                                        + currentInstance
                                        + " & "
                                        + result
                                        + ". This is likely due to a circular dependency.");
                    }
                    b = result;
                    // Once b is set, a is never read again, so the provider can be collected.
                    a = null;
                }
            }
        }
        return result;
    }
}

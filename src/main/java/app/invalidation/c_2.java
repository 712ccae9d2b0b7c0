/*
 * Provider that returns the single instance it was built with; the factory a rejects null, while
 * the constructor does not check.
 */
package app.invalidation;

public final class c_2 implements b_2, w5.a_2 {
    public final Object a;

    public c_2(Object instance) {
        this.a = instance;
    }

    public static c_2 a(Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new c_2(instance);
    }

    @Override
    public Object get() {
        return a;
    }
}

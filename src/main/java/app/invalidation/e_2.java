/*
 * Adapts a b_2 into a d_2; each get is forwarded unchanged.
 */
package app.invalidation;

import javax.inject.Provider;

public final class e_2 implements d_2 {
    public final Provider a;

    public e_2(b_2 provider) {
        this.a = provider;
    }

    @Override
    public Object get() {
        return a.get();
    }
}

// Placeholder until HUB brings androidx/window/layout/B_2.kt
package androidx.window.layout;

import com.squareup.picasso.Callback;

public final class B_2 implements Callback {
    public B_2(Object target, int kind) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
    }
}

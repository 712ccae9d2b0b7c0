/*
 * Holds a multi-case callback and exposes it as a one-argument Kotlin function for clicks; the
 * reference is fixed at construction.
 */
package app.bookpublisher.ui;

import app.callbacks2.MultiCaseCallback;

public final class ClickListenerHolder {
    public final kotlin.jvm.functions.Function1 clickListener;

    public ClickListenerHolder(MultiCaseCallback multiCaseCallback) {
        this.clickListener = multiCaseCallback;
    }

    public final kotlin.jvm.functions.Function1 getClickListener() {
        return this.clickListener;
    }
}

package app.bookpublisher.ui;

import app.callbacks2.MultiCaseCallback;

/**
 * Only a MultiCaseCallback can be stored, and the field never changes after construction.
 */
public final class ClickListenerHolder {
    public final L5.c_2 clickListener;

    public ClickListenerHolder(MultiCaseCallback multiCaseCallback) {
        this.clickListener = multiCaseCallback;
    }

    public final L5.c_2 getClickListener() {
        return this.clickListener;
    }
}

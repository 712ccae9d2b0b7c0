// Placeholder until HUB brings com/bravemex/android/revamp/viewmodel/ActionRunnable.java
package com.bravemex.android.revamp.viewmodel;

public final class ActionRunnable implements Runnable {
    public ActionRunnable(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}

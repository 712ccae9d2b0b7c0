/*
 * Static hooks for the start, success and error events of a Coil Target. Filling in one of the
 * empty bodies changes what every caller of the matching notify method gets.
 */
package ui.target;

import android.graphics.drawable.Drawable;

import coil.target.Target;

/**
 * No-op target callbacks, each with a public forwarding entry point.
 */
public abstract class TargetNotifier {
    public static void start(Target t, Drawable d) {}

    public static void success(Target target, Drawable d) {}

    public static void error(Target t, Drawable d) {}

    public static void notifyStart(Target target, Drawable d) {
        TargetNotifier.start(target, d);
    }

    public static void notifySuccess(Target target, Drawable d) {
        TargetNotifier.success(target, d);
    }

    public static void notifyError(Target target, Drawable d) {
        TargetNotifier.error(target, d);
    }
}

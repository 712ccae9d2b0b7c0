package app.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Firebase Analytics for the screens that log events: create(ctx).analytics.logEvent(...).
 */
public final class AnalyticsHelper {
    public final FirebaseAnalytics analytics;

    private AnalyticsHelper(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    public static AnalyticsHelper create(Context context) {
        return new AnalyticsHelper(context);
    }
}

// Placeholder until ACC brings com/bravemex/android/revamp/ui/notification/NotificationDetailActivity.kt
package com.bravemex.android.revamp.ui.notification;

public class NotificationDetailActivity extends android.app.Activity {
    public static final int DEFAULT_VALUE = 0;
}

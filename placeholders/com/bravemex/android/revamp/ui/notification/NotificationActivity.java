// Placeholder until ACC brings com/bravemex/android/revamp/ui/notification/NotificationActivity.kt
package com.bravemex.android.revamp.ui.notification;

public class NotificationActivity extends android.app.Activity {
}

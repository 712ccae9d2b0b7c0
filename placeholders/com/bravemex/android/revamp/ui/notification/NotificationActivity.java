// Placeholder until ACC brings com/bravemex/android/revamp/ui/notification/NotificationActivity.kt
package com.bravemex.android.revamp.ui.notification;

import com.bravemex.android.revamp.viewmodel.NotificationViewModel;

public class NotificationActivity extends android.app.Activity {
    public NotificationViewModel viewModel;
}

// Placeholder until PAY brings com.bravemex.android.revamp.ui.setting.subscriptionsetting.SubscriptionSettingActivity
package com.bravemex.android.revamp.ui.setting.subscriptionsetting;

import android.content.DialogInterface;
import com.bravemex.android.revamp.entity.subscribe.SubscribeSetting;

public class SubscriptionSettingActivity extends app.ui.base.BaseActivity {
    public static void handleSettingDialogClick(SubscriptionSettingActivity activity, SubscribeSetting setting, DialogInterface dialog) {
    }
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_VALUE = 0;
}

// Placeholder until ALV2 brings com/bravemex/android/revamp/ui/alvinor/setting/perpusmemberstatus/AlvinorSettingStatusMemberActivity (missing in the first commit)
package com.bravemex.android.revamp.ui.alvinor.setting.perpusmemberstatus;

public class AlvinorSettingStatusMemberActivity extends app.ui.base.BaseActivity {
    public static final int STABLE_FLAG = 0;
}

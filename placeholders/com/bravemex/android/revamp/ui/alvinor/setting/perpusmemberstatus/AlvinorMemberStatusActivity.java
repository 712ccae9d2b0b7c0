// Placeholder until ALV1 writes AlvinorMemberStatusActivity (no file of it in the first commit; it needs its ViewModel and ScreenFactory's binding)
package com.bravemex.android.revamp.ui.alvinor.setting.perpusmemberstatus;

public class AlvinorMemberStatusActivity extends app.ui.base.BaseActivity {
    public static final int STABLE_FLAG = 0;
}

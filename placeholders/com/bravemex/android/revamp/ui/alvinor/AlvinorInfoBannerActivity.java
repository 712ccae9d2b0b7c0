// Placeholder until ALV1 brings com/bravemex/android/revamp/ui/alvinor/AlvinorInfoBannerActivity.java
package com.bravemex.android.revamp.ui.alvinor;

public class AlvinorInfoBannerActivity extends app.ui.base.BaseActivity {
}

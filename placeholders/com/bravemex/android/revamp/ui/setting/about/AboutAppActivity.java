// Placeholder until ACC brings com/bravemex/android/revamp/ui/setting/about/AboutAppActivity.kt
package com.bravemex.android.revamp.ui.setting.about;

public class AboutAppActivity extends app.ui.base.BaseActivity {
}

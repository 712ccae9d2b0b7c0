// Placeholder until ZINE brings com/bravemex/android/zine/ZineActivity.kt
package com.bravemex.android.zine;

public class ZineActivity extends app.ui.base.BaseActivity {
}

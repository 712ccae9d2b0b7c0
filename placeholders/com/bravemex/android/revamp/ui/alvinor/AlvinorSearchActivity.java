// Placeholder until ALV1 brings com/bravemex/android/revamp/ui/alvinor/AlvinorSearchActivity.kt
package com.bravemex.android.revamp.ui.alvinor;

public class AlvinorSearchActivity extends app.ui.base.BaseActivity {
}

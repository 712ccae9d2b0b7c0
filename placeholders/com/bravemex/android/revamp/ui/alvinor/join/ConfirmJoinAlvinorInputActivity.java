// Placeholder until ALV1 brings com/bravemex/android/revamp/ui/alvinor/join/ConfirmJoinAlvinorInputActivity.kt
package com.bravemex.android.revamp.ui.alvinor.join;

public class ConfirmJoinAlvinorInputActivity extends app.ui.base.BaseActivity {
}

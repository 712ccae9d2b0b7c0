// Placeholder until ALV1 brings com/bravemex/android/revamp/ui/alvinor/join/JoinAlvinorInputActivity.kt
package com.bravemex.android.revamp.ui.alvinor.join;

public class JoinAlvinorInputActivity extends android.app.Activity {
}

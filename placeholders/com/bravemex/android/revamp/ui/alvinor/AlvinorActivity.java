// Placeholder until ALV1 brings com/bravemex/android/revamp/ui/alvinor/AlvinorActivity.kt
package com.bravemex.android.revamp.ui.alvinor;

public class AlvinorActivity extends android.app.Activity {
}

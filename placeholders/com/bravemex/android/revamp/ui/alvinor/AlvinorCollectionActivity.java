// Placeholder until ALV1 brings com/bravemex/android/revamp/ui/alvinor/AlvinorCollectionActivity.kt
package com.bravemex.android.revamp.ui.alvinor;

public class AlvinorCollectionActivity extends android.app.Activity {
}

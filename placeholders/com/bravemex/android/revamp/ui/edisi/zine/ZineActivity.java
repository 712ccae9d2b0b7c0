// Placeholder until ZINE brings com/bravemex/android/revamp/ui/edisi/zine/ZineActivity.kt
package com.bravemex.android.revamp.ui.edisi.zine;

public class ZineActivity extends android.app.Activity {
}

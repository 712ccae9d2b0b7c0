// Placeholder until HOME brings com/bravemex/android/revamp/ui/home/MainActivity.kt
package com.bravemex.android.revamp.ui.home;

public class MainActivity extends android.app.Activity {
}

// Placeholder until NEWS brings com/bravemex/android/newspaper/NewspaperActivity.kt
package com.bravemex.android.newspaper;

public class NewspaperActivity extends android.app.Activity {
}

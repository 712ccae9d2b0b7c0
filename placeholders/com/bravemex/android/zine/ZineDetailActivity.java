// Placeholder until ZINE brings com/bravemex/android/zine/ZineDetailActivity.kt
package com.bravemex.android.zine;

public class ZineDetailActivity extends android.app.Activity {
}

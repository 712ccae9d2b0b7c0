// Placeholder until ACC brings com/bravemex/android/setting/quadavio/QuadavioDistributeActivity.java
package com.bravemex.android.setting.quadavio;

public class QuadavioDistributeActivity extends android.app.Activity {
}

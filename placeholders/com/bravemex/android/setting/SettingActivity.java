// Placeholder until ACC brings com/bravemex/android/setting/SettingActivity.java
package com.bravemex.android.setting;

public class SettingActivity extends android.app.Activity {
}

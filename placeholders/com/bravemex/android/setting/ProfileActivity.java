// Placeholder until ACC brings com/bravemex/android/setting/ProfileActivity.java
package com.bravemex.android.setting;

public class ProfileActivity extends android.app.Activity {
}

// Placeholder until NEWS brings com/bravemex/android/newspaper/NewspaperEditorialActivity.java
package com.bravemex.android.newspaper;

public class NewspaperEditorialActivity extends app.ui.base.BaseActivity {
    public static final int DEFAULT_ID = 0;
}

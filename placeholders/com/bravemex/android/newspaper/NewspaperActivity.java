// Placeholder until NEWS brings com/bravemex/android/newspaper/NewspaperActivity.kt
package com.bravemex.android.newspaper;

public class NewspaperActivity extends app.ui.base.BaseActivity {
    public com.google.android.material.floatingactionbutton.FloatingActionButton toTopButton;
}

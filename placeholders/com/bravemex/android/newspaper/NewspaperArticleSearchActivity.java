// Placeholder until NEWS brings com/bravemex/android/newspaper/NewspaperArticleSearchActivity.kt
package com.bravemex.android.newspaper;

public class NewspaperArticleSearchActivity extends app.ui.base.BaseActivity {
    public com.google.android.material.floatingactionbutton.FloatingActionButton toTopButton;
}

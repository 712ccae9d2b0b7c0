// Placeholder until NEWS brings com/bravemex/android/newspaper/NewspaperArticleByTagActivity.java
package com.bravemex.android.newspaper;

public class NewspaperArticleByTagActivity extends app.ui.base.BaseActivity {
    public com.google.android.material.floatingactionbutton.FloatingActionButton scrollToTopButton;
}

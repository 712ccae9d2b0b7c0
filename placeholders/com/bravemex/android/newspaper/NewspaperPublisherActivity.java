// Placeholder until NEWS brings com/bravemex/android/newspaper/NewspaperPublisherActivity.kt
package com.bravemex.android.newspaper;

public class NewspaperPublisherActivity extends app.ui.base.BaseActivity {
    public app.newspaper.NewspaperAdapter3 newspaperAdapter;
    public com.google.android.material.floatingactionbutton.FloatingActionButton scrollToTopButton;
}

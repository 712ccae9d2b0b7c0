// Placeholder until NEWS brings com/bravemex/android/newspaper/NewspaperDetailNavActivity.java
package com.bravemex.android.newspaper;

public class NewspaperDetailNavActivity extends app.ui.base.BaseActivity {
    public final void showLoginPrompt() {
    }
}

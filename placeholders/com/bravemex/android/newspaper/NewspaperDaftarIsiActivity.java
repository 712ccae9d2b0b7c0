// Placeholder until NEWS brings com/bravemex/android/newspaper/NewspaperDaftarIsiActivity.java
package com.bravemex.android.newspaper;

public class NewspaperDaftarIsiActivity extends app.ui.base.BaseActivity {
    public void promptLogin() {
    }
    public android.view.View scrollToTopButton;
}

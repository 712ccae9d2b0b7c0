// Placeholder until NEWS brings com/bravemex/android/newspaper/NewspaperOnlineActivity.java
package com.bravemex.android.newspaper;

public class NewspaperOnlineActivity extends app.ui.base.BaseActivity {
    public com.google.android.material.floatingactionbutton.FloatingActionButton fab;

    public final void showFlyingMenu() {
    }
}

// Placeholder until NEWS brings com/bravemex/android/newspaper/NewspaperFocusActivity.java
package com.bravemex.android.newspaper;

public class NewspaperFocusActivity extends app.ui.base.BaseActivity {
    public androidx.recyclerview.widget.RecyclerView listView;
    public android.view.View toTopButton;
    public android.os.Handler uiHandler;
    public app.callbacks.ViewActionRunnable listener;
}

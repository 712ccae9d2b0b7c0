// Placeholder until NEWS brings com/bravemex/android/newspaper/NewspaperActivity.kt
package com.bravemex.android.newspaper;

public class NewspaperActivity extends app.ui.base.BaseActivity {
    public static final int DEFAULT_TAB = 0;
    public com.bravemex.android.newspaper.fragment.NewspaperFragment fragment, timelineFragment, favouriteFragment;
    public androidx.viewpager2.widget.ViewPager2 viewPager;
    public androidx.appcompat.app.AlertDialog dateDialog;
    public android.view.MenuItem layoutMenuItem;
    public com.google.android.material.floatingactionbutton.FloatingActionButton toTopButton;
}

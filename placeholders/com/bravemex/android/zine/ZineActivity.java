// Placeholder until ZINE brings com/bravemex/android/zine/ZineActivity.kt
package com.bravemex.android.zine;

public class ZineActivity extends app.ui.base.BaseActivity {
    public long selectedCategoryId;
    public int bottomNavIndex;
    public androidx.appcompat.widget.Toolbar mToolbar;
    public java.util.ArrayList<com.bravemex.model.Category> categories;
    public String[] tabTitles;

    public final void onCategoryClick(com.bravemex.model.Category category) {
    }

    public final void updateCategoryList(long id) {
    }
}

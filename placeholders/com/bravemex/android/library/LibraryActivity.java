// Placeholder until LIB brings com/bravemex/android/library/LibraryActivity.java
package com.bravemex.android.library;

public class LibraryActivity extends app.ui.base.BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public boolean synced, syncing;
    public int syncState;
    public LibraryZineFragment zineFragment;
    public LibraryBookFragment bookFragment;
    public LibraryNewspaperFragment newspaperFragment;

    public final void setupTabs() {
    }

    public final void updateFab(boolean a, boolean b) {
    }

    public void loadData(boolean a, boolean b) {
    }
}

// Placeholder until NEWS brings com/bravemex/android/newspaper/NewspaperDetailNavActivity.java
package com.bravemex.android.newspaper;

import androidx.fragment.app.Fragment;
import com.bravemex.android.newspaper.fragment.NewspaperArticleFragment;
import com.bravemex.android.newspaper.fragment.NewspaperDetailFragment;
import com.bravemex.android.newspaper.fragment.NewspaperNavSavedFragment;
import com.bravemex.android.newspaper.fragment.NewspaperOnlineFragment;

public class NewspaperDetailNavActivity extends app.ui.base.BaseActivity {
    public final void showLoginPrompt() {
    }
    public static void replaceFragment(NewspaperDetailNavActivity myContext, Fragment fragment) {
    }
    public NewspaperDetailFragment detailFragment;
    public NewspaperNavSavedFragment savedFragment;
    public NewspaperArticleFragment articleFragment;
    public NewspaperOnlineFragment onlineFragment;
}

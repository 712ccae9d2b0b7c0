// Placeholder until READ brings com/bravemex/android/revamp/ui/article/BookYearArticleActivity.kt
package com.bravemex.android.revamp.ui.article;

public class BookYearArticleActivity extends app.ui.base.BaseActivity {
    public static final int NONE_VALUE = 0;
    public static final int STABLE_FLAG = 0;
}

// Placeholder until ZINE brings com/bravemex/android/zine/ZineArticleActivity.java
package com.bravemex.android.zine;

public class ZineArticleActivity extends android.app.Activity {
    public android.widget.ImageView articleImage;
    public android.app.Activity activity;

    public void selectArticle(long id) {
    }
}

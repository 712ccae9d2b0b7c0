// Placeholder until ZINE brings com/bravemex/android/zine/ZineArticleActivity.java
package com.bravemex.android.zine;

import android.widget.Button;
import android.widget.ProgressBar;
import com.bravemex.model.zine.Zine;

public class ZineArticleActivity extends android.app.Activity {
    public android.widget.ImageView articleImage;
    public android.app.Activity activity;

    public void selectArticle(long id) {
    }
    public Zine zine;
    public Button editionButton;
    public ProgressBar editionProgress;
    public final void updateEditionButton() {
    }
}

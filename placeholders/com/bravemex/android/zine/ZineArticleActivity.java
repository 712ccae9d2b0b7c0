// Placeholder until ZINE brings com/bravemex/android/zine/ZineArticleActivity.java
package com.bravemex.android.zine;

import android.widget.Button;
import android.widget.ProgressBar;
import com.bravemex.model.zine.Zine;

public class ZineArticleActivity extends android.app.Activity {
    public Zine zine;
    public Button editionButton;
    public ProgressBar editionProgress;

    public final void updateEditionButton() {
    }
}

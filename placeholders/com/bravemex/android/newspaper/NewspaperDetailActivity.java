// Placeholder until NEWS brings com/bravemex/android/newspaper/NewspaperDetailActivity.java
package com.bravemex.android.newspaper;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.util.concurrent.atomic.AtomicBoolean;

public class NewspaperDetailActivity extends android.app.Activity {
    public static final int DEFAULT_INDEX = 0;

    public AtomicBoolean downloading;
    public View progressHolder;
    public ProgressBar progressCircle, progressBar;
    public TextView progressText;
    public TextView summaryText;
    public View summaryLayout;

    public final void reloadNewspaper() {
    }
    public View imageFrame;
}

// Placeholder until NEWS brings com/bravemex/android/newspaper/fragment/NewspaperDetailFragment.java
package com.bravemex.android.newspaper.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.bravemex.model.newspaper.Newspaper;
import java.util.concurrent.atomic.AtomicBoolean;

public class NewspaperDetailFragment extends androidx.fragment.app.Fragment {
    public Newspaper newspaper;
    public View progressHolder;
    public ProgressBar progressCircle;
    public ProgressBar progressBar;
    public TextView progressText;
    public AtomicBoolean downloading;
    public TextView summaryText;
    public View summaryLayout;

    public final void reloadNewspaper() {
    }

    public final void updateWishlistIcon() {
    }
    public ImageButton ribbonButton;
    public TextView interactiveText;
}

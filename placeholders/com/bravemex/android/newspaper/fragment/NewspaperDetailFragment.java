// Placeholder until NEWS brings com/bravemex/android/newspaper/fragment/NewspaperDetailFragment.java
package com.bravemex.android.newspaper.fragment;

import android.widget.ImageButton;
import android.widget.TextView;
import com.bravemex.model.newspaper.Newspaper;

public class NewspaperDetailFragment extends androidx.fragment.app.Fragment {
    public ImageButton ribbonButton;
    public Newspaper newspaper;
    public TextView interactiveText;
}

// Placeholder until NEWS brings com/bravemex/android/newspaper/fragment/NewspaperArticleFragment.java
package com.bravemex.android.newspaper.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bravemex.model.newspaper.Newspaper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class NewspaperArticleFragment extends androidx.fragment.app.Fragment {
    public com.google.android.material.floatingactionbutton.FloatingActionButton nsdFab;
    public ImageView backButton;
    public ImageView searchButton;
    public DrawerLayout drawerLayout;
    public Newspaper newspaper;
    public RecyclerView segmentDateRecycler;
    public FloatingActionButton filterFab;
    public LinearLayout categoryHolder;
    public ImageView openDrawerButton;
}

// Placeholder until READ brings com/bravemex/reader/activity/HotspotArticleFragment.java
package com.bravemex.reader.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class HotspotArticleFragment extends Fragment {
    public final ArrayList tagItems = new ArrayList<>(), tagViews = new ArrayList<>();
    public TextView imageCreditText;
    public ImageView mainImage, maxImage;
    public FrameLayout shadeImageCredit;
}

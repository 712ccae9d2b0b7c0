// Placeholder until READ brings com/bravemex/reader/activity/HotspotArticleFragment.java
package com.bravemex.reader.activity;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class HotspotArticleFragment extends Fragment {
    public final ArrayList tagItems = new ArrayList<>(), tagViews = new ArrayList<>();
}

// Placeholder until READ brings com/bravemex/reader/activity/HotspotArticleFragment.java
package com.bravemex.reader.activity;

import java.util.ArrayList;

public class HotspotArticleFragment extends androidx.fragment.app.Fragment {
    public final ArrayList tagItems = new ArrayList<>(), tagViews = new ArrayList<>();
    public androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public com.bravemex.net.ApiTask apiTask;
    public String pubType;
    public int articleId;

    public static com.bravemex.net.ApiTask getApiTaskHotspot(HotspotArticleFragment fragment) {
        return null;
    }
}

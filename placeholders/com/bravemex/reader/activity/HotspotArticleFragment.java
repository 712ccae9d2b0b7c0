// Placeholder until READ brings com/bravemex/reader/activity/HotspotArticleFragment.java
package com.bravemex.reader.activity;

public class HotspotArticleFragment extends androidx.fragment.app.Fragment {
    public androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public com.bravemex.net.ApiTask apiTask;
    public String pubType;
    public int articleId;

    public static com.bravemex.net.ApiTask getApiTaskHotspot(HotspotArticleFragment fragment) {
        return null;
    }
}

// Placeholder until READ brings com/bravemex/reader/activity/HotspotArticleActivity.java
package com.bravemex.reader.activity;

public class HotspotArticleActivity extends android.app.Activity {
    public String pubType;
}

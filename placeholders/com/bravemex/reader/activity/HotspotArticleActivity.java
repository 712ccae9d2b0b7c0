// Placeholder until READ brings com/bravemex/reader/activity/HotspotArticleActivity.java
package com.bravemex.reader.activity;

import com.bravemex.model.newspaper.Newspaper;

public class HotspotArticleActivity extends androidx.appcompat.app.AppCompatActivity {
    public Newspaper newspaper;
}

// Placeholder until READ brings com/bravemex/reader/activity/SlideShowReaderActivity.java
package com.bravemex.reader.activity;

import android.os.Handler;
import pager.ImagePagerView;

public class SlideShowReaderActivity extends android.app.Activity {
    public ImagePagerView slideShowView;
    public Handler handler;
    public int playDelay;
    public boolean transition = true;
}

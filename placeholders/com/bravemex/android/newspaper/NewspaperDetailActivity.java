// Placeholder until NEWS brings com/bravemex/android/newspaper/NewspaperDetailActivity.java
package com.bravemex.android.newspaper;

import android.view.View;

public class NewspaperDetailActivity extends android.app.Activity {
    public View imageFrame;
}

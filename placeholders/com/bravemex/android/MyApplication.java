// Placeholder until P0 brings com.bravemex.android.MyApplication
package com.bravemex.android;

import android.app.Application;

public class MyApplication extends Application {

    public static MyApplication instance;

    public static MyApplication getInstance() {
        throw new UnsupportedOperationException("placeholder");
    }
}

/*
 * Reports a ready signal to a ReadyListener once an API task ends; a result is first passed to
 * MyConfig.update, while an error skips the update but still signals ready.
 */
package app.core3;

import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;

public final class ConfigUpdateListener implements ApiTask.ApiTaskInterface {

    public final ReadyListener callback;

    public ConfigUpdateListener(ReadyListener callback) {
        this.callback = callback;
    }


    @Override public void onMyApiError(String tag, String result) {
        callback.onReady();
    }

    @Override public void onMyApiResult(String tag, String result) {
        MyConfig.update(result);
        callback.onReady();

    }
}

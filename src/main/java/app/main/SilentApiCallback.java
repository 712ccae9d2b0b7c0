/*
 * Discards the result and the error of an API call; the Firebase token upload of kind 3 uses it.
 */
package app.main;

import com.bravemex.net.ApiTask;

public final class SilentApiCallback implements ApiTask.ApiTaskInterface {
    @Override
    public void onMyApiResult(String tag, String inMsg) {
    }

    @Override
    public void onMyApiError(String tag, String inMsg) {
    }
}

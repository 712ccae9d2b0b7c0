/*
 * Ignores both result and error, for API calls such as token uploads whose outcome is not used.
 */
package app.main;

import com.bravemex.net.ApiTask;

public final class QuietApiCallback implements ApiTask.ApiTaskInterface {

    @Override
    public void onMyApiResult(String tag, String inMsg) {
    }

    @Override
    public void onMyApiError(String tag, String inMsg) {
    }
}

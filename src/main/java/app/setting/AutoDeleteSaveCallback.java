package app.setting;

import app.core3.AppUtils;

import com.bravemex.net.ApiTask;

/**
 * Result of POST /config-delete: the choice is already stored locally, so only a failure is
 * told to the user.
 */
public final class AutoDeleteSaveCallback implements ApiTask.ApiTaskInterface {

    public AutoDeleteSaveCallback() {
    }

    @Override
    public void onMyApiResult(String from, String result) {
    }

    @Override
    public void onMyApiError(String from, String message) {
        AppUtils.showToastMessage(message);
    }
}

package app.download3;

import com.bravemex.net.ApiTask;

/**
 * API task callback that ignores both results and errors.
 */
public final class NoOpApiTaskCallback implements ApiTask.ApiTaskInterface {

    /**
     * Used where a request's outcome needs no handling; both callbacks do nothing.
     */
    @Override
    public final void onMyApiError(String requestUrl, String errorMessage) {
    }

    @Override
    public final void onMyApiResult(String requestUrl, String result) {
    }
}

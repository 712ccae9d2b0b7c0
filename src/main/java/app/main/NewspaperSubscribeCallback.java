/*
 * Tracks the newspaper subscription flag. A result that parses to a non-empty JSON array stores
 * "1", a null or empty array removes the flag, and errors leave it unchanged.
 */
package app.main;

import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;

import org.json.JSONArray;

import app.core3.PrefUtil;

public final class NewspaperSubscribeCallback implements ApiTask.ApiTaskInterface {
    @Override
    public void onMyApiResult(String tag, String inMsg) {
        final JSONArray json = MyJson.getJSONArray(inMsg);
        if (json != null && json.length() > 0) {
            PrefUtil.putString("newspaper_subscribe", "1");
        } else {
            PrefUtil.remove("newspaper_subscribe");
        }
    }

    @Override
    public void onMyApiError(String tag, String inMsg) {
    }
}

// Placeholder until ACC brings app/quadavio/QuadavioDeleteMemberApiCallback.java
package app.quadavio;

import com.bravemex.android.setting.quadavio.QuadavioDistributeActivity;
import com.bravemex.net.ApiTask;

public class QuadavioDeleteMemberApiCallback implements ApiTask.ApiTaskInterface {
    public QuadavioDeleteMemberApiCallback(QuadavioDistributeActivity activity) {
    }

    @Override
    public void onMyApiResult(String tagName, String result) {
    }

    @Override
    public void onMyApiError(String tagName, String errMsg) {
    }
}

// Placeholder until PAY brings subscription/ZineUnsubscribeCallback.java
package subscription;

import com.bravemex.android.setting.subscription.SubscriptionZineActivity;
import com.bravemex.net.ApiTask;

public final class ZineUnsubscribeCallback implements ApiTask.ApiTaskInterface {
    public ZineUnsubscribeCallback(SubscriptionZineActivity activity, long id) {
    }

    @Override
    public void onMyApiResult(String tagName, String result) {
    }

    @Override
    public void onMyApiError(String tagName, String errMsg) {
    }
}

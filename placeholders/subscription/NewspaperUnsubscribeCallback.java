// Placeholder until PAY brings subscription/NewspaperUnsubscribeCallback.java
package subscription;

import com.bravemex.android.setting.subscription.SubscriptionNewspaperActivity;
import com.bravemex.net.ApiTask;

public final class NewspaperUnsubscribeCallback implements ApiTask.ApiTaskInterface {
    public NewspaperUnsubscribeCallback(SubscriptionNewspaperActivity activity, long id) {
    }

    @Override
    public void onMyApiResult(String tagName, String result) {
    }

    @Override
    public void onMyApiError(String tagName, String errMsg) {
    }
}

/*
 * Click handler for the stop-subscription button, for newspapers when kind is 0 and zines for any
 * other kind. It disables the button against repeat taps, then shows a two-button confirm dialog
 * whose message fills editionText into a template; OK goes to SubscriptionDialogClickListener with
 * the publisher id, cancel to DialogActionListener. The activity passed in must match the kind,
 * since onClick casts it.
 */
package subscription;

import android.view.View;

import app.core3.AppUtils;
import app.download.DialogActionListener;
import app.library.SubscriptionDialogClickListener;
import app.ui.base.BaseOfflineActivity;

import com.bravemex.android.R;
import com.bravemex.android.setting.subscription.SubscriptionNewspaperActivity;
import com.bravemex.android.setting.subscription.SubscriptionZineActivity;

public final class SubscriptionDeleteListener
        implements View.OnClickListener {
    public final BaseOfflineActivity activity;
    public final String editionText;
    public final long publisherId;
    public final int kind;

    /**
     * NewspaperActivityCallback passes 0 here and ZineActivityCallback passes 1.
     */
    public SubscriptionDeleteListener(BaseOfflineActivity baseOfflineActivity,
                                      String editionText,
                                      long publisherId,
                                      int activityKind) {
        super();
        this.kind = activityKind;
        this.activity = baseOfflineActivity;
        this.editionText = editionText;
        this.publisherId = publisherId;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                SubscriptionNewspaperActivity activityNewspaper = (SubscriptionNewspaperActivity) this.activity;
                activityNewspaper.stopButton.setClickable(false);
                String msgNewspaper = String.format(activityNewspaper.getString(R.string.subscription_free_delete_tpl), editionText);
                // This branch passes 1 and 19 to the two listeners where the zine branch passes 2
                // and 20; the button stays unclickable until an unsubscribe callback calls
                // setClickable(true).
                AppUtils.showTwoButtonDialog(activityNewspaper.getContext(), null, msgNewspaper, activityNewspaper.getString(R.string.okay), new SubscriptionDialogClickListener(activityNewspaper, publisherId, 1), activityNewspaper.getString(R.string.cancel), new DialogActionListener(activityNewspaper, 19));
                return;

            default:
                SubscriptionZineActivity activityZine = (SubscriptionZineActivity) this.activity;
                activityZine.stopButton.setClickable(false);
                String msgZine = String.format(activityZine.getString(R.string.subscription_free_delete_tpl), editionText);
                AppUtils.showTwoButtonDialog(activityZine.getContext(), null, msgZine, activityZine.getString(R.string.okay), new SubscriptionDialogClickListener(activityZine, publisherId, 2), activityZine.getString(R.string.cancel), new DialogActionListener(activityZine, 20));
        }
    }
}

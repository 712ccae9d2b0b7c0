/*
 * Dialog button handler whose type selects one of four actions on the same id. It either starts a
 * free zine subscription by POST, removes a free newspaper or zine subscription by GET with a
 * callback bound to the host activity, or hands the choice to a ZineDetailActivity.
 */
package app.library;

import android.content.DialogInterface;

import app.core.Utils2;

import com.bravemex.android.setting.subscription.SubscriptionNewspaperActivity;
import com.bravemex.android.setting.subscription.SubscriptionZineActivity;
import com.bravemex.android.zine.ZineDetailActivity;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;

import subscription.NewspaperUnsubscribeCallback;
import subscription.ZineUnsubscribeCallback;

public final class SubscriptionDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Host whose class must match type; type 0 does not use it.
     */
    public final Object target;
    public final long id;
    // Selects which kind of host target is and so which action onClick runs
    public final int type;

    public SubscriptionDialogClickListener(Object target, long id, int type) {
        this.target = target;
        this.id = id;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (type) {
            // Sends the id both in the POST body and to the callback, which updates the local
            // record when the reply reports an active subscription.
            case 0:
                ApiTask apiTask = new ApiTask(new AddFreeSubscriptionCallback(id), "add-free-sub");
                apiTask.setPost("id=" + id);
                apiTask.execute(Utils2.appendTwoToBuilder(new StringBuilder(), MyConfig.BASE_API_URL, "/zine/free-subscription"));
                break;
            case 1:
                SubscriptionNewspaperActivity parent = (SubscriptionNewspaperActivity) target;
                new ApiTask(new NewspaperUnsubscribeCallback(parent, id), "ns-remove-free-sub")
                        .execute(MyConfig.BASE_API_URL + "/newspaper/remove-free-subscription/" + id);
                break;
            case 2:
                SubscriptionZineActivity activity = (SubscriptionZineActivity) target;
                new ApiTask(new ZineUnsubscribeCallback(activity, id), "zine-remove-free-sub")
                        .execute(MyConfig.BASE_API_URL + "/zine/remove-free-subscription/" + String.valueOf(id));
                break;
            // Every other type casts target to ZineDetailActivity and passes both the id and the
            // dialog along.
            default:
                ((ZineDetailActivity) target).onConfirmDialog(id, dialogInterface);
                break;
        }

    }
}

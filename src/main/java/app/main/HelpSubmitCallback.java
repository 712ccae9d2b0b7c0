/*
 * Reports the outcome of a help request with a toast on HelpActivity. A failure shows the reason
 * from the error response for a long duration, and success briefly shows a fixed thank-you
 * message.
 */
package app.main;

import android.widget.Toast;

import com.bravemex.android.HelpActivity;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

public final class HelpSubmitCallback extends ZendeskCallback {

    public final HelpActivity activity;

    public HelpSubmitCallback(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ErrorResponse err) {
        String msg = err.getReason();
        Toast t = Toast.makeText(activity, msg, Toast.LENGTH_LONG);
        t.show();
    }

    @Override
    public void onSuccess(Object unused) {
        HelpActivity activity1 = activity;
        String msg = "Terimakasih telah menghubungi kami.";
        Toast t = Toast.makeText(activity1, msg, Toast.LENGTH_SHORT);
        t.show();
    }
}

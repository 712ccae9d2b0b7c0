package app.setting;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.core3.AppUtils;

import com.bravemex.net.ApiTask;

/**
 * Shows the licence text (GET /text/license, HTML) and its title, both hidden until it arrives.
 * An error keeps both hidden.
 */
public final class LicenseTextCallback implements ApiTask.ApiTaskInterface {
    public final TextView textView;
    public final View titleView;

    public LicenseTextCallback(TextView textView, View titleView) {
        this.textView = textView;
        this.titleView = titleView;
    }

    @Override
    public void onMyApiResult(String from, String result) {
        textView.setText(AppUtils.fromHtml(result));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMyApiError(String from, String message) {
    }
}

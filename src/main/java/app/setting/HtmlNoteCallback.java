package app.setting;

import android.view.View;
import android.widget.TextView;

import app.core3.AppUtils;

import com.bravemex.net.ApiTask;

/**
 * Shows one of the server's HTML notes (GET /text/...) in a text view that stays hidden until it
 * arrives. An error leaves the view hidden.
 */
public class HtmlNoteCallback implements ApiTask.ApiTaskInterface {
    public final TextView textView;

    public HtmlNoteCallback(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onMyApiResult(String from, String result) {
        textView.setText(AppUtils.fromHtml(result));
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMyApiError(String from, String message) {
    }
}

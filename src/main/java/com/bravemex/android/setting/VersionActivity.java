/*
 * Shows the app version, the terms and privacy links, and a license text fetched from the server.
 * The links come from HTML string resources converted by AppUtils.fromHtml, and LinkMovementMethod
 * makes them tappable. The license views start hidden and are passed with the request to
 * LicenseTextCallback.
 */
package com.bravemex.android.setting;

import app.core3.AppUtils;
import app.core3.ToolbarHelper;

import app.setting.LicenseTextCallback;

import app.ui.base.BaseActivity;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.bravemex.android.R;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;

public class VersionActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);

        ToolbarHelper toolbarHelper = new ToolbarHelper(this, 2);
        toolbarHelper.setTitle(this.getResources().getString(R.string.setting_versi));
        toolbarHelper.showHomeAsUp();

        TextView version = findViewById(R.id.ver_text);
        if (version != null) {
            version.setText(AppUtils.getVersionName());
        }

        TextView tosView = findViewById(R.id.ver_tos);
        if (tosView != null) {
            tosView.setText(AppUtils.fromHtml(getResources().getString(R.string.tos_link)));
            // Without a movement method, the links in the text would not react to taps.
            tosView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        TextView privacyView = findViewById(R.id.ver_privacy);
        if (privacyView != null) {
            privacyView.setText(AppUtils.fromHtml(getResources().getString(R.string.privacy_link)));
            privacyView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        View titleLicense = findViewById(R.id.ver_license_title);
        TextView textLicense = findViewById(R.id.ver_license);

        // Both license views must exist. They are hidden before the request to BASE_API_URL plus
        // /text/license, and LicenseTextCallback receives both.
        if (titleLicense != null && textLicense != null) {
            titleLicense.setVisibility(View.GONE);
            textLicense.setVisibility(View.GONE);

            ApiTask apiTask = new ApiTask(new LicenseTextCallback(textLicense, titleLicense), "txt-license");

            StringBuilder sb = new StringBuilder();
            sb.append(MyConfig.BASE_API_URL).append("/text/license");
            apiTask.execute(sb.toString());
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the event still goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

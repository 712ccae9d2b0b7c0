/*
 * Shows the web page passed in the PARAM_LINK extra in a WebView with JavaScript enabled. It adds
 * a done button and an options menu that can close the screen or hand the same link to an outside
 * app for viewing.
 */
package com.bravemex.reader.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Button;

import com.google.android.material.datepicker.SharedClickListener;
import com.bravemex.android.R;

import app.hotspot.ArticleBaseFragment;
import app.hotspot.PlainWebViewClient;

public class WebViewReaderActivity extends ArticleBaseFragment {

    public static final int DEFAULT_ID = 0;

    public String link;

    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reader_activity_webview);
        // Replaces the default enter animation with the flip_right_in and flip_left_out pair.
        overridePendingTransition(R.anim.flip_right_in, R.anim.flip_left_out);

        link = getIntent().getStringExtra("PARAM_LINK");
        webView = (WebView) findViewById(R.id.activity_web_advertising_browser_view);

        Button done = (Button) findViewById(R.id.activity_web_advertising_button_done);
        done.setOnClickListener(new SharedClickListener(this, 14));

        // Without a link, the WebView is left empty and no settings are applied to it.
        if (link != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new PlainWebViewClient());
            webView.loadUrl(link);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_webviewactivity, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // The two item checks are independent, and the method always returns the superclass
        // result. The browser item does nothing when no link was given.
        if (item.getItemId() == R.id.options_menu_browser && link != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Starts WebViewReaderActivity with a link on the test server. It then checks the loaded URL and
 * the JavaScript setting through Robolectric's WebView shadow, and checks that a click on the done
 * button finishes the activity.
 */
package com.bravemex.reader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.bravemex.android.StandInTest;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The web reader opens the article's link (PARAM_LINK) in its WebView; its done button closes it. */
public class WebReaderTest extends StandInTest {

    @Test
    public void loadsTheLinkWithJavaScript() {
        String link = server.baseUrl() + "newspaper-v2/article-hotspot/901";
        WebViewReaderActivity reader = Robolectric.buildActivity(WebViewReaderActivity.class,
                new Intent(app(), WebViewReaderActivity.class).putExtra("PARAM_LINK", link)).setup().get();
        // The shadow records the URL that was given to loadUrl, so this checks the request rather
        // than a rendered page.
        assertEquals(link, shadowOf(reader.webView).getLastLoadedUrl());
        assertEquals(true, reader.webView.getSettings().getJavaScriptEnabled());
        reader.findViewById(com.bravemex.android.R.id.activity_web_advertising_button_done).performClick();
        assertTrue(reader.isFinishing());
    }
}

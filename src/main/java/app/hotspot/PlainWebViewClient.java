/*
 * Adds nothing to WebViewClient, so every callback keeps the platform default behavior.
 */
package app.hotspot;

import android.webkit.WebViewClient;

public final class PlainWebViewClient extends WebViewClient {
}

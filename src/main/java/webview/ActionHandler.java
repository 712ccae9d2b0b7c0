package webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bravemex.reader.activity.HotspotArticleFragment;

/**
 * WebViewClient of the article body (kind 1). The body's text colour is set through javascript:
 * URLs, which only reach a loaded page, so the reading settings are applied again once the page
 * has finished loading.
 */
public final class ActionHandler extends WebViewClient {
    public final Object target;
    public final int kind;

    public ActionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (kind == 1) {
            HotspotArticleFragment fragment = (HotspotArticleFragment) target;
            if (fragment.isAdded()) {
                fragment.setNightMode(fragment.nightMode);
                fragment.setBackground(fragment.backgroundBright);
            }
        }
    }
}

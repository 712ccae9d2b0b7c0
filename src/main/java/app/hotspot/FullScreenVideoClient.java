/*
 * Lets web content in the article play video full screen by laying the page's custom view over the
 * activity's decor view. onShowCustomView first saves the current system UI flags, the requested
 * orientation and the callback, and only then switches. onHideCustomView puts those back and
 * notifies the callback. A non-null customView marks full-screen mode, and a second show request
 * while it is set hides the current view instead.
 */
package app.hotspot;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.bravemex.reader.activity.HotspotArticleFragment;

public final class FullScreenVideoClient extends WebChromeClient {
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public int originalOrientation;
    public int originalSystemUiVisibility;
    public final HotspotArticleFragment fragment;

    public FullScreenVideoClient(HotspotArticleFragment hotspotArticleFragment) {
        this.fragment = hotspotArticleFragment;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // The bundled poster bitmap is decoded only while a custom view is showing. Otherwise null
        // is returned.
        if (this.customView == null) {
            return null;
        }
        return BitmapFactory.decodeResource(this.fragment.getContext().getResources(), 2130837573);
    }

    @Override
    public final void onHideCustomView() {
        ((FrameLayout) this.fragment.getActivity().getWindow().getDecorView()).removeView(this.customView);
        this.customView = null;
        this.fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
        this.fragment.getActivity().setRequestedOrientation(this.originalOrientation);
        // The callback is notified only after the window flags and orientation are restored, and
        // then it is dropped.
        this.customViewCallback.onCustomViewHidden();
        this.customViewCallback = null;
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (this.customView == null) {
            this.customView = view;
            this.originalSystemUiVisibility = this.fragment.getActivity().getWindow().getDecorView().getSystemUiVisibility();
            this.originalOrientation = this.fragment.getActivity().getRequestedOrientation();
            this.customViewCallback = callback;
            ((FrameLayout) this.fragment.getActivity().getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Immersive full screen for the video view
            this.fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(3846);
            return;
        }
        onHideCustomView();
    }
}

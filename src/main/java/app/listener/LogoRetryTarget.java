/*
 * A Picasso Target that puts a loaded bitmap into the given ImageView and, when a load fails,
 * retries the same URL once through a second instance marked as retried. A failure of that second
 * load ends quietly.
 */
package app.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bravemex.android.newspaper.fragment.NewspaperOnlineFragment;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Retry target for logo loading.
 */
public final class LogoRetryTarget implements Target {

    public final NewspaperOnlineFragment fragment;
    public final ImageView imageView;
    public final String logoUrl;
    public final Target callback;
    /**
     * False for instances built with the public constructor and true only for the retry copy,
     * which caps attempts at two.
     */
    private final boolean retried;
    // Strong reference so the retry target is not collected before it completes
    private Target retryTarget;

    public LogoRetryTarget(NewspaperOnlineFragment fragment, ImageView imageView, String logoUrl, Target callback) {
        this(fragment, imageView, logoUrl, callback, false);
    }

    private LogoRetryTarget(NewspaperOnlineFragment fragment, ImageView imageView, String logoUrl, Target callback, boolean retried) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.logoUrl = logoUrl;
        this.callback = callback;
        this.retried = retried;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        // Only the bitmap is set; the view's visibility is left as it was.
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        if (retried) {
            return;
        }
        // Retry once with the same URL
        retryTarget = new LogoRetryTarget(fragment, imageView, logoUrl, callback, true);
        // The retry copy carries the same fragment, view and callback; this class never invokes
        // the callback itself.
        Picasso.get().load(logoUrl).into(retryTarget);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        // Not used
    }

}

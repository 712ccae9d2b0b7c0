package app.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bravemex.android.newspaper.fragment.NewspaperOnlineFragment;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Callback handler for Picasso image loading.
 */
public final class LogoLoadCallback implements Target {

    public final NewspaperOnlineFragment fragment;

    // Strong reference so the fallback target is not collected before it completes
    private Target retryTarget;

    public LogoLoadCallback(NewspaperOnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        // Only this callback makes logoView visible; the fallback target sets the bitmap alone.
        fragment.logoView.setImageBitmap(bitmap);
        fragment.logoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        // On failure, load the publisher's logoUrl2 with a retrying target
        String url = fragment.newspaper.publisher.logoUrl2;
        retryTarget = new LogoRetryTarget(
                fragment, fragment.logoView, url, fragment.picassoTarget);
        Picasso.get().load(url).into(retryTarget);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        // Not used
    }

}

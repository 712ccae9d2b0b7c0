/*
 * Acts as a Picasso target for the focus image. On a loaded bitmap it shows the image, hides the
 * shimmer placeholder, lays the article_shade drawable over the image and reveals the title
 * holder. On failure it hides both the image and the shimmer and leaves the title holder as it
 * was.
 */
package app.newspaper.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bravemex.android.R;
import com.bravemex.android.newspaper.NewspaperFocusActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class FocusPictureTarget implements Target {

    public final NewspaperFocusActivity activity;

    public FocusPictureTarget(NewspaperFocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepareLoad(Drawable placeholder) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        activity.focusImage.setImageBitmap(bitmap);
        activity.focusImage.setVisibility(View.VISIBLE);
        activity.shimmerLayout.setVisibility(View.GONE);
        // The shade is set as a foreground, so it is drawn over the bitmap.
        activity.focusImage.setForeground(
                activity.getContext()
                        .getResources()
                        .getDrawable(R.drawable.article_shade)
        );
        activity.titleHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        activity.focusImage.setVisibility(View.GONE);
        activity.shimmerLayout.setVisibility(View.GONE);
    }
}

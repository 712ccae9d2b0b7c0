/*
 * Picasso Target that puts a loaded bitmap into the hot-article image of a BookmarkViewHolder.
 * Failure and prepare callbacks are empty, so the placeholder passed to onPrepareLoad is never
 * applied to the view.
 */
package app.newspaper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class HotImageTarget implements Target {
    public final BookmarkViewHolder holder;

    public HotImageTarget(BookmarkViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onBitmapFailed(Exception exception, Drawable placeHolderDrawable) {}

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        this.holder.hotImage.setImageBitmap(bitmap);
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {}
}

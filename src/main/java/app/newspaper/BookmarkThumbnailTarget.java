/*
 * Picasso Target that puts a loaded bitmap into the regular thumbnail of a BookmarkViewHolder.
 * Failure and prepare callbacks do nothing, so the placeholder passed to onPrepareLoad is never
 * applied to the view.
 */
package app.newspaper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class BookmarkThumbnailTarget implements Target {

    public final BookmarkViewHolder holder;

    public BookmarkThumbnailTarget(BookmarkViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable placeHolderDrawable) {

    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        holder.image.setImageBitmap((bitmap));
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }

}

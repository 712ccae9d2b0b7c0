/*
 * Picasso Target that puts a loaded bitmap into the image view of a NewspaperViewHolder. Failure
 * and prepare callbacks do nothing, so the view keeps whatever it showed before while loading or
 * on error.
 */
package app.newspaper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class CategoryImageTarget implements Target {
    public final NewspaperViewHolder holder;

    public CategoryImageTarget(NewspaperViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable placeHolderDrawable) {

    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        this.holder.image.setImageBitmap((bitmap));
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}

/*
 * Receives a Picasso thumbnail for an online segment row. On success the bitmap goes into the row
 * image, on failure a default image does, and in both cases the loading shimmer is hidden.
 */
package app.newspaper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bravemex.android.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class OnlineThumbnailTarget implements Target {

    public final NewspaperOnlineViewHolder holder;

    public OnlineThumbnailTarget(NewspaperOnlineViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
        holder.onlineImage.setImageResource(R.drawable.ic_image_default);
        holder.imageShimmer.setVisibility(View.GONE);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        holder.onlineImage.setImageBitmap(bitmap);
        holder.imageShimmer.setVisibility(View.GONE);
    }

    /**
     * The placeholder is ignored, so the image and shimmer stay as they were until the load ends.
     */
    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}

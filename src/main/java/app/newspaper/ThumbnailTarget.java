package app.newspaper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bravemex.android.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Picasso target for a focus card of NewspaperAdapter: the loaded picture fills the hot image, a
 * failure leaves the cover shade; the title shows either way. Picasso keeps targets only weakly,
 * so the adapter holds it as the image view's tag.
 */
public final class ThumbnailTarget implements Target {

    public final NewspaperAdapter adapter;
    public final ArticleViewHolder holder;

    public ThumbnailTarget(NewspaperAdapter adapter, ArticleViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        holder.hotObjectImage.setImageBitmap(bitmap);
        holder.titleHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        holder.hotObjectImage.setImageResource(R.drawable.cover_shade);
        holder.titleHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}

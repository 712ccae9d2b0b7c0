package app.payment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bravemex.android.payment.PaymentArticleMethodActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class LogoLoadTarget implements Target {
    public final PaymentArticleMethodActivity activity;
    public final ImageView imageView;
    public final String logoUrl;
    public final Target fallback;

    public LogoLoadTarget(PaymentArticleMethodActivity paymentArticleMethodActivity, ImageView imageView, String logoUrl, Target target) {
        this.activity = paymentArticleMethodActivity;
        this.imageView = imageView;
        this.logoUrl = logoUrl;
        this.fallback = target;
    }

    @Override
    public final void onBitmapFailed(Exception exc, Drawable drawable) {
        // This network load is already logoTarget's fallback; passing the failure back to it
        // would start this load again, so a failure here ends it.
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        this.imageView.setImageBitmap(bitmap);
    }

    @Override
    public final void onPrepareLoad(Drawable drawable) {
    }
}

/*
 * Loads a payment page logo in two stages through Picasso. When the first load succeeds, the
 * bitmap goes into the activity's logoImage and that view is made visible. When it fails, a second
 * load starts from the publisher's logo URL, chosen by dark mode, into a LogoLoadTarget that sets
 * the image but leaves visibility unchanged.
 */
package app.payment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bravemex.android.R;
import com.bravemex.android.payment.PaymentArticleMethodActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class LogoTargetCallback implements Target {
    public final PaymentArticleMethodActivity activity;
    private LogoLoadTarget fallbackTarget;

    public LogoTargetCallback(PaymentArticleMethodActivity paymentArticleMethodActivity) {
        this.activity = paymentArticleMethodActivity;
    }

    @Override
    public final void onBitmapFailed(Exception exc, Drawable drawable) {
        PaymentArticleMethodActivity activity = this.activity;
        ImageView imageView = activity.logoImage;
        // The (isEmpty ? 1 : 0) ^ 1 expression is 1 only when logoUrlDark is non-empty; in dark
        // mode with an empty dark URL, the plain logoUrl is used.
        String str = !activity.getResources().getBoolean(R.bool.is_dark_mode) ? activity.newspaper.publisher.logoUrl : ((activity.newspaper.publisher.logoUrlDark.isEmpty() ? 1 : 0) ^ 1) != 0 ? activity.newspaper.publisher.logoUrlDark : activity.newspaper.publisher.logoUrl;
        LogoTargetCallback logoTargetCallback = activity.logoTarget;
        // The fallback target is kept in a field because Picasso holds targets weakly, and without
        // this reference it could be collected before the load completes.
        this.fallbackTarget = new LogoLoadTarget(activity, imageView, str, logoTargetCallback);
        Picasso.get().load(str).into(this.fallbackTarget);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        PaymentArticleMethodActivity activity = this.activity;
        activity.logoImage.setImageBitmap(bitmap);
        activity.logoImage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPrepareLoad(Drawable drawable) {
    }
}

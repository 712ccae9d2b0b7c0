/*
 * Listens to a Coil image request and, when the request starts, puts a placeholder image into the
 * held ImageView through setPlaceholderImage, using the activity's context and the optional width
 * and height given at construction. The cancel, error and success callbacks are empty, so this
 * listener acts only at the start of a request.
 */
package app.article.image;

import a.RxUtils;
import app.util2.ViewUtilsKtKt;

import android.content.Context;
import android.widget.ImageView;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

import com.bravemex.android.revamp.ui.article.BookYearArticleActivity;

public final class CoverSizeListener implements ImageRequest.Listener {
    public final ImageView imageView;
    public final BookYearArticleActivity activity;
    public final Integer width;
    public final Integer height;

    public CoverSizeListener(ImageView imageView, BookYearArticleActivity activity, Integer width, Integer height) {
        this.imageView = imageView;
        this.activity = activity;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onStart(ImageRequest imageRequest) {
        Context context = this.activity.getContext();
        Integer width = this.width;
        // A null width or height is passed on as null rather than converted, so each dimension is
        // handled on its own and a missing one stays missing.
        Integer placeholderWidth = width != null ? RxUtils.placeholderWidth(width) : null;
        Integer height = this.height;
        ViewUtilsKtKt.setPlaceholderImage(this.imageView, context, placeholderWidth, height != null ? RxUtils.placeholderHeight(height) : null);
    }

    @Override
    public final void onCancel(ImageRequest imageRequest) {
    }

    @Override
    public final void onError(ImageRequest imageRequest, ErrorResult errorResult) {
    }

    @Override
    public final void onSuccess(ImageRequest imageRequest, SuccessResult successResult) {
    }
}

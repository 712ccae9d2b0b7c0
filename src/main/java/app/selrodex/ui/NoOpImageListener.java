/*
 * Gives Coil an ImageRequest.Listener whose start, success, error and cancel callbacks all do
 * nothing, for requests that need a listener but no reaction to the outcome.
 */
package app.selrodex.ui;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

/**
 * Coil {@link ImageRequest.Listener} that ignores every callback.
 */
public final class NoOpImageListener implements ImageRequest.Listener {
    @Override public final void onCancel(ImageRequest r) { }
    @Override public final void onError(ImageRequest r, ErrorResult e) { }
    @Override public final void onStart(ImageRequest r) { }
    @Override public final void onSuccess(ImageRequest r, SuccessResult s) { }
}

package app.welcome.screen

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import logging.Logger

/**
 * Watches the white-label logo's load on the welcome screen. A failed load is logged; the request's
 * own error drawable takes the logo's place.
 */
class LogoLoadListener : ImageRequest.Listener {
    override fun onStart(v: ImageRequest) {}
    override fun onCancel(v: ImageRequest) {}
    override fun onError(v: ImageRequest, result: ErrorResult) {
        Logger.logError(result.throwable)
    }
    override fun onSuccess(v: ImageRequest, result: SuccessResult) {}
}

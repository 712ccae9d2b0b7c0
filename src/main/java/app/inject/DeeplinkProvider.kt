/*
 * Exposes the injected AppLinkService as DeeplinkRepository's deeplinkService and adds no
 * behaviour of its own.
 */
package app.inject

import app.api.AppLinkService
import app.data.remote.DeeplinkRepository
import rx.RxUtils
import javax.inject.Inject

class DeeplinkProvider @Inject
constructor(override val deeplinkService: AppLinkService) : RxUtils(0), DeeplinkRepository

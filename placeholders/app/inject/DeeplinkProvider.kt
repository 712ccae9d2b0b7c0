// Placeholder until P1 brings app/inject/DeeplinkProvider.kt
package app.inject

import app.api.AppLinkService
import app.data.remote.DeeplinkRepository

class DeeplinkProvider(override val deeplinkService: AppLinkService) : DeeplinkRepository

package auth.events

/**
 * Carries whether a Google login succeeded and the message that goes with it.
 */
data class LoginGoogleEvent(val success: Boolean, val message: String)

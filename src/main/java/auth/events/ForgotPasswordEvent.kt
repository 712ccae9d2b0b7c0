package auth.events

/**
 * Carries the outcome of a forgot-password request: whether it succeeded and its message.
 */
data class ForgotPasswordEvent(val success: Boolean, val message: String)

package auth.events

/**
 * Carries a Google registration's email and id. success is always true and is included in hashCode
 * and toString.
 */
data class RegisterGoogleEvent(val email: String, val id: String) {

    val success: Boolean
        get() = true

    override fun hashCode(): Int = (success.hashCode() * 31 + email.hashCode()) * 31 + id.hashCode()

    override fun toString(): String = "RegisterGoogleEvent(success=$success, email=$email, id=$id)"
}

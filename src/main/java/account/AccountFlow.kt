package account

/**
 * Why an e-mail is being verified; flag is the value the server's verification calls take
 * (VerifyEmailActivity's "flag" extra: 1 registration, 2 forgotten password, anything else update).
 */
enum class AccountFlow(val flag: Int) {
    REGISTER(1),
    FORGOT_PASSWORD(2),
    UPDATE(3)
}

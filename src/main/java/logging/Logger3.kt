package logging

/**
 * The app's logger. Callers reach the one instance under several names.
 */
object Logger3 : Logger2() {
    @JvmField
    val instance: Logger2 = this

    @JvmField
    val log: Logger2 = this

    @JvmField
    val logger: Logger2 = this

    @JvmField
    val tree: Logger2 = this

    @JvmField
    val shared: Logger2 = this
}

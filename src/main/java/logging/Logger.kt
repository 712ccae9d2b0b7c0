package logging

/**
 * The app's logger. Callers reach the one instance under several names.
 */
object Logger : BaseLogger() {
    @JvmField
    val instance: BaseLogger = this

    @JvmField
    val log: BaseLogger = this

    @JvmField
    val logger: BaseLogger = this

    @JvmField
    val tree: BaseLogger = this

    @JvmField
    val shared: BaseLogger = this
}

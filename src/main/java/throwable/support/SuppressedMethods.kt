package throwable.support

import java.lang.reflect.Method

/**
 * Looks up [Throwable.addSuppressed] by reflection.
 */
object SuppressedMethods {

    @JvmField
    val addSuppressedMethod: Method?

    init {
        // Stays null when no public addSuppressed(Throwable) is found, so callers must check for
        // null before invoking it.
        var addSuppressedMethodInit: Method? = null

        val methods = Throwable::class.java.methods
        for (method in methods) {
            // Only the overload taking exactly one Throwable parameter is accepted.
            if (method.name == "addSuppressed" && method.parameterTypes.singleOrNull() == Throwable::class.java) {
                addSuppressedMethodInit = method
                break
            }
        }

        addSuppressedMethod = addSuppressedMethodInit

        // getSuppressed is looked up but its result is not kept
        for (method in methods) {
            if (method.name == "getSuppressed") break
        }
    }
}

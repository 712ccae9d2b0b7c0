// Placeholder until HUB brings app/callbacks/ActionRunnable.kt
package app.callbacks

class ActionRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {}
}

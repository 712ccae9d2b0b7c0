// Placeholder until HUB brings app/callbacks/ViewActionRunnable.kt
package app.callbacks

class ViewActionRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
    }
}

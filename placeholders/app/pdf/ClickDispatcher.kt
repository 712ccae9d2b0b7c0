// Placeholder until HUB brings app/pdf/ClickDispatcher
package app.pdf

class ClickDispatcher(val kind: Int, val owner: Any?, val payload: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Unit
}

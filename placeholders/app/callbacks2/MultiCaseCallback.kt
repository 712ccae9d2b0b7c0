// Placeholder until HUB brings app/callbacks2/MultiCaseCallback
package app.callbacks2

class MultiCaseCallback(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Unit
}

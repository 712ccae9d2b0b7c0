// Placeholder until P0 brings app/pdf/RxCallbackHandler
package app.pdf

class RxCallbackHandler(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException("placeholder")
}

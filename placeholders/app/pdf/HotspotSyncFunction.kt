// Placeholder until HUB brings app/pdf/HotspotSyncFunction.java
package app.pdf

class HotspotSyncFunction(val publicationId: Int, val mode: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Unit
}

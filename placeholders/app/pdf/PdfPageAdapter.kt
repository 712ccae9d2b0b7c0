// Placeholder until READ brings app/pdf/PdfPageAdapter.kt
package app.pdf

class PdfPageAdapter {
    var onHotspotClick: (Any?) -> Any? = {}
    var onTapListener: () -> Unit = {}
}
